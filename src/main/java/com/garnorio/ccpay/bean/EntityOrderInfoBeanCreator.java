/*
 * Rebuilds order info beans from a Parcel by handing the parcel to the bean's own Parcel
 * constructor; newArray returns an array of nulls.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**--------------
 * 订单信息的反序列化
 * 
 */
public class EntityOrderInfoBeanCreator implements Parcelable.Creator<EntityOrderInfoBean> {

	@Override
	public EntityOrderInfoBean createFromParcel(Parcel source) {
		return new EntityOrderInfoBean(source);
	}

	@Override
	public EntityOrderInfoBean[] newArray(int size) {
		return new EntityOrderInfoBean[size];
	}
}
