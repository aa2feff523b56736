package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 系统消息列表界面
 */
public class SystemMsgListActivity extends Activity {
}
