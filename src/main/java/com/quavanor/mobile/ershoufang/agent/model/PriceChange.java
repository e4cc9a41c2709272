/*
 * Gson model of one price change; changeTime -1 and null prices mark values not given, and prices
 * stay strings exactly as sent.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

public class   PriceChange extends BaseModel {

    @SerializedName("changeTime")
    public long   changeTime   = -1;
    @SerializedName("price")
    public String price        = null;
    @SerializedName("beforePrice")
    public String beforePrice = null;
    @SerializedName("durPrice")
    public String durPrice = null;
    @SerializedName("upOrDown")
    public int    upOrDown     = 0;
}
