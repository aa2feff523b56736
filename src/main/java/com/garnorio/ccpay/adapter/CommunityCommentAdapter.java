/*
 * List adapter for a subject's comments, with an optional header row that switches the sort mode.
 * When a CommentActionListener is set, position 0 has view type 1 and uses the header layout, and
 * every other position has type 0 and uses the comment layout; without a listener the base class
 * decides the types. bindComment runs for every position, header included, so position 0 also
 * binds mBeans.get(0). Row clicks and user clicks all go through openReplyDialog, which either
 * shows a toast or routes to the floor detail. clear() drops the listener, which also removes the
 * header type.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.utils.navigation.CommunityRouter;
import com.garnorio.ccpay.widget.community.CommunityCommentLayout;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 社区评论列表适配器
 */
public class CommunityCommentAdapter extends ItemAdapter<CommentBean> {

    public CommunityCommentAdapter(Context context, List<CommentBean> list,
                                   CommentActionListener listener) {
        super(context, list);
        this.listener = listener;
        // Starts in by-count mode, so the header first shows the by-count label and is not
        // selected.
        this.sortByTime = false;
    }

	/**
	 * 显示模式, true 按时间排序
	 */
    boolean sortByTime;

    @Override
    public View makeView(Context context, int position, View convertView) {
        // The view type decides which layout is inflated. convertView is never reused here; a
        // fresh view is inflated every time.
        switch (getItemViewType(position)) {
            case 1:
                // 头部
                convertView = ViewUtils.inflate(context, R.layout.lion_activity_community_subject_detail_content_title);
                break;
            default:
                // 评论
                convertView = ViewUtils.inflate(context, R.layout.lion_layout_comment_item_content);
                break;

        }
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        // The header branch does not return, so position 0 is bound both as a header and as a
        // comment.
        switch (getItemViewType(position)) {
            case 1:
                // 头部
                bindHeader(context, position, convertView);
                break;
            default:
                break;
        }
        // 评论
        bindComment(context, position, convertView);
    }

    /**
     * 绑定头部数据
     */
    public void bindHeader(final Context context, int position, View view) {
        // 显示模式的切换
        TextView orderTypeTextView = (TextView) view.findViewById(R.id.lion_activity_community_subject_detail_header_order);
        // A new listener is attached on every bind and is given the adapter and the label view.
        orderTypeTextView.setOnClickListener(new CommentOrderClickListener(this, context, orderTypeTextView));
        // Text and selected state both follow sortByTime: true shows the by-time label in the
        // selected state, false shows the by-count label unselected.
        orderTypeTextView.setText(sortByTime ? context.getString(R.string.lion_text_community_comment_sort_by_time) : context.getString(R.string.lion_text_community_comment_sort_by_num));
        orderTypeTextView.setSelected(sortByTime);
    }

    /**
     * 绑定评论数据
     */
    public void bindComment(Context context, int position, View convertView) {
        // The item is read at the raw position, with no offset for the header row.
        final CommentBean item = mBeans.get(position);
        CommunityCommentLayout floorLayout = (CommunityCommentLayout) convertView
                .findViewById(R.id.lion_layout_comment_item_content_layout);
        // The reply callback captures this item, so user taps inside the layout refer to this
        // comment's floor and id.
        floorLayout.setEntityCommentBean(item, new CommentReplyCallback(this, item));

        convertView.setOnClickListener(new CommentClickListener(this, item));
    }

    /**
     * 跳转回调
     */
    CommentActionListener listener;

    /**
     * 跳转到楼层详情界面, 已删除的评论只提示
     */
    final void openReplyDialog(String title, String commentId,
                               String tagUserId, String tagUserName, boolean isSelf, boolean isDeleted) {
        // A deleted comment never navigates; the user only sees a toast.
        if (isDeleted) {
            ToastUtils.showToast(mContext,mContext.getString(R.string.lion_toast_community_comment_del));
        } else {
            CommunityRouter.openSubjectFloorDetail(mContext, title, commentId,
                    tagUserId, tagUserName, isSelf);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a listener set, position 0 gives 1 (header) and position 3 gives 0
        // (comment); without a listener the base class value is returned.
        return listener != null ? position == 0 ? 1 : 0 : super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two types only while a listener is set, matching the values getItemViewType can return.
        return listener != null ? 2 : super.getViewTypeCount();
    }

    @Override
    public void clear() {
        super.clear();
        // Clearing the listener switches view typing back to the base class, and sort mode returns
        // to its starting value.
        this.listener = null;
        this.sortByTime = false;
    }

    /**
     * 点击回调
     */
    public interface CommentActionListener {

        public void onCommentSelected(String provideUrl);
    }
}
