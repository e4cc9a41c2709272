/*
 * Lists houses for the agent's selected city, with a two-tab switch between property types, four
 * filter selectors and paged loading. onCreate binds the views, configures RefreshLayout, wires
 * the list, title-bar and filter listeners, and then selects the left tab. A tab click sets
 * propertyType to 1 or 2, empties the adapter and calls autoRefresh. onRefresh resets pageNo to 1
 * before loadHouses, while onLoadMore keeps the current page. loadHouses turns houseFilter into
 * JSON request parameters and passes the reply to HouseListCallback. Tapping a row opens
 * FddHouseDetailActivity with that row's house.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.SearchCondition;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.HouseListAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CascadePopupWindow;
import com.quavanor.mobile.ershoufang.agent.ui.widget.NoDataVie;
import com.quavanor.mobile.ershoufang.agent.ui.widget.RefreshLayout;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class FddHouseActivity extends BaseActivity
        implements View.OnClickListener,AdapterView.OnItemClickListener, RefreshLayout.OnRefreshListener {

    private static final String TAG = FddHouseDetailActivity.class.getSimpleName();

    @Bind(R.id.no_data_view) NoDataVie mNoDataView;
    @Bind(R.id.fdd_house_select_district_tv) TextView mSelectDistrictTv;
    @Bind(R.id.fdd_house_select_district_ll) LinearLayout mSelectDistrictLl;
    @Bind(R.id.fdd_house_select_price_tv) TextView mSelectPriceTv;
    @Bind(R.id.fdd_house_select_price_ll) LinearLayout mSelectPriceLl;
    @Bind(R.id.fdd_house_select_housetype_tv) TextView mSelectHousetypeTv;
    @Bind(R.id.fdd_house_select_housetype_ll) LinearLayout mSelectHousetypeLl;
    @Bind(R.id.fdd_house_select_sort_tv) TextView mSelectSortTv;
    @Bind(R.id.fdd_house_select_sort_ll) LinearLayout mSelectSortLl;
    @Bind(R.id.fdd_house_list_view) ListView mListView;
    @Bind(R.id.fdd_house_refresh_layout) RefreshLayout mRefreshLayout;

    CascadePopupWindow districtPopup;
    CascadePopupWindow pricePopup;
    CascadePopupWindow housetypePopup;
    CascadePopupWindow sortPopup;

    protected HouseListAdapter houseAdapter;

    /**
     * Numeric fields count as set only when greater than zero, and the keyword only when
     * non-empty. loadHouses leaves unset fields out of the request.
     */
    protected SearchCondition houseFilter = new SearchCondition();

    protected boolean loading = false;

    /**
     * Sent as pageNo; set to 1 on refresh and left unchanged by onLoadMore.
     */
    protected int pageNo = 1;
    /**
     * 1 for the left tab and 2 for the right tab. Any value above zero is sent as "property".
     */
    protected int propertyType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fdd_house);
        ButterKnife.bind(this);

        // The list allows pull-down refresh, dragging and load-more, and this activity receives
        // both refresh and load-more callbacks.
        mRefreshLayout.reset();
        mRefreshLayout.setLoadingComplete(false);
        mRefreshLayout.setLoadingMoreEnable(true);
        mRefreshLayout.setRefreshLayoutEnable(true);
        mRefreshLayout.setContentDragEnable(true);
        mRefreshLayout.setOnRefreshListListener(this);

        mListView.setOnItemClickListener(this);

        titleBar.setRadioTitles("业主在线","电话房源");
        titleBar.setRadioButtonOnClickListener(this);

        titleBar.setLeftImage(R.mipmap.icon_titlebar_back_yellow);

        titleBar.setRightImage(R.mipmap.icon_titlebar_search);
        // The search button gets its own listener that holds this activity.
        titleBar.setRightOnClickListener(new SearchHouseClickListener(this));

        houseAdapter = new HouseListAdapter(this);
        mListView.setAdapter(houseAdapter);
        // Filter clicks are wired before the left tab is selected.
        bindSelectorClicks();
        titleBar.selectLeftRadio();
    }

    /**
     * Each filter container gets its own listener, and each listener holds this activity.
     */
    private void bindSelectorClicks(){
        mSelectDistrictLl.setOnClickListener(new DistrictClickListener(this));
        mSelectPriceLl.setOnClickListener(new PriceClickListener(this));
        mSelectHousetypeLl.setOnClickListener(new HouseTypeClickListener(this));
        mSelectSortLl.setOnClickListener(new SortClickListener(this));
    }

    @Override
    public boolean onLoadMore() {
        LogUtils.logDebug(TAG, "onLoading()");
        loadHouses();
        return true;
    }

    @Override
    public boolean onRefresh() {
        pageNo = 1;
        LogUtils.logDebug(TAG, "onRefresh()");
        loadHouses();
        return true;
    }


    /**
     * Worked example: propertyType 2, districtId 5, beginPrice 0, endPrice 300 and an empty
     * keyword send cityId, property 2, districtId 5, endPrice 300, orderCondition, lat, lng,
     * pageSize 20 and the current pageNo. beginPrice is left out because it is 0.
     */
    protected void loadHouses(){
        JSONObject params = new JSONObject();
        int agentId = AgentPrefs.getInstance().getAgentId();
        long cityId = AgentPrefs.getInstance().getSelectedCityId();

        try {
            // cityId goes into every request, whatever the filter holds.
            params.put("cityId",cityId);

            if (propertyType > 0){
                params.put("property",propertyType);
            }
            if (houseFilter != null){
                if ( houseFilter.districtId > 0){
                    params.put("districtId", houseFilter.districtId);
                }
                if ( houseFilter.sectionId > 0){
                    params.put("sectionId", houseFilter.sectionId);
                }
                if ( houseFilter.beginPrice > 0){
                    params.put("beginPrice", houseFilter.beginPrice);
                }
                if ( houseFilter.endPrice > 0){
                    params.put("endPrice", houseFilter.endPrice);
                }
                if ( houseFilter.beginArea > 0){
                    params.put("beginArea", houseFilter.beginArea);
                }
                if ( houseFilter.endArea > 0){
                    params.put("endArea", houseFilter.endArea);
                }
                if ( houseFilter.houseModel > 0){
                    params.put("houseModel", houseFilter.houseModel);
                }
                if (!TextUtils.isEmpty(houseFilter.keyword)){
                    params.put("keyWord", houseFilter.keyword);
                }
                // The sort condition is sent without the positive-value check applied to the other
                // fields.
                params.put("orderCondition",houseFilter.sortCondition);

                // Latitude and longitude are read from preferences as strings and sent as they
                // are.
                String lat = AgentPrefs.getInstance().getLatitude();
                String lng = AgentPrefs.getInstance().getLongitude();

                params.put("lat",lat);
                params.put("lng",lng);
                // pageSize and pageNo sit inside the houseFilter null check, so a null filter
                // sends no paging keys.
                params.put("pageSize",20);
                params.put("pageNo",pageNo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

       AgentApi.getInstance().searchHouse(agentId,params,new HouseListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Left tab: owner listings, property type 1. The old rows are cleared before
            // autoRefresh, so results of the other type are not shown during the reload.
            case R.id.common_titlebar_nomal_middle_title_radio_group_left:
                AnalyticsEvents.trackEvent("event_id_fdd_house_owner");
                propertyType = 1;
                if (houseAdapter != null){
                    houseAdapter.clearHouses();
                    houseAdapter.notifyDataSetChanged();
                }

                mRefreshLayout.autoRefresh();
                break;
            // Right tab: property type 2, with the same clear-then-refresh sequence.
            case R.id.common_titlebar_nomal_middle_title_radio_group_right:
                AnalyticsEvents.trackEvent("event_id_fdd_house_call");
                propertyType = 2;
                if (houseAdapter != null){
                    houseAdapter.clearHouses();
                    houseAdapter.notifyDataSetChanged();
                }
                mRefreshLayout.autoRefresh();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsEvents.trackEvent("event_id_fdd_house_detail");
        // The house at the tapped position is passed under the extra key extra_house_item_vo.
        Intent intent = new Intent(this,FddHouseDetailActivity.class);
        intent.putExtra("extra_house_item_vo",houseAdapter.getHouse(position));
        startActivity(intent);

    }
}
