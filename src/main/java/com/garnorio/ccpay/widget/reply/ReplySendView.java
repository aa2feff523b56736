/*
 * Send button for replies. When clicked and the reply target allows it, it collects the input text
 * and photo paths into a reply bean. It adds the replied-to user when the target holds a
 * ReplyUserSpan, hands both to the target and clears the input. The edit text and photo source
 * must be set before a click that the target can accept.
 */
package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.ccpay.bean.EntityReplyBean;
import com.garnorio.ccpay.bean.EntityReplyUserBean;
import com.garnorio.ccpay.utils.reply.ReplyCapable;
import com.garnorio.ccpay.utils.reply.ReplyUserSpan;

import java.util.List;

/**
 * 发送按钮: 把输入的文字和照片交给回复的对象
 */
public class ReplySendView extends TextView {

    private ReplyCapable replyCommentAction;
    private OnReplyImgAction replyImgAction;
    private ReplyContentEditText contentEditText;
    private String subjectId;

    public ReplySendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReplyCommentAction(ReplyCapable replyCommentAction) {
        this.replyCommentAction = replyCommentAction;
    }

    public void setOnReplyImgAction(OnReplyImgAction replyImgAction) {
        this.replyImgAction = replyImgAction;
    }

    public void setReplyContentEditText(ReplyContentEditText contentEditText) {
        this.contentEditText = contentEditText;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public boolean performClick() {
        // With no target set, or one that refuses, the click does nothing beyond the normal click
        // handling.
        if (replyCommentAction != null && replyCommentAction.canReply()) {
            String text = contentEditText.getText().toString();
            List<String> photos = replyImgAction.getPhotoPaths();
            // 有文字或照片才发送
            if (text.trim().length() > 0 || !photos.isEmpty()) {
                EntityReplyBean content = new EntityReplyBean();
                content.subjectId = subjectId;
                content.content = text;
                content.photos = photos;
                EntityReplyUserBean replyWho = null;
                ReplyUserSpan span = replyCommentAction.getReplyUserSpan();
                // Without a span no reply-to user is built, and null goes to onReply.
                if (span != null) {
                    replyWho = new EntityReplyUserBean();
                    replyWho.replyId = span.getReplyId();
                    replyWho.userId = span.getUserId();
                    replyWho.userName = span.getUserName();
                }
                replyCommentAction.onReply(content, replyWho);
                // Only the text is cleared here; the photo list is left to its source.
                contentEditText.setText("");
            }
        }
        return super.performClick();
    }

    public interface OnReplyImgAction {
        List<String> getPhotoPaths();
    }
}
