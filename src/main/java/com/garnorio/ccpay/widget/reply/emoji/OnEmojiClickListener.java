/*
 * Receives the emoji the user tapped in the emoji panel grid.
 */
package com.garnorio.ccpay.widget.reply.emoji;

import com.garnorio.ccpay.bean.EmojiBean;

/**
 * 表情点击回调
 */
public interface OnEmojiClickListener
{
	void onEmojiClick(EmojiBean emoji);
}
