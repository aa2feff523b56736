/*
 * Opens the wallet screens: user centre, balance change log and its detail, coupons, top-up,
 * recharge order detail, the recharge card and game card pages, and the game coupon picker. Six of
 * these go through the inherited startActivity helper. The change-log detail and top-up call
 * context.startActivity directly. The coupon picker needs an Activity because its result returns
 * under the caller's request code.
 */
package com.garnorio.ccpay.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.user.GameCouponActivity;
import com.garnorio.ccpay.app.user.MyGameCardActivity;
import com.garnorio.ccpay.app.user.MyOrderForRechargeCCActivity;
import com.garnorio.ccpay.app.user.MyRechargeCardActivity;
import com.garnorio.ccpay.app.user.MyWalletChangeLogActivity;
import com.garnorio.ccpay.app.user.MyWalletChangeLogDetailActivity;
import com.garnorio.ccpay.app.user.MyWalletCouponActivity;
import com.garnorio.ccpay.app.user.MyWalletRechargeCCActivity;
import com.garnorio.ccpay.bean.EntityOrderInfoBean;
import com.garnorio.ccpay.bean.EntityUserWalletChangeLogBean;

public class WalletRouter extends BaseRouter {

    /**
     * 打开用户中心
     */
    public static void openUserCenter(Context context) {
        Intent intent = new Intent(context, CCPayUserCenterActivity.class);
        startActivity(context, intent);
    }

    /**
     * 打开余额变动详情列表
     */
    public static void openWalletChangeLog(Context context) {
        Intent intent = new Intent(context, MyWalletChangeLogActivity.class);
        startActivity(context, intent);
    }

    /**
     * 打开余额变动详情
     */
    public static void openWalletChangeLogDetail(Context context, EntityUserWalletChangeLogBean logBean) {
        Intent intent = new Intent(context, MyWalletChangeLogDetailActivity.class);
        intent.putExtra("data", logBean);
        // FLAG_ACTIVITY_NEW_TASK lets this direct call start the screen from a non-Activity
        // Context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开钱包中的卷列表
     */
    public static void openWalletCoupon(Context context) {
        Intent intent = new Intent(context, MyWalletCouponActivity.class);
        startActivity(context, intent);
    }

    /**
     * 打开我的钱包充值页
     */
    public static void openWalletRecharge(Context context) {
        Intent intent = new Intent(context, MyWalletRechargeCCActivity.class);
        // Started directly without FLAG_ACTIVITY_NEW_TASK, so context should be an Activity:
        // Android refuses an activity start from a non-Activity Context without that flag.
        context.startActivity(intent);
    }

    /**
     * 打开充值订单详情页
     */
    public static void openRechargeOrder(Context context, EntityOrderInfoBean bean) {
        Intent intent = new Intent(context, MyOrderForRechargeCCActivity.class);
        intent.putExtra("data", bean);
        startActivity(context, intent);
    }

    /**
     * 打开充值卡充值页
     */
    public static void openRechargeCard(Context context, String tn, String cardData, int requestTimes) {
        Intent intent = new Intent(context, MyRechargeCardActivity.class);
        // The recharge card and game card pages take the same three extras: the transaction number
        // "tn", the int "request_times" and "card_data".
        intent.putExtra("tn", tn);
        intent.putExtra("request_times", requestTimes);
        intent.putExtra("card_data", cardData);
        startActivity(context, intent);
    }

    /**
     * 打开游戏卡充值中心
     */
    public static void openGameCard(Context context, String tn, String cardData, int requestTimes) {
        Intent intent = new Intent(context, MyGameCardActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("request_times", requestTimes);
        intent.putExtra("card_data", cardData);
        startActivity(context, intent);
    }

    /**
     * 打开游戏可用优惠卷列表
     */
    public static void openGameCoupon(Activity activity, String tn, String order_price, String coupon_code, int requestCode) {
        Intent intent = new Intent(activity, GameCouponActivity.class);
        intent.putExtra("tn", tn);
        // Price and current coupon code go as strings; the picker's answer comes back in
        // onActivityResult with requestCode.
        intent.putExtra("order_price", order_price);
        intent.putExtra("coupon_code", coupon_code);
        activity.startActivityForResult(intent, requestCode);
    }
}
