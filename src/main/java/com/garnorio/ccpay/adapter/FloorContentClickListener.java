/*
 * Forwards a tap on a floor reply to the adapter's reply listener with the reply's comment id,
 * user id and user name; with no listener set, the tap does nothing.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.ReplyBean;

class FloorContentClickListener implements View.OnClickListener {
    final SubjectFloorAdapter adapter;
    final ReplyBean bean;

    FloorContentClickListener(SubjectFloorAdapter adapter, ReplyBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.replyListener != null) {
            adapter.replyListener.onUserClick(bean.commentId, bean.userId, bean.userName);
        }
    }
}
