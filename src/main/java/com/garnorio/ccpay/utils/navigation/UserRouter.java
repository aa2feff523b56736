/*
 * Opens the user-centre screens: the centre itself, the account deletion request, screenshot
 * detail and anti-addiction settings. Each one goes through the inherited startActivity helper and
 * accepts any Context.
 */
package com.garnorio.ccpay.utils.navigation;

import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.ApplyDeleteActivity;
import com.garnorio.ccpay.app.MyScreenshotDetailActivity;
import com.garnorio.ccpay.app.UserAntiAddictSystemActivity;
import com.garnorio.ccpay.app.UserCenterActivity;
import com.garnorio.ccpay.bean.EntityUserInfoBean;

public class UserRouter extends BaseRouter {

    /**
     * 打开用户中心
     */
    public static void openUserCenterPage(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        startActivity(context, intent);
    }

    /**
     * 打开申请账户删除
     */
    public static void openApplyDelete(Context context, EntityUserInfoBean userBean) {
        Intent intent = new Intent(context, ApplyDeleteActivity.class);
        // The bean is sent under "EXTRA_NAME_USER"; EntityUserInfoBean must be Parcelable or
        // Serializable for this overload to compile.
        intent.putExtra("EXTRA_NAME_USER", userBean);
        startActivity(context, intent);
    }

    /**
     * 打开截图详情
     */
    public static void openScreenshotDetail(Context context, String url, int orientation) {
        Intent intent = new Intent(context, MyScreenshotDetailActivity.class);
        intent.putExtra("url", url);
        // orientation is sent as an int and must be read back with getIntExtra.
        intent.putExtra("orientation", orientation);
        startActivity(context, intent);
    }

    /**
     * 打开防沉迷系统
     */
    public static void openAntiAddictSystem(Context context) {
        Intent intent = new Intent(context, UserAntiAddictSystemActivity.class);
        startActivity(context, intent);
    }
}
