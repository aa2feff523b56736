package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 用户中心界面
 */
public class UserCenterActivity extends Activity {
}
