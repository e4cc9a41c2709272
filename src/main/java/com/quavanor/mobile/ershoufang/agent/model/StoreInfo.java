/*
 * Serializable store record with an int id, a name and an address, private behind getters and
 * setters; it does not extend BaseModel.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 经纪人门店信息
 */
public class StoreInfo implements Serializable {

    @SerializedName("storeId")
    private int storeId;
    @SerializedName("storeName")
    private String storeName;
    /**
     * The server key is "storeAdd", and only the annotation ties it to storeAddress. Renaming the
     * field does not affect parsing, but changing the key does.
     */
    @SerializedName("storeAdd")
    private String storeAddress;

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
