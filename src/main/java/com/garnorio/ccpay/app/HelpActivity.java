package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 帮助界面
 */
public class HelpActivity extends Activity {
}
