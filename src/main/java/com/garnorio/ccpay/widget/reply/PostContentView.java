/*
 * Text view whose ReplyUserSpan ranges take touches through the shared movement method. Touches
 * elsewhere go to its own click listener or, when it has none, pass up to the parent.
 */
package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garnorio.ccpay.utils.reply.ReplyLinkMovementMethod;
import com.garnorio.ccpay.utils.reply.ReplyUserSpan;

/**
 * 帖子/回复的内容, 其中的用户名(ReplyUserSpan)可以点击
 */
public class PostContentView extends TextView {

    public PostContentView(Context context) {
        super(context);
    }

    public PostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置内容
     */
    public void setContent(CharSequence content) {
        setText(content);
        setMovementMethod(ReplyLinkMovementMethod.getInstance());
    }

    /**
     * 点在用户名上时只由用户名响应; 其余的点击交给自己的点击侦听, 没有时交给父控件(列表的行)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (layout != null && getText() instanceof Spannable) {
            // Maps the touch to a character offset: subtract padding, add scroll, then find the
            // line at y and the offset nearest x on it.
            int line = layout.getLineForVertical((int) event.getY() - getTotalPaddingTop() + getScrollY());
            int offset = layout.getOffsetForHorizontal(line, event.getX() - getTotalPaddingLeft() + getScrollX());
            // A zero-length query returns the spans touching that offset.
            if (((Spannable) getText()).getSpans(offset, offset, ReplyUserSpan.class).length != 0) {
                return ReplyLinkMovementMethod.getInstance().onTouchEvent(this, (Spannable) getText(), event);
            }
        }
        // Returning false when there is no listener lets the parent, such as a list row, receive
        // the click.
        return hasOnClickListeners() && super.onTouchEvent(event);
    }
}
