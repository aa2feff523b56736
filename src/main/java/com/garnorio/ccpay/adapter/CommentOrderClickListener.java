/*
 * Switches a comment list between floor order and newest-first on each tap. It updates the label
 * and its selected state, then re-sorts the adapter's list in place and refreshes the list.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.pay.sdk.community.R;

import java.util.Collections;
import java.util.Comparator;

class CommentOrderClickListener implements View.OnClickListener {
    final CommunityCommentAdapter adapter;
    final Context context;
    final TextView orderTypeTextView;

    CommentOrderClickListener(CommunityCommentAdapter adapter, Context context, TextView orderTypeTextView) {
        this.adapter = adapter;
        this.context = context;
        this.orderTypeTextView = orderTypeTextView;
    }

    @Override
    public void onClick(View v) {
        // Flipped first so that the label, the selected state and the comparator below all read
        // the new mode.
        adapter.sortByTime = !adapter.sortByTime;
        orderTypeTextView.setText(adapter.sortByTime ? context.getString(R.string.lion_text_community_comment_sort_by_time) : context.getString(R.string.lion_text_community_comment_sort_by_num));
        orderTypeTextView.setSelected(adapter.sortByTime);
        // 按楼层排序, 按时间时最新的在前
        Collections.sort(adapter.mBeans, new Comparator<CommentBean>() {
            @Override
            public int compare(CommentBean lhs, CommentBean rhs) {
                // Ascending floors by default, descending when sorting by time; for example,
                // floors 3, 1, 2 become 1, 2, 3 or 3, 2, 1.
                return adapter.sortByTime ? rhs.floor - lhs.floor : lhs.floor - rhs.floor;
            }
        });
        adapter.notifyDataSetChanged();
    }
}
