package com.garnorio.ccpay.app.community;

import android.app.Activity;

/**
 * 社区板块详情界面
 */
public class CommunityPlateDetailActivity extends Activity {
}
