/*
 * Adds a text size to a foreground color span, so that one span sets both the color and the size
 * of the text it covers.
 */
package com.garnorio.ccpay.utils.span;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * 带字号的文字颜色样式
 */
public class TextSpan extends ForegroundColorSpan
{

	private float textSize;

	public TextSpan(int color, float textSize)
	{
		super(color);
		this.textSize = textSize;

	}

	@Override
	public void updateDrawState(TextPaint paint)
	{
		super.updateDrawState(paint);
		// Runs after the super call has set the color, so the paint carries both.
		paint.setTextSize(textSize);
	}

}
