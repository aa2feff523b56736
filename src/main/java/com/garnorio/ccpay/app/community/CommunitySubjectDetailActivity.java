package com.garnorio.ccpay.app.community;

import android.app.Activity;

/**
 * 社区帖子详情界面
 */
public class CommunitySubjectDetailActivity extends Activity {
}
