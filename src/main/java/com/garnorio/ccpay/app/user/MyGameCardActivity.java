package com.garnorio.ccpay.app.user;

import android.app.Activity;

/**
 * 游戏卡充值界面
 */
public class MyGameCardActivity extends Activity {
}
