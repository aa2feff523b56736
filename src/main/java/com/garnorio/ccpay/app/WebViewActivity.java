package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 网页界面
 */
public class WebViewActivity extends Activity {
}
