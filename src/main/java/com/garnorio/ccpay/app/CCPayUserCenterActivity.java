package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 虫虫支付用户中心界面
 */
public class CCPayUserCenterActivity extends Activity {
}
