/*
 * Layout that reports each touch-down reaching its own onTouchEvent to a registered callback and
 * then handles the touch normally.
 */
package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 回复界面的外层布局: 点在输入区域以外时通知收起面板和键盘
 */
public class FitInputLayout extends LinearLayout {

    private OnFitInputLayoutTouchAction touchAction;

    public FitInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFitInputLayoutTouchAction(OnFitInputLayoutTouchAction touchAction) {
        this.touchAction = touchAction;
    }

    /** 没有子视图处理的触摸落到这里 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN fires the callback, so one gesture calls it once; a child that consumes
        // the touch keeps it from arriving here.
        if (touchAction != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            touchAction.onFitInputTouch();
        }
        return super.onTouchEvent(event);
    }

    /** 改了gravity等之后重新布局 */
    public void refreshLayout() {
        // requestLayout only schedules a new measure and layout pass and does not run one
        // immediately.
        requestLayout();
    }

    public interface OnFitInputLayoutTouchAction {
        void onFitInputTouch();
    }
}
