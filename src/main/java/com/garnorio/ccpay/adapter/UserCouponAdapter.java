/*
 * Adapter for a user's game coupons, showing each coupon's name, expiry date, applicable game,
 * minimum spend and status style. Each bind looks up the row's views directly, with no holder, and
 * fills them from the CouponBean. The status code picks the badge image, the game-name colour and
 * the background colour.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CouponBean;
import com.garnorio.ccpay.utils.DateFormatUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

/**
 * 游戏优惠券列表适配器
 */
public class UserCouponAdapter extends ItemAdapter<CouponBean> {

    public UserCouponAdapter(Context context, List<CouponBean> list) {
        super(context, list);
    }

    @Override
    public View makeView(Context context, int position, View convertView) {
        // Always inflates a fresh row; no views are cached between binds.
        convertView = ViewUtils.inflate(mContext, R.layout.lion_activity_user_coupon_item);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        // 获取实体
        CouponBean bean = mBeans.get(position);
        // 赋值
        // 优惠券名称
        TextView couponNameTextView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_name);
        // 截止时间
        TextView timeTextView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_time);
        // 适用游戏
        TextView gameNameTextView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_game_name);
        // 使用说明
        TextView useNoticeTextView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_use_notice);
        // 状态图标
        ImageView statusImageView = (ImageView) convertView.findViewById(R.id.lion_activity_user_coupon_item_status);
        // 背景
        LinearLayout backLayout = (LinearLayout) convertView.findViewById(R.id.lion_layout_back);
        // 优惠券名称
        couponNameTextView.setText(context.getResources().getString(R.string.lion_text_game_coupon_1, bean.name));
        // 截止时间
        timeTextView.setText(mContext.getString(R.string.lion_text_game_coupon_2, DateFormatUtils.formatDate(bean.time, true)));
        // 适用游戏
        gameNameTextView.setText(bean.packageTitle);
        // 优惠券满XXX可用
        String money = "0.0";
        // A null or empty limitMoney falls back to "0.0", so the notice always has an amount to
        // show.
        if (!TextUtils.isEmpty(bean.limitMoney)) {
            money = bean.limitMoney;
        }
        useNoticeTextView.setText(mContext.getString(R.string.lion_text_game_coupon_3, money));
        // 设置状态显示
        switch (bean.status) {
            // Status 0 clears the badge by setting resource id 0. A status other than 0, 1 or 2
            // changes none of the three views, leaving whatever they showed before.
            case 0:// 正常
                statusImageView.setImageResource(0);
                gameNameTextView.setTextColor(mContext.getResources().getColor(R.color.lion_common_basic_red));
                backLayout.setBackgroundResource(R.color.lion_common_yellow);
                break;
            case 1:// 即将过期
                statusImageView.setImageResource(R.drawable.lion_user_coupon_soon_out_data);
                gameNameTextView.setTextColor(mContext.getResources().getColor(R.color.lion_common_basic_red));
                backLayout.setBackgroundResource(R.color.lion_common_basic_red);
                break;
            case 2:// 过期
                statusImageView.setImageResource(R.drawable.lion_user_coupon_be_out_data);
                gameNameTextView.setTextColor(mContext.getResources().getColor(R.color.lion_common_black));
                backLayout.setBackgroundResource(R.color.lion_common_gray_deep);
                break;
        }
    }
}
