/*
 * Adapter for system message rows, each showing a title, content and time. The three text views
 * are cached in a ViewHolder kept as the row's tag. A row click opens the message through
 * SystemMsgClickListener.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.pay.sdk.msg.R;

import java.util.List;

/**
 * 系统消息类别列表适配器
 */
public class SystemMsgAdapter extends ItemAdapter<SystemMsgBean> {

    public SystemMsgAdapter(Context context, List<SystemMsgBean> list) {
        super(context, list);
    }

    @Override
    public View makeView(Context context, int position, View convertView) {
        // Always inflates a fresh row from the layout; convertView is not reused here.
        convertView = ViewUtils.inflate(context,
                R.layout.lion_fragment_system_msg_item);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        // 获取实体
        final SystemMsgBean item = mBeans.get(position);
        // 赋值
        ViewHolder holder;
        // A null tag marks a view that has not been bound yet, so the holder is created and the
        // views are looked up only once per view.
        if (convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.title = (TextView) convertView
                    .findViewById(R.id.lion_fragment_system_msg_item_title);
            holder.description = (TextView) convertView
                    .findViewById(R.id.lion_fragment_system_msg_item_desc);
            holder.time = (TextView) convertView
                    .findViewById(R.id.lion_fragment_system_msg_item_time);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(item.title);
        holder.description.setText(item.content);
        holder.time.setText(item.time);

        // 点击事件
        convertView.setOnClickListener(new SystemMsgClickListener(this, item));
    }

    // 内部使用的类
    private class ViewHolder {

        public TextView title;
        public TextView description;
        public TextView time;
    }
}
