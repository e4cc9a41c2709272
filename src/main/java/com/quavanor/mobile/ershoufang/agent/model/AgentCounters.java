/*
 * Holds two agent counters and passes them between Android components as a Parcelable.
 * writeToParcel writes both ints, and the Parcel constructor reads them back in the same order.
 * CREATOR hands the Parcel to that constructor through AgentCountersCreator.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @description 经纪人计数器，如未读消息，预约数等
 */
public class AgentCounters implements Parcelable {

    public static final Parcelable.Creator<AgentCounters> CREATOR = new AgentCountersCreator();

    @SerializedName("yuyueCount")
    private int yuyueCount;
    @SerializedName("unReadMesCount")
    private int unReadMesCount;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order matters: yuyueCount goes first, then unReadMesCount. Swapping the writes without
     * swapping the reads would put each value into the other field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.yuyueCount);
        dest.writeInt(this.unReadMesCount);
    }

    public AgentCounters() {
    }

    /**
     * Called by AgentCountersCreator, and must read the ints in the order writeToParcel wrote
     * them.
     */
    protected AgentCounters(Parcel in) {
        this.yuyueCount = in.readInt();
        this.unReadMesCount = in.readInt();
    }

    public int getYuyueCount() {
        return yuyueCount;
    }

    public void setYuyueCount(int yuyueCount) {
        this.yuyueCount = yuyueCount;
    }

    public int getUnReadMesCount() {
        return unReadMesCount;
    }

    public void setUnReadMesCount(int unReadMesCount) {
        this.unReadMesCount = unReadMesCount;
    }

    public static Parcelable.Creator<AgentCounters> getCreator() {
        return CREATOR;
    }
}
