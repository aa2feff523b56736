/*
 * Represents one entry of a user's wallet change log, parsed from a JSON object and written to a
 * Parcel. Three display fields pass through StringUtil.format, and the rest are stored as read.
 * Every key is optional.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnorio.ccpay.utils.StringUtil;

import org.json.JSONObject;

/**--------------
 * 用以存放用户钱包日志的数据
 * 
 */
public class EntityUserWalletChangeLogBean implements Parcelable {

	// 变动的描述总结
	public String orderItem;
	public String payPrice;
	// 变动的时间
	public long time;
	// 变动的方式
	public String payWay;
	// 变动的订单号
	public String transactionNo;
	// 订单金额
	public String orderMoney;
	// 返利币的金额
	public double couponMoney;
	// 真实支付的金额
	public String realMoney;
	// 订单来源
	public String fromApp;

	public EntityUserWalletChangeLogBean() {
	}

	/**
	 * Every key is read with an opt method, so nothing throws. Missing values become empty
	 * strings, 0 for create_datetime and NaN for coupon_money.
	 */
	public EntityUserWalletChangeLogBean(JSONObject jsonObject) {
		orderItem = StringUtil.format(jsonObject.optString("order_item"));
		payPrice = StringUtil.format(jsonObject.optString("pay_price"));
		time = jsonObject.optLong("create_datetime");
		payWay = StringUtil.format(jsonObject.optString("pay_way"));
		transactionNo = jsonObject.optString("transaction_no");
		orderMoney = jsonObject.optString("order_money");
		couponMoney = jsonObject.optDouble("coupon_money");
		realMoney = jsonObject.optString("real_money");
		fromApp = jsonObject.optString("from_app");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// fromApp is written before realMoney, so the reader in CREATOR must follow this write
		// sequence and not the declaration order.
		dest.writeString(this.orderItem);
		dest.writeString(this.payPrice);
		dest.writeLong(this.time);
		dest.writeString(this.payWay);
		dest.writeString(this.transactionNo);
		dest.writeString(this.orderMoney);
		dest.writeDouble(this.couponMoney);
		dest.writeString(this.fromApp);
		dest.writeString(this.realMoney);
	}

	public static final Parcelable.Creator<EntityUserWalletChangeLogBean> CREATOR = new EntityUserWalletChangeLogBeanCreator();
}
