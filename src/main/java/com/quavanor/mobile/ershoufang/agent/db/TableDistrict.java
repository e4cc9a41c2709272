/*
 * Persists one district and, before its own row, each of its sections stamped with districtId, the
 * column getSections queries on when the district is read back. cityId is written only by
 * TableCity.save, which is why its setter is package-private.
 */
package com.quavanor.mobile.ershoufang.agent.db;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * A cached district of a city (cityId is the parent). Saving it saves its sections.
 */
public class TableDistrict extends DataSupport {
    private long districtId;
    private String districtName;
    private long cityId;
    private List<TableSection> sections;

    public long getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    void setCityId(long cityId) {
        this.cityId = cityId;
    }

    /** A district read from the database reads its sections by its district id on first call. */
    public List<TableSection> getSections() {
        if (sections == null && isSaved()) {
            sections = DataSupport.where("districtId = ?", "" + districtId).find(TableSection.class);
        }
        return sections;
    }

    @Override
    public synchronized boolean save() {
        if (sections != null) {
            for (TableSection section : sections) {
                // Copied first; a section saved with a stale districtId would not be found by
                // getSections.
                section.setDistrictId(districtId);
                section.save();
            }
        }
        return super.save();
    }
}
