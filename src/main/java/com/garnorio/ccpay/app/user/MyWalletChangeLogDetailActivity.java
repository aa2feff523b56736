package com.garnorio.ccpay.app.user;

import android.app.Activity;

/**
 * 余额变动详情界面, 记录在 extra "data" 中
 */
public class MyWalletChangeLogDetailActivity extends Activity {
}
