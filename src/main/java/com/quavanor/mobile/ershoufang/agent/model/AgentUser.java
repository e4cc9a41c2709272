/*
 * Gson model of a user's basic identity: id, name, gender, phone, IM id and photo, alongside three
 * int type constants. AgentProfile's copy constructor copies all six fields, so a field added here
 * is carried across only if that constructor copies it too.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class AgentUser extends BaseModel {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    /**
     * 用户Id
     */
    @SerializedName("userId")
    public long             userId;
    /**
     * 昵称
     */
    @SerializedName("name")
    public String           name;
    /**
     * 性别
     */
    @SerializedName("gender")
    public int              gender;
    /**
     * 手机号码
     */
    @SerializedName("phone")
    public String           phone;

    /**
     * 环信Id
     */
    @SerializedName("imId")
    public String         imId;
    /**
     * 头像
     */
    @SerializedName("photo")
    public String         photo;
}
