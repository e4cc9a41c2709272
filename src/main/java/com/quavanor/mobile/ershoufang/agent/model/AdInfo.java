/*
 * Gson model that pairs one TableAd from the "adItem" key with a list of long city ids from
 * "cityIds", plus the baseId inherited from BaseModel.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.quavanor.mobile.ershoufang.agent.db.TableAd;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdInfo extends BaseModel {

    @SerializedName("adItem")
    public TableAd                       adItem;
    @SerializedName("cityIds")
    public ArrayList<Long>               cityIds;
}
