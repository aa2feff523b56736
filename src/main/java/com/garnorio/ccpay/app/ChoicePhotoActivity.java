package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 选择图片界面
 */
public class ChoicePhotoActivity extends Activity {
}
