/*
 * Clickable span for a replier's name that draws it in its own color and size, with a background
 * color while pressed. ReplyLinkMovementMethod sets the pressed flag during a touch and calls
 * onClick on release. onClick forwards the reply id, user id and name to the listener.
 */
package com.garnorio.ccpay.utils.reply;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 回复人名称的Span对象，主要用来实现点击效果
 */
public class ReplyUserSpan extends ClickableSpan {

    private boolean pressed;
    private UserClickListener listener;
    private String replyId;
    private String mUserId;
    private String userName;
    private int mTextColor;
    private float textSize;
    private int pressedBgColor;

    public ReplyUserSpan(UserClickListener listener, String replyId, String mUserId, String userName, int mTextColor, float textSize, int pressedBgColor) {
        this.listener = listener;
        this.replyId = replyId;
        this.mUserId = mUserId;
        this.userName = userName;
        this.mTextColor = mTextColor;
        this.textSize = textSize;
        this.pressedBgColor = pressedBgColor;
    }

    /**
     * With this constructor there is no listener or pressed color: clicks only redraw, and the
     * pressed background is 0, which is fully transparent.
     */
    public ReplyUserSpan(String replyId, String mUserId, String userName, int mTextColor, float textSize) {
        this.replyId = replyId;
        this.mUserId = mUserId;
        this.userName = userName;
        this.mTextColor = mTextColor;
        this.textSize = textSize;
    }

    @Override
    public void onClick(View widget) {
        // Redraws so a change in the pressed background shows.
        widget.invalidate();
        if (listener != null) {
            listener.onUserClick(replyId, mUserId, userName);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Not calling super drops ClickableSpan's default underline and link color.
        if (pressed) {
            paint.bgColor = pressedBgColor;
        }
        paint.setColor(mTextColor);
        paint.setTextSize(this.textSize);
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
