/*
 * Handles a click on a whole comment row by asking the owning adapter to open that comment's floor
 * detail, addressed to the comment's own author.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.pay.sdk.community.R;

class CommentClickListener implements View.OnClickListener {
    final CommunityCommentAdapter adapter;
    final CommentBean comment;
    CommentClickListener(CommunityCommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
    
    @Override
    public void onClick(View v) {
        // The floor label string is passed twice, once as the title and once as the target user
        // name, and isSelf is fixed to true. For a deleted comment, openReplyDialog only shows a
        // toast.
        adapter.openReplyDialog(adapter.mContext.getString(R.string.lion_text_community_comment_floor, comment.floor),
                comment.commentId, comment.user.userId,
                adapter.mContext.getString(R.string.lion_text_community_comment_floor, comment.floor),
                true, comment.deleted);
    }
}
