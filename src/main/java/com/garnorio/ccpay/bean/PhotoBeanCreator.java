/*
 * Rebuilds a photo bean from a Parcel in this order: path, type, then the checked flag.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**--------------
 * 照片的反序列化
 * 
 */
public class PhotoBeanCreator implements Parcelable.Creator<PhotoBean> {

	@Override
	public PhotoBean createFromParcel(Parcel source) {
		PhotoBean bean = new PhotoBean();
		bean.path = source.readString();
		bean.type = source.readInt();
		// The flag travels as an int; 1 means checked and any other value means not checked.
		bean.checked = source.readInt() == 1;
		return bean;
	}

	@Override
	public PhotoBean[] newArray(int size) {
		return new PhotoBean[size];
	}
}
