/*
 * Handles touches on text that holds ReplyUserSpan ranges. It maps each touch to a character
 * offset and highlights the span under the finger while pressed, clicking it on release. One
 * shared instance keeps the pressed span, so the state carries from DOWN through MOVE to UP or
 * CANCEL. Touches that hit no reply span fall back to LinkMovementMethod.
 */
package com.garnorio.ccpay.utils.reply;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class ReplyLinkMovementMethod extends LinkMovementMethod {

    private static ReplyLinkMovementMethod instance;

    private ReplyUserSpan pressedSpan;

    public static ReplyLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ReplyLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Touch coordinates are view-relative; subtracting padding and adding scroll gives
            // layout coordinates, e.g. x=50 with 16 left padding and no scroll lands at 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // 得到点击了哪个部分
            ReplyUserSpan[] spans = buffer.getSpans(offset, offset, ReplyUserSpan.class);
            // 执行事件
            if (spans.length != 0) {
                ReplyUserSpan span = spans[0];
                // Moving onto a different span unhighlights the old one first, so at most one span
                // shows the pressed background.
                if (!span.equals(pressedSpan)) {
                    if (pressedSpan != null) {
                        pressedSpan.setPressed(false);
                    }
                }
                pressedSpan = span;
                // 按下或者移动的时候设置成点击效果
                pressedSpan.setPressed(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
                // 用来在onClick之前计算widget的drawableState从而更新背景色
                widget.setTag(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
                if (action == MotionEvent.ACTION_UP) {
                    pressedSpan.onClick(widget);
                }
                // Dropping the reference on UP or CANCEL ends the gesture, so the next DOWN starts
                // with no span pressed.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    pressedSpan = null;
                }
                widget.invalidate();
                return true;
            } else if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                widget.invalidate();
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
