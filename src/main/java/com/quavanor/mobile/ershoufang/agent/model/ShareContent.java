/*
 * Serializable sharing text: a title, a description, separate weibo and sms texts, and a url. It
 * has no baseId because it does not extend BaseModel.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareContent implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("weibo")
    public String weibo;
    @SerializedName("sms")
    public String sms;
    @SerializedName("url")
    public String url;
}
