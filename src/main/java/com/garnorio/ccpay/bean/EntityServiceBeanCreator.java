/*
 * Rebuilds platform service info from a Parcel as three strings read in the writer's order: title,
 * email, mobile. Reordering the reads would put values in the wrong fields.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**--------------
 * 平台服务信息的反序列化
 * 
 */
public class EntityServiceBeanCreator implements Parcelable.Creator<EntityServiceBean> {

	@Override
	public EntityServiceBean createFromParcel(Parcel source) {
		EntityServiceBean bean = new EntityServiceBean();
		bean.title = source.readString();
		bean.email = source.readString();
		bean.mobile = source.readString();
		return bean;
	}

	@Override
	public EntityServiceBean[] newArray(int size) {
		return new EntityServiceBean[size];
	}
}
