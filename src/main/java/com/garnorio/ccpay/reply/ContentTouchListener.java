/*
 * Calls the owner's hidePanel on every touch event, including moves and the final lift, then lets
 * the event pass on.
 */
package com.garnorio.ccpay.reply;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点输入框时收起面板, 输入框照常处理触摸(弹出键盘)
 */
class ContentTouchListener implements View.OnTouchListener {

    final ReplyFragment owner;

    ContentTouchListener(ReplyFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.hidePanel();
        return false;
    }
}
