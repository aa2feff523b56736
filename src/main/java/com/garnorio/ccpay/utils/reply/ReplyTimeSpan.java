/*
 * Extends ForegroundColorSpan so that one span sets both the color and a fixed paint text size, in
 * pixels, for the time text.
 */
package com.garnorio.ccpay.utils.reply;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * 回复时间文字的Span对象，主要用来改变文字的颜色和尺寸
 */
@SuppressLint("ParcelCreator")
public class ReplyTimeSpan extends ForegroundColorSpan {

    private float textSize;

    public ReplyTimeSpan(int color, float textSize) {
        super(color);
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setTextSize(this.textSize);
    }
}
