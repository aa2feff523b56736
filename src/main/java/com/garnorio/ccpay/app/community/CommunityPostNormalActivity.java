package com.garnorio.ccpay.app.community;

import android.app.Activity;

/**
 * 社区发帖界面
 */
public class CommunityPostNormalActivity extends Activity {
}
