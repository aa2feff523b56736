package com.garnorio.ccpay.app.user;

import android.app.Activity;

/**
 * 实名认证界面
 */
public class UserAuthActivity extends Activity {
}
