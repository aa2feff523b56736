/*
 * Opens the system message list and a single message screen, passing the message's title, page URL
 * and share URL as extras. The class does not extend BaseRouter, so it calls BaseRouter's static
 * startActivity by class name.
 */
package com.garnorio.ccpay.utils.navigation;

import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.SystemMsgItemActivity;
import com.garnorio.ccpay.app.SystemMsgListActivity;

public class SystemMsgRouter {

    /**
     * 打开系统消息列表
     */
    public static void openSystemMsgList(Context context) {
        Intent intent = new Intent(context, SystemMsgListActivity.class);
        BaseRouter.startActivity(context,intent);
    }

    /**
     * 打开系统消息详情
     */
    public static void openSystemMsgItem(Context context,String title,String url,String shareUrl) {
        Intent intent = new Intent(context,SystemMsgItemActivity.class);
		intent.putExtra("title",title);
		intent.putExtra("url",url);
		intent.putExtra("share_url",shareUrl);
		BaseRouter.startActivity(context,intent);
    }
}
