package com.garnorio.ccpay.app.community;

import android.app.Activity;

/**
 * 社区楼层详情界面
 */
public class CommunitySubjectFloorDetailActivity extends Activity {
}
