package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 防沉迷系统界面
 */
public class UserAntiAddictSystemActivity extends Activity {
}
