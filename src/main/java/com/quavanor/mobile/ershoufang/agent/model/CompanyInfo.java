/*
 * Pairs a company id with its name for Gson mapping. It implements Serializable so that Java
 * serialization can write it, and unlike most models here it does not extend BaseModel.
 */
package com.quavanor.mobile.ershoufang.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyInfo implements Serializable {

    /**
     * This id is an int, narrower than the long ids used in the other models.
     */
    @SerializedName(value = "companyId")
    private int companyId;
    @SerializedName(value = "companyName")
    private String companyName;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}
