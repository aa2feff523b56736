/*
 * Adapter for the help list, where each row shows a title and a body built from that item's
 * content entries. bindView caches the row's views in a HelpViewHolder stored as the view's tag.
 * It then joins each entry's optional title, set at 14 dp on its own line, and its cleaned-up
 * paragraphs from formatContent into one SpannableStringBuilder. The row click listener receives
 * the holder.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.HelpBean;
import com.garnorio.ccpay.bean.HelpContentBean;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.pay.sdk.help.R;

import java.util.List;

/**
 * 帮助界面的列表
 */
public class HelpAdapter extends ItemAdapter<HelpBean> {

    public HelpAdapter(Context context, List<HelpBean> list) {
        super(context, list);
    }

    @Override
    public View makeView(Context context, int position, View convertView) {
        // Always inflates a fresh row; the passed convertView is ignored.
        convertView = ViewUtils.inflate(context,
                R.layout.lion_layout_help_item);
        return convertView;
    }

    @Override
    public void bindView(Context context, final int position, View convertView) {
        // 获取实体
        HelpBean item = mBeans.get(position);
        // 赋值
        HelpViewHolder holder;
        // A null tag marks a view that has not been bound yet, so the holder is created and
        // attached once and reused on later binds of the same view.
        if (convertView.getTag() == null) {
            holder = new HelpViewHolder();
            convertView.setTag(holder);
            holder.title = (TextView) convertView
                    .findViewById(R.id.lion_layout_title_help);
            holder.content = (TextView) convertView
                    .findViewById(R.id.lion_layout_content_help);
            holder.divider = convertView
                    .findViewById(R.id.lion_layout_line_help);
            holder.arrow = (ImageView) convertView
                    .findViewById(R.id.lion_layout_arrow_help);
        } else {
            holder = (HelpViewHolder) convertView.getTag();
        }
        // 标题
        holder.title.setText(item.title);

        // 内容
        List<HelpContentBean> contentList = item.contents;

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // contents must be non-null; an empty list leaves the body text empty.
        for (HelpContentBean content : contentList) {
            if (!TextUtils.isEmpty(content.title)) {
                // Newlines before and after the title keep it on its own line, apart from earlier
                // content and from its paragraphs.
                stringBuilder.append("\n");
                SpannableString titleSpannableString=new SpannableString(content.title);
                // With dip set to true, the size 14 is read as 14 dp and scaled by screen density;
                // it covers only the title text.
                AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(14,true);
                titleSpannableString.setSpan(absoluteSizeSpan, 0, titleSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(titleSpannableString);
                stringBuilder.append("\n");
            }
            if (!TextUtils.isEmpty(content.content)) {
                stringBuilder.append(formatContent(content.content));
            }
        }

        holder.content.setText(stringBuilder);

        // 点击侦听
        convertView.setOnClickListener(new HelpItemClickListener(this, holder));
    }

    /**
     * 格式化详细内容. 处理分段.
     */
    private String formatContent(final String content) {
        // Paragraphs are split on single newlines, blank or whitespace-only lines are dropped, and
        // a blank line is put between the lines that remain. Example: "a\n\n b " becomes "\na\n\n
        // b \n".
        final String[] paragraphs = content.split("\n");
        final StringBuffer sb = new StringBuffer();
        sb.append("\n");
        for (final String paragraph : paragraphs) {
            if (!TextUtils.isEmpty(paragraph) && paragraph.trim().length() != 0) {
                sb.append(paragraph);
                sb.append("\n\n");
            }
        }
        // Only the last of the two trailing newlines is removed. If no paragraph was kept, sb
        // holds just the leading newline (length 1) and is returned unchanged.
        if(sb.length()>1){
            sb.deleteCharAt(sb.length()-1);
        }

        return sb.toString();
    }

    /**
     * Holds the four views found in a help row, so each lookup runs once per view.
     */
    class HelpViewHolder {

        public TextView title;
        public TextView content;
        public View divider;
        public ImageView arrow;
    }
}
