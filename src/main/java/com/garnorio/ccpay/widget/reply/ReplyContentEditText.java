/*
 * Edits reply text in which each emoji is stored as a code string covered by an ImageSpan, so the
 * text keeps the code while the view draws an image. setEmoJiText inserts such a span at the
 * cursor. onKeyDown removes a whole span with one delete press. showReplyUser only changes the
 * hint.
 */
package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.pay.sdk.community.R;

/**
 * 回复输入框: 表情以图片显示, 可提示回复的对象
 */
public class ReplyContentEditText extends EditText {

    public ReplyContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在光标处插入表情代码 [*$name*$], 显示为表情图片
     */
    public void setEmoJiText(String code) {
        // Strips three characters from each end, so "[*$smile*$]" gives "smile"; a code shorter
        // than six characters throws.
        String name = code.substring(3, code.length() - 3);
        Drawable drawable = getResources().getDrawable(EmojiManager.getInstance().getResourceId(name));
        // Scaled to a square one line high so the emoji fits the text line.
        drawable.setBounds(0, 0, getLineHeight(), getLineHeight());
        SpannableString emoji = new SpannableString(code);
        emoji.setSpan(new ImageSpan(drawable), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces any selected text, or inserts at the cursor when nothing is selected.
        getText().replace(getSelectionStart(), getSelectionEnd(), emoji);
    }

    /**
     * 删除键: 光标前是表情时整个删除
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            Editable text = getText();
            int end = getSelectionStart();
            for (ImageSpan span : text.getSpans(end, end, ImageSpan.class)) {
                // Only a span ending exactly at the cursor is removed; a cursor inside or before a
                // span falls through to a normal delete.
                if (text.getSpanEnd(span) == end) {
                    text.delete(text.getSpanStart(span), end);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示回复的对象
     */
    public void showReplyUser(String floorId, String userId, String userName) {
        setHint(getContext().getString(R.string.lion_text_reply_hint, userName));
    }
}
