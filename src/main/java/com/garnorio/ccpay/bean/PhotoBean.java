/*
 * Holds a photo's path, type, selection flag and label, and can be compared directly with a path
 * string.
 */
package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoBean implements Parcelable {

	public String path;
	public int type;
	public boolean checked;
	public String label;

	/**
	 * A String argument matches when it equals path, so path must be non-null in that case. Any
	 * other argument falls back to identity comparison.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof String) {
			return path.equals(o.toString());
		}
		return super.equals(o);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.path);
		dest.writeInt(this.type);
		// checked is written as an int: 1 for true, 0 for false.
		dest.writeInt(this.checked ? 1 : 0);
	}

	public static final Parcelable.Creator<PhotoBean> CREATOR = new PhotoBeanCreator();

}
