/*
 * Handles a click on a system message row by opening the message through SystemMsgRouter, using
 * the adapter's context and the message's title.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.utils.navigation.SystemMsgRouter;

class SystemMsgClickListener implements View.OnClickListener {
    final SystemMsgAdapter adapter;
    final SystemMsgBean message;

    SystemMsgClickListener(SystemMsgAdapter adapter, SystemMsgBean message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // message.link is passed as both of the last two arguments.
        SystemMsgRouter.openSystemMsgItem(adapter.mContext, message.title, message.link,
                message.link);
    }
}
