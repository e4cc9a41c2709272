/*
 * Persists a city together with the whole tree below it. The save override stamps each district
 * with the city's id before saving it, and getDistricts later queries on that same column. Reading
 * back is lazy, one query per level on first access, so a loaded city's districts stay null until
 * asked for.
 */
package com.quavanor.mobile.ershoufang.agent.db;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * A cached city, also the element of GET /agent/city/{cityId}'s answer (cityId, cityName, districts).
 * Saving it saves its districts and their sections.
 */
public class TableCity extends DataSupport {
    private long cityId;
    private String cityName;
    private List<TableDistrict> districts;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /** A city read from the database reads its districts by its city id on first call. */
    public List<TableDistrict> getDistricts() {
        if (districts == null && isSaved()) {
            // The id is turned into text because LitePal's where takes string arguments.
            districts = DataSupport.where("cityId = ?", "" + cityId).find(TableDistrict.class);
        }
        return districts;
    }

    public void setDistricts(List<TableDistrict> districts) {
        this.districts = districts;
    }

    @Override
    public synchronized boolean save() {
        if (districts != null) {
            for (TableDistrict district : districts) {
                // The id is copied down because the district row, not the list, carries the link;
                // the districts' own save results are not checked, and only the city's result is
                // returned.
                district.setCityId(cityId);
                district.save();
            }
        }
        return super.save();
    }
}
