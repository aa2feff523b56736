package com.garnorio.ccpay.app.community;

import android.app.Activity;

/**
 * 社区选择图片界面
 */
public class CommunityChoicePhotoActivity extends Activity {
}
