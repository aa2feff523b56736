package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 申请删除账户界面
 */
public class ApplyDeleteActivity extends Activity {
}
