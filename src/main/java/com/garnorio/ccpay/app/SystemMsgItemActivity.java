package com.garnorio.ccpay.app;

import android.app.Activity;

/**
 * 系统消息详情界面
 */
public class SystemMsgItemActivity extends Activity {
}
