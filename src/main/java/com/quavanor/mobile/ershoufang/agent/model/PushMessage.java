/*
 * Represents one push message: content, title, read and delete flags, type, ids and timestamps.
 * Gson reads it from JSON, and Android components pass it as a Parcelable. writeToParcel and the
 * Parcel constructor move all eleven fields in one fixed order. PushMessageCreator, stored in
 * CREATOR and returned by getCreator, calls that constructor to rebuild instances. Unlike
 * HouseImage, it does not extend BaseModel.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushMessage implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel layout. The constructor below reads the same eleven values in
     * the same order, so a new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeLong(messageId);
        dest.writeInt(isDeleted);
        dest.writeInt(isRead);
        dest.writeLong(pushId);
        dest.writeInt(pushType);
        dest.writeInt(redirectId);
        dest.writeString(title);
        dest.writeLong(userId);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
    }

    public PushMessage() {
    }

    /**
     * Each read must match the type written at that position. For example, redirectId was written
     * with writeInt and is read with readInt, and one misplaced read shifts every later field.
     */
    protected PushMessage(Parcel in) {
        content = in.readString();
        messageId = in.readLong();
        isDeleted = in.readInt();
        isRead = in.readInt();
        pushId = in.readLong();
        pushType = in.readInt();
        redirectId = in.readInt();
        title = in.readString();
        userId = in.readLong();
        createTime = in.readLong();
        updateTime = in.readLong();
    }

    /**
     * Android finds the Parcelable creator through this public static field named CREATOR.
     */
    public static final Creator<PushMessage> CREATOR = new PushMessageCreator();

    @SerializedName("content")
    private String content;
    /**
     * The JSON key id maps onto messageId, so the payload name differs from the Java name.
     */
    @SerializedName("id")
    private long messageId;
    @SerializedName("isDeleted")
    private int isDeleted;

    /**
     * 0 未读
     * 1 已读
     */
    @SerializedName("isRead")
    private int isRead;
    @SerializedName("pushId")
    private long pushId;

    /**
     * 2 房源审核
     */
    @SerializedName("pushType")
    private int pushType;
    @SerializedName("redirectId")
    private int redirectId;
    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private long userId;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateTime")
    private long updateTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getPushId() {
        return pushId;
    }

    public void setPushId(long pushId) {
        this.pushId = pushId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(int redirectId) {
        this.redirectId = redirectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the one shared CREATOR instance on every call.
     */
    public static Creator<PushMessage> getCreator() {
        return CREATOR;
    }
}
