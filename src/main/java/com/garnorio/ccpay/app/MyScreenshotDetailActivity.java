package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 截图详情界面
 */
public class MyScreenshotDetailActivity extends Activity {
}
