package com.garnorio.ccpay.app.community;

import android.app.Activity;

/**
 * 社区帖子搜索界面
 */
public class CommunitySubjectSearchActivity extends Activity {
}
