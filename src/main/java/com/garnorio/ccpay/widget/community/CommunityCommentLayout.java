/*
 * Renders one comment as a single text run: the author's name as a clickable span, a separator,
 * then the comment body. The content view that shows it is created once and reused.
 */
package com.garnorio.ccpay.widget.community;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.reply.ReplyUserSpan;
import com.garnorio.ccpay.utils.reply.UserClickListener;
import com.garnorio.ccpay.widget.reply.PostContentView;

/**
 * 社区评论: 作者(可点击)和评论内容
 */
public class CommunityCommentLayout extends LinearLayout {

    private PostContentView contentView;

    public CommunityCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntityCommentBean(CommentBean bean, UserClickListener listener) {
        // Created on the first bind and kept, so a rebind, such as in a recycled list row,
        // replaces the text instead of adding another view.
        if (contentView == null) {
            contentView = new PostContentView(getContext());
            addView(contentView);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 作者
        SpannableString ss = new SpannableString(bean.user.userName + String.format("%-3s", ": "));
        // The span covers both the name and the separator; EXCLUSIVE_EXCLUSIVE keeps text appended
        // at either edge outside it.
        ss.setSpan(new ReplyUserSpan(listener, bean.commentId, bean.user.userId, bean.user.userName,
                        0xFF0090FF, DisplayUtils.dip2px(getContext(), 15), 0x80000000),
                0, ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(ss);
        // 内容
        builder.append(bean.content);
        contentView.setContent(builder);
    }
}
