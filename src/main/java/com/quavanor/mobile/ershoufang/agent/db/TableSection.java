/*
 * Stores one section as a LitePal row; districtId is its only link to a district and is written
 * solely by TableDistrict.save through the package-private setter.
 */
package com.quavanor.mobile.ershoufang.agent.db;

import org.litepal.crud.DataSupport;

/**
 * A cached section (business area) of a district (districtId is the parent).
 */
public class TableSection extends DataSupport {
    private long sectionId;
    private String sectionName;
    private long districtId;

    public long getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    void setDistrictId(long districtId) {
        this.districtId = districtId;
    }
}
