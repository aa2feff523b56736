/*
 * Describes one payment channel by id, name, code and icon, read from a JSON object and written to
 * a Parcel as four strings.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**--------------
 * 用以存储充值渠道的数据
 * 
 */
public class EntityRechargeChannelBean implements Parcelable {

	// 支付渠道ID
	public String id;
	// 支付渠道名称
	public String name;
	// 支付渠道码
	public String code;
	// 支付渠道图片
	public String icon;

	public EntityRechargeChannelBean() {
	}

	/**
	 * optString gives an empty string for any missing key, so an incomplete channel entry does not
	 * throw.
	 */
	public EntityRechargeChannelBean(JSONObject jsonObject) {
		id = jsonObject.optString("id");
		name = jsonObject.optString("name");
		code = jsonObject.optString("code");
		icon = jsonObject.optString("icon");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// CREATOR has to read the four strings back in this same order.
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.code);
		dest.writeString(this.icon);
	}

	public static final Parcelable.Creator<EntityRechargeChannelBean> CREATOR = new EntityRechargeChannelBeanCreator();
}
