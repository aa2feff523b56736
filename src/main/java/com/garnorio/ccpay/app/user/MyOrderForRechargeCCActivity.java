package com.garnorio.ccpay.app.user;

import android.app.Activity;

/**
 * 充值订单详情界面
 */
public class MyOrderForRechargeCCActivity extends Activity {
}
