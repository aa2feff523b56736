package com.garnorio.ccpay.app.user;

import android.app.Activity;

/**
 * 充值卡充值界面
 */
public class MyRechargeCardActivity extends Activity {
}
