/*
 * Holds the platform's service contact details (title, email and mobile), parsed from JSON and
 * carried as a Parcelable.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**--------------
 * 
 * 用以存放平台服务信息的数据
 * 
 */
public class EntityServiceBean implements Parcelable {

	// 标题
	public String title;
	// 邮箱
	public String email;
	// 手机号码
	public String mobile;

	public EntityServiceBean() {
	}

	/**
	 * Missing keys become empty strings through optString; EntityOrderInfoBean passes its
	 * service_info.ccplay object here.
	 */
	public EntityServiceBean(JSONObject jsonObject) {
		title = jsonObject.optString("title");
		email = jsonObject.optString("email");
		mobile = jsonObject.optString("mobile");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as three strings, in the order the reader must follow.
		dest.writeString(this.title);
		dest.writeString(this.email);
		dest.writeString(this.mobile);
	}

	public static final Parcelable.Creator<EntityServiceBean> CREATOR = new EntityServiceBeanCreator();
}
