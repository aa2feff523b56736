/*
 * Holds one order's details together with the support contact info and the list of payment
 * channels, built from a server JSON response and passed between Android components as a
 * Parcelable. The JSON constructor fills the nested EntityServiceBean and
 * EntityRechargeChannelBean objects. writeToParcel and the Parcel constructor must keep the same
 * field order, because Parcel reads are positional.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**--------------
 * 用来存储订单信息的数据
 * 
 */
public class EntityOrderInfoBean implements Parcelable {

	// 订单号
	public String transactionNo;
	// 支付价格
	public String payPrice;
	// 购买数量
	public String quantity;
	// 商品备注
	public String remark;
	// 充值用的用户名
	public String displayUserName;
	// 返利币信息
	public String rebateCoupon;
	// 折扣与否
	public boolean hasDiscount;
	// 服务信息
	public EntityServiceBean service;
	// 支付方式列表
	public List<EntityRechargeChannelBean> channels = new ArrayList<EntityRechargeChannelBean>();
	/**
	 * Not read from JSON, so it stays false after the JSON constructor; it is still carried
	 * through the Parcel.
	 */
	public boolean enabled;
	// 是否有返利币
	public boolean hasCoupon;

	public String productId;
	/**
	 * Optional order fields: a missing productId gives an empty string, a missing discountRate
	 * gives 0 and a missing discountPrice gives NaN.
	 */
	public double discountPrice;
	public int discountRate;

	public EntityOrderInfoBean() {
	}

	/**
	 * Throws JSONException if a required key is absent. Required keys are service_info.ccplay,
	 * order_info and its six string fields, and one channel array whose elements must all be
	 * objects; has_coupon and the discount fields may be missing.
	 */
	public EntityOrderInfoBean(JSONObject object) throws JSONException {
		hasCoupon = object.optBoolean("has_coupon");
		JSONObject serviceObject = object.getJSONObject("service_info").getJSONObject("ccplay");
		service = new EntityServiceBean(serviceObject);
		JSONArray channelArray;
		// pay_channels wins when present; recharge_channels is read only in its absence, and it is
		// then required.
		if (object.has("pay_channels")) {
			channelArray = object.getJSONArray("pay_channels");
		} else {
			channelArray = object.getJSONArray("recharge_channels");
		}
		for (int i = 0; i < channelArray.length(); i++) {
			channels.add(new EntityRechargeChannelBean(channelArray.getJSONObject(i)));
		}
		JSONObject orderObject = object.getJSONObject("order_info");
		transactionNo = orderObject.getString("transactionNo");
		payPrice = orderObject.getString("payPrice");
		remark = orderObject.getString("remark");
		quantity = orderObject.getString("quantity");
		displayUserName = orderObject.getString("displayUserName");
		rebateCoupon = orderObject.getString("rebateCoupon");

		productId = orderObject.optString("productId");
		discountRate = orderObject.optInt("discountRate");
		discountPrice = orderObject.optDouble("discountPrice");
		// A missing discountPrice gives NaN, and NaN > 0 is false, so hasDiscount is false; a
		// discountPrice of 8.5 makes it true.
		hasDiscount = discountPrice > 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads these back in exactly this order, so a new field must go in
		// at the same position in both methods.
		dest.writeParcelable(this.service, flags);
		dest.writeTypedList(this.channels);
		dest.writeString(this.transactionNo);
		dest.writeString(this.payPrice);
		dest.writeString(this.productId);
		dest.writeString(this.remark);
		dest.writeString(this.quantity);
		dest.writeByte(enabled ? (byte) 1 : (byte) 0);
		dest.writeString(this.displayUserName);
		dest.writeString(this.rebateCoupon);
		dest.writeDouble(this.discountPrice);
		dest.writeInt(this.discountRate);
		dest.writeByte(this.hasCoupon ? (byte) 1 : (byte) 0);
		dest.writeByte(this.hasDiscount ? (byte) 1 : (byte) 0);
	}

	protected EntityOrderInfoBean(Parcel in) {
		this.channels = new ArrayList<EntityRechargeChannelBean>();
		this.service = in.readParcelable(EntityServiceBean.class.getClassLoader());
		this.channels = in.createTypedArrayList(EntityRechargeChannelBean.CREATOR);
		this.transactionNo = in.readString();
		this.payPrice = in.readString();
		this.productId = in.readString();
		this.remark = in.readString();
		this.quantity = in.readString();
		this.enabled = in.readByte() != 0;
		this.displayUserName = in.readString();
		this.rebateCoupon = in.readString();
		this.discountPrice = in.readDouble();
		this.discountRate = in.readInt();
		this.hasCoupon = in.readByte() != 0;
		this.hasDiscount = in.readByte() != 0;
	}

	/**
	 * Android reads this static field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<EntityOrderInfoBean> CREATOR = new EntityOrderInfoBeanCreator();
}
