/*
 * Callback given to a comment layout, so that tapping a user inside a comment opens that comment's
 * floor detail addressed to the tapped user.
 */
package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.utils.reply.UserClickListener;
import com.garnorio.pay.sdk.community.R;

class CommentReplyCallback implements UserClickListener {
    final CommunityCommentAdapter adapter;
    final CommentBean comment;

    CommentReplyCallback(CommunityCommentAdapter adapter, CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
    
    @Override
    public void onUserClick(String id, String userId, String userName) {
        // isSelf is true only when the tapped user is the comment's author, and userId must be
        // non-null for equals to work. The id argument is not used; the comment's own commentId is
        // passed instead.
        adapter.openReplyDialog(adapter.mContext.getString(R.string.lion_text_community_comment_floor, comment.floor),
                comment.commentId, userId, userName, userId.equals(comment.user.userId), comment.deleted);
    }
}
