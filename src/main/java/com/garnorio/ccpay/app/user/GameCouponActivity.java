package com.garnorio.ccpay.app.user;

import android.app.Activity;

/**
 * 游戏可用优惠券列表界面
 */
public class GameCouponActivity extends Activity {
}
