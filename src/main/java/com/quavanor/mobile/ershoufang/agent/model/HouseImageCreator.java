/*
 * Rebuilds HouseImage objects from a Parcel and allocates HouseImage arrays for Android's
 * Parcelable machinery. The interface methods delegate to typed helpers.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HouseImageCreator implements Parcelable.Creator  {
	@Override
	public Object createFromParcel(Parcel source) {
		return readHouseImage(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public HouseImage readHouseImage(Parcel in) {
		return new HouseImage(in);
	}

	public HouseImage[] createArray(int size) {
		return new HouseImage[size];
	}
}
