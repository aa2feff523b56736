/*
 * Adapter for the replies under one floor, rendering each reply as a single spannable line. The
 * line holds a clickable author name, an optional reply word with a clickable target name, the
 * reply text, and a styled time. Both name spans carry the shared UserClickListener together with
 * the reply's commentId and that span's user. Text sizes are converted from dp to pixels once in
 * the constructor. The divider is hidden on the last row, and clear() drops the listener.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.bean.ReplyBean;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.DateFormatUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.utils.reply.ReplyTimeSpan;
import com.garnorio.ccpay.utils.reply.ReplyUserSpan;
import com.garnorio.ccpay.utils.reply.UserClickListener;
import com.garnorio.ccpay.widget.reply.PostContentView;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 社区专题帖楼层的评论(回复列表)适配器
 */
public class SubjectFloorAdapter extends ItemAdapter<ReplyBean> {

    public SubjectFloorAdapter(Context context, List<ReplyBean> list,
                               UserClickListener replyListener) {
        super(context, list);
        this.replyListener = replyListener;
        // The time text is 12 dp and the link text 15 dp, both stored as pixel values for the
        // spans.
        timeTextSize = DisplayUtils.dip2px(context, 12);
        linkColor = 0xFF0090FF;
        linkTextSize = DisplayUtils.dip2px(context, 15);
        // 半透明
        linkBackgroundColor = 0x80000000;
        mTextColor = 0xFF646464;

    }


    UserClickListener replyListener;

    private float timeTextSize;

    private int linkColor, mTextColor, linkBackgroundColor;
    private float linkTextSize;


    @Override
    public View makeView(Context context, int position, View convertView) {
        convertView = ViewUtils.inflate(mContext,
                R.layout.lion_activity_community_subject_floor_item_2);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        // 获取实体
        ReplyBean bean = mBeans.get(position);
        // 赋值
        // 内容
        PostContentView contentTextView = (PostContentView) convertView.findViewById(R.id.lion_activity_community_subject_floor_item_2_content);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        ReplyUserSpan userSpan = new ReplyUserSpan(
                replyListener, bean.commentId, bean.userId,
                bean.userName, linkColor, linkTextSize, linkBackgroundColor);
        // 昵称或者回复
        String name = bean.userName;
        // Without a target user, the colon follows the author's name; with one, it follows the
        // target's name instead.
        if (TextUtils.isEmpty(bean.toUserId)) {
            // "%-3s" left-justifies ": " to width 3, appending ":" followed by two spaces.
            name += String.format("%-3s", ": ");
        }

        SpannableString ss = new SpannableString(name);
        // 设置本层用户的点击
        ss.setSpan(userSpan, 0, ss.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(ss);

        // 回复
        if (!TextUtils.isEmpty(bean.toUserId)) {
            // The reply word between the two names carries no span, so it is not clickable.
            builder.append(mContext.getString(R.string.lion_text_community_reply_str));
            ReplyUserSpan toUserSpan = new ReplyUserSpan(
                    replyListener, bean.commentId, bean.toUserId, bean.toUserName,
                    this.linkColor, linkTextSize, linkBackgroundColor);
            ss = new SpannableString(
                    bean.toUserName + String.format("%-3s", ": "));
            ss.setSpan(toUserSpan, 0, ss.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ss);
        }
        builder.append(bean.content);
        // "%-3s" applied to " " produces three spaces before the formatted time.
        ss = new SpannableString(String.format("%-3s%s", " ",
                DateFormatUtils.formatTime(bean.createTime)));
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the time also takes the time
        // style.
        ss.setSpan(new ReplyTimeSpan(mTextColor, timeTextSize),
                0, ss.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(ss);


        contentTextView.setContent(builder);
        // 分割线
        View divider = convertView.findViewById(R.id.lion_activity_community_subject_floor_item_2_line);
        // Only the last row hides its divider; getCount() counts every reply.
        divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        // The listener is created on each bind with this reply, so a recycled view acts on the
        // reply it currently shows.
        contentTextView.setOnClickListener(new FloorContentClickListener(this, bean));
    }

    @Override
    public void clear() {
        super.clear();
        // Dropping the listener affects only spans built later; spans that already exist keep
        // their reference.
        this.replyListener = null;
    }

}
