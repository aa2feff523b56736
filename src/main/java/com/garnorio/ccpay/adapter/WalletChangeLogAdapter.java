/*
 * Adapter for wallet change records that shows each record's item, amount and time, and opens the
 * record's detail when the row is clicked.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.EntityUserWalletChangeLogBean;
import com.garnorio.ccpay.utils.DateFormatUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

/**
 * 用户钱包变更记录适配器
 */
public class WalletChangeLogAdapter extends ItemAdapter<EntityUserWalletChangeLogBean> {

    public WalletChangeLogAdapter(Context context,List<EntityUserWalletChangeLogBean> list) {
        super(context, list);
    }

    @Override
    public View makeView(Context context, int position, View convertView) {
        // Always inflates a fresh row; the views are looked up again on every bind.
        convertView = ViewUtils.inflate(mContext, R.layout.lion_layout_change_log);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        // 获取实体
        EntityUserWalletChangeLogBean item = mBeans.get(position);
        // 赋值
        TextView typeTextView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_type);
        typeTextView.setText(item.orderItem);
        TextView moneyTextView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_num);
        // payPrice is turned into text with String.valueOf and inserted into the money format
        // string resource.
        moneyTextView.setText(mContext.getString(R.string.lion_text_user_wallet_balance_money,String.valueOf(item.payPrice)));

        // The listener captures the bind-time context and this record, so the click opens the
        // record the row is currently showing.
        convertView.setOnClickListener(new WalletChangeLogClickListener(this, context, item));

        TextView timeTextView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_time);
        // The time is formatted by DateFormatUtils.formatTime from the record's raw time value.
        timeTextView.setText(DateFormatUtils.formatTime(item.time));
    }

}
