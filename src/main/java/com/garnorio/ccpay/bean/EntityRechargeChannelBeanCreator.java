/*
 * Rebuilds recharge channel beans from a Parcel by reading four strings.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**--------------
 * 充值渠道的反序列化
 * 
 */
public class EntityRechargeChannelBeanCreator implements Parcelable.Creator<EntityRechargeChannelBean> {

	@Override
	public EntityRechargeChannelBean createFromParcel(Parcel source) {
		EntityRechargeChannelBean bean = new EntityRechargeChannelBean();
		// The reads must follow the order the writer used: id, name, code, icon. A different order
		// would swap the fields.
		bean.id = source.readString();
		bean.name = source.readString();
		bean.code = source.readString();
		bean.icon = source.readString();
		return bean;
	}

	@Override
	public EntityRechargeChannelBean[] newArray(int size) {
		return new EntityRechargeChannelBean[size];
	}
}
