/*
 * Shows a two-level region picker backed by the local LitePal tables and returns the user's choice
 * to the caller. The left list holds the districts of one city and the right list the sections of
 * a district. onCreate finds the two lists first, then initData2 picks the city id and mode, and
 * bindListeners attaches the item click handlers; the views must exist before the data code and
 * handlers touch them. The selected positions live in static state on DistrictAdapter and
 * RegionListAdapter, which returnSelection reads to build the result. In auth mode only the
 * district list is shown at first and the result carries CityArea objects; otherwise it carries a
 * single display string.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.db.TableDistrict;
import com.quavanor.mobile.ershoufang.agent.db.TableSection;
import com.quavanor.mobile.ershoufang.agent.model.CityArea;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.DistrictAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.RegionListAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SelectRegionActivity extends TitleBarActivity {

    
    public static final String ACTION_SELECT_CITY = "ACT_SelectCity";
    
    ListView cityListView;
    ListView regionListView;
    
    DistrictAdapter cityAdapter = null;
    RegionListAdapter sectionAdapter = null;
    
    /**
     * Set from the is_from_auth extra. It switches the screen to single-list mode and changes both
     * back handling and the shape of the result.
     */
    boolean isFromAuth;
    
    /**
     * Rows of the left list, one per district of the current city, in the order the city returns
     * them. Indexes match DistrictAdapter positions.
     */
    List<CityArea> districtItems = new ArrayList<CityArea>();
    /**
     * Rows of the right list, filled with the sections of the first district on load. Indexes
     * match RegionListAdapter positions.
     */
    List<CityArea> sectionItems = new ArrayList<CityArea>();

    private long cityId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews3();
        initData2();
        bindListeners();
    }
    
    @Override
    public void bindTitleViews() {
        super.bindTitleViews();
        setLeftText("选择区域");
    }
  
    public void initViews3() {
        cityListView = (ListView) findViewById(R.id.list_view_city);
        regionListView = (ListView) findViewById(R.id.list_view_region);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_region;
    }
    
    
    /**
     * Every district in the local table, whatever its city. It is used only to tell whether any
     * region data has been stored yet.
     */
    private List<TableDistrict> districts;

    /**
     * 获取城市ID
     */
    public void initData2() {
        // The agent's saved city is the default, and a cityId extra overrides it; for example, a
        // saved 10 with no extra stays 10.
        cityId = AgentPrefs.getInstance().getAgentCityId();
        Intent intent = getIntent();
        if (intent != null) {
            isFromAuth = intent.getBooleanExtra("is_from_auth", false);
            cityId = intent.getLongExtra("cityId", cityId);
        }
        if (isFromAuth) {
            setLeftText("所在区域");
            cityListView.setBackgroundColor(getResources().getColor(R.color.white));
            regionListView.setVisibility(View.GONE);
            // The positions are static, so a selection left from an earlier use of this screen
            // would carry over. Setting both to -1 means nothing starts selected.
            DistrictAdapter.setSelectedPosition(-1);
            RegionListAdapter.setSelectedPosition(-1);
        } else {
            setLeftText("区域");
        }
        districts = DataSupport.findAll(TableDistrict.class);
        
        boolean noLocalData = districts == null || districts.size() <= 0;
        if (noLocalData) {
            onDistrictsEmpty();
        } else {
            loadDistricts();
        }
    }
    
    /**
     * 本地没有区域数据时调用，空实现，子类可重写
     */
    public void onDistrictsEmpty() {
        
    }

    /** 
     * 空实现，子类可重写
     */
    public void onRegionsLoaded(List<CityArea> regions) {
        
    }
    
    private void loadDistricts() {
        // Looks up one city row by id. If none matches, the district list stays empty and no
        // adapters are set, so both lists stay blank.
        List<TableCity> cities = DataSupport.where("cityid=?", cityId + "").limit(1).find(TableCity.class);
        TableCity city = cities != null && cities.size() > 0 ? cities.get(0) : null;
        List<TableDistrict> regionDistricts = city != null ? city.getDistricts() : new ArrayList<TableDistrict>();
        for (TableDistrict districtEntity : regionDistricts) {
            List<CityArea> cities2 = new ArrayList<CityArea>();
            CityArea district = new CityArea();
            // Only the id and the name are copied, and the district id is kept in PId.
            district.setPId(districtEntity.getDistrictId());
            district.setName(districtEntity.getDistrictName());
            districtItems.add(district);
        }
        if (districtItems != null && districtItems.size() > 0) {
            cityAdapter = new DistrictAdapter(this, districtItems, isFromAuth);
            cityListView.setAdapter(cityAdapter);
            sectionItems.clear();
            // The right list starts with the sections of the first district, which is found again
            // by its id through the district table.
            List<TableSection> sections = DataSupport.where("districtId=?", districtItems.get(0).getPId() + "")
                    .limit(1).find(TableDistrict.class).get(0).getSections();
            for (TableSection section2 : sections) {
                CityArea section1 = new CityArea();
                section1.setPId(section2.getSectionId());
                section1.setName(section2.getSectionName());
                sectionItems.add(section1);
            }
            sectionAdapter = new RegionListAdapter(this, sectionItems);
            regionListView.setAdapter(sectionAdapter);
        }
    }

    public void bindListeners() {
        cityListView.setOnItemClickListener(new RegionDistrictClickListener(this));
        regionListView.setOnItemClickListener(new RegionItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        if (isFromAuth) {
            // In auth mode, back first returns from a shown section list to the district list.
            // Only when the district list is already showing does the screen close normally,
            // without a result.
            if (cityListView.getVisibility() == View.GONE && regionListView.getVisibility() == View.VISIBLE) {
                setLeftText("所在区域");
                cityListView.setVisibility(View.VISIBLE);
                regionListView.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        } else {
            // Outside auth mode, back never just closes the screen; it always ends with a result
            // through returnSelection.
            returnSelection();
        }
    }
    
    final void returnSelection() {
        Intent intent = new Intent();
        CityArea district = null;
        int districtPosition = DistrictAdapter.getSelectedPosition();
        // A position counts only if it lies in 0..size-1. With 5 districts, both -1 and 5 leave
        // district null.
        if (districtItems != null && districtItems.size() > districtPosition && districtPosition >=0) {
            district = districtItems.get(districtPosition);
        }
        CityArea section = null;
        int sectionPosition = RegionListAdapter.getSelectedPosition();
        if (sectionItems != null && sectionItems.size() > sectionPosition && sectionPosition >= 0) {
            section = sectionItems.get(sectionPosition);
        }
        if (isFromAuth) {
            // In auth mode, a missing selection, or one whose getCityId is negative, is replaced
            // by an empty CityArea, so the caller always gets both extras.
            if (district == null || district.getCityId() < 0) {
                district = new CityArea();
            }
            if (section == null || section.getCityId() < 0) {
                section = new CityArea();
            }
            intent.putExtra("selected_region", district);
            intent.putExtra("selected_district", section);
        } else {
            // The label starts with the district name and adds the section name unless section
            // position 0 is chosen. District A with section B at position 2 gives AB, while
            // position 0 gives just A. If either selection is missing, the label is 不限. The chosen
            // ids are also stored statically on both adapters.
            if (district != null && section != null) {
                DistrictAdapter.setSelectedId(district.getCityId());
                String districtName = "";
                if (district != null) {
                    districtName = district.getName();
                }
                RegionListAdapter.setSelectedId(section.getCityId());
                if (RegionListAdapter.getSelectedPosition() != 0) {
                    if (section != null) {
                        districtName += section.getName();
                    }
                }
                intent.putExtra("selected_region", districtName);
            } else {
                intent.putExtra("selected_region", "不限");
            }
        }
        // -1 equals Activity.RESULT_OK, so callers see a successful result in every branch.
        setResult(-1, intent);
        finish();
    }
    
}
