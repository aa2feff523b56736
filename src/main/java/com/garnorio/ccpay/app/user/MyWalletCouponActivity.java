package com.garnorio.ccpay.app.user;

import android.app.Activity;

/**
 * 钱包优惠券列表界面
 */
public class MyWalletCouponActivity extends Activity {
}
