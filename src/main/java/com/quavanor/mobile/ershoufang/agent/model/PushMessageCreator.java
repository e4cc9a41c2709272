/*
 * Rebuilds PushMessage objects from a Parcel and allocates PushMessage arrays for Android's
 * Parcelable machinery. The interface methods delegate to typed helpers.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PushMessageCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return readPushMessage(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public PushMessage readPushMessage(Parcel in) {
		return new PushMessage(in);
	}

	public PushMessage[] createArray(int size) {
		return new PushMessage[size];
	}
}
