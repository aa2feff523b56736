package com.garnorio.ccpay.app.user;

import android.app.Activity;

/**
 * 钱包充值界面
 */
public class MyWalletRechargeCCActivity extends Activity {
}
