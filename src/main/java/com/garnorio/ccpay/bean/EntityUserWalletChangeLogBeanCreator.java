/*
 * Rebuilds a wallet change log entry from a Parcel, one field at a time.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**--------------
 * 用户钱包日志的反序列化
 * 
 */
public class EntityUserWalletChangeLogBeanCreator implements Parcelable.Creator<EntityUserWalletChangeLogBean> {

	@Override
	public EntityUserWalletChangeLogBean createFromParcel(Parcel source) {
		EntityUserWalletChangeLogBean bean = new EntityUserWalletChangeLogBean();
		bean.orderItem = source.readString();
		bean.payPrice = source.readString();
		// The reads mix strings, a long and a double, so their types and order must match the
		// writer exactly; one mismatch shifts every later field.
		bean.time = source.readLong();
		bean.payWay = source.readString();
		bean.transactionNo = source.readString();
		bean.orderMoney = source.readString();
		// couponMoney is the only double; the other amounts are read as strings.
		bean.couponMoney = source.readDouble();
		bean.fromApp = source.readString();
		bean.realMoney = source.readString();
		return bean;
	}

	@Override
	public EntityUserWalletChangeLogBean[] newArray(int size) {
		return new EntityUserWalletChangeLogBean[size];
	}
}
