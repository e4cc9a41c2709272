/*
 * Rebuilds AgentCounters from a Parcel through its protected constructor, and allocates typed
 * arrays for the Parcelable framework.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AgentCountersCreator implements Parcelable.Creator<AgentCounters> {
	public AgentCounters createFromParcel(Parcel source) {
		return new AgentCounters(source);
	}

	public AgentCounters[] newArray(int size) {
		return new AgentCounters[size];
	}
}
