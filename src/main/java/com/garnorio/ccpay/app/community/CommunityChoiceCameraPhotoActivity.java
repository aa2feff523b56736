package com.garnorio.ccpay.app.community;

import android.app.Activity;

/**
 * 社区拍照界面
 */
public class CommunityChoiceCameraPhotoActivity extends Activity {
}
