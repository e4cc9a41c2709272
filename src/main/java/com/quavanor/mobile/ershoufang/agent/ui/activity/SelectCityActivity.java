/*
 * Lets the agent pick a city, either to set the app's selected city or, in auth mode, as the first
 * step of choosing a city, region and district. onCreate reads the cityId and is_from_auth extras,
 * binds views, sets the title and calls loadCities. loadCities fills the shared cityList from the
 * local LitePal table or asks AgentApi for the list. A tapped city goes to selectCity: outside
 * auth mode it stores the city id and opens the main screen. In auth mode it opens
 * SelectRegionActivity for a result, which onActivityResult wraps with the chosen city and returns
 * to the caller.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.model.CityArea;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.CityAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SelectCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final String SELECT_CITY_ACTION = "ACT_SelectCity";
    private static final int REQUEST_SELECT_REGION = 10001;
    /**
     * 选择城市
     */
    @Bind(R.id.list_view_city) ListView mListView ;
    @Bind(R.id.ll_no_data) LinearLayout mNoDataLayout ;
    @Bind(R.id.tv_no_data) TextView mNoDataTV;

    /**
     * Created on the first showCityList(true) and reused after that; later calls only replace its
     * data.
     */
    private CityAdapter adapter = null;
    private long currentCityId ;
    private long selectedCityId ;
    TableCity selectedCity;
    List<TableCity> cityList = new ArrayList<TableCity>();
    boolean fromAuth = false;//是否是从认证页面进来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        Intent intent = getIntent();
        if(intent!=null){
            selectedCityId = intent.getLongExtra("cityId", selectedCityId);
            fromAuth = intent.getBooleanExtra("is_from_auth", false);
        }
        ButterKnife.bind(this);
        initTitle();
        initListeners();
        // Replaces the value taken from the intent extra with the stored agent city id.
        selectedCityId = AgentPrefs.getInstance().getAgentCityId();
        loadCities();

    }

    public void initTitle(){
        currentCityId = AgentPrefs.getInstance().getSelectedCityId();
        if(fromAuth){
            titleBar.setTitleContent("所在城市");
        }else{
            titleBar.setTitleContent("选择城市");
        }
    }
    public void initListeners(){
        mListView.setOnItemClickListener(this);

    }
    protected void goToMain(){
        Intent intent = new Intent();
        intent.setClass(this,AgentMainActivity.class);
        startActivity(intent);
        finish();
    }
    protected void goToSelectRegion(long cityId){
        Intent intent = new Intent();
        intent.setClass(this,SelectRegionActivity.class);
        intent.putExtra("cityId",cityId);
        intent.putExtra("is_from_auth", fromAuth);
        startActivityForResult(intent,REQUEST_SELECT_REGION);
    }
    /**
     * 获取城市列表
     */
    private void loadCities(){
        // The local table is read in both modes, but auth mode ignores its rows. cityList is
        // cleared first so no earlier entries remain.
        List<TableCity> cities = DataSupport.findAll(TableCity.class);
        cityList.clear();
        // Auth mode always fetches from the server. Otherwise the server is asked only when the
        // local table gives no rows.
        if(fromAuth){
            AgentApi.getInstance().getCityList(new SelectCityLoadCallback(this),0L);
        }else{
            if(cities!=null){
                cityList.addAll(cities);
            }
            if(cityList!=null&&cityList.size()>0){
                showCityList(true);
            }else {
                AgentApi.getInstance().getCityList(new SelectCityReloadCallback(this), 0L);
            }
        }

    }
    /**
     * true shows the list, hides the no-data layout and refreshes the adapter from cityList; false
     * does the opposite.
     */
    final void showCityList(boolean toShow){
        if(toShow){
            mListView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
            if(adapter==null){
                adapter = new CityAdapter(this,cityList,currentCityId);
                mListView.setAdapter(adapter);
            }else{
                adapter.replaceAll(cityList);
                adapter.notifyDataSetChanged();
            }
            mListView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        }else{
            mListView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TableCity city = (TableCity)parent.getItemAtPosition(position);
        selectCity(city);

    }
    /**
     * If the city is already in the local table, the next screen opens at once (outside auth, with
     * the city stored as the selected one). Otherwise the list is fetched with CitySaveCallback.
     */
    private void selectCity(TableCity city){
        // This local list shadows the field, so the query leaves the displayed cityList untouched.
        // A non-empty result means the city is already stored locally.
        List<TableCity> cityList = DataSupport.where("cityId = ?", "" + city.getCityId())
                .find(TableCity.class);
        if(cityList.size()>0){
            dismissProgressDialog();
            if(fromAuth){
                // Kept because onActivityResult builds the returned city from it; no other path
                // sets it.
                selectedCity = city;
                goToSelectRegion(city.getCityId());
            }else{
                AgentPrefs.getInstance().setSelectedCityId(city.getCityId());
                goToMain();
            }

        }else{
            // The city is not stored locally yet, so CitySaveCallback receives both this activity
            // and the tapped city to handle the reply.
            AgentApi.getInstance().getCityList(new CitySaveCallback(this,city),city.getCityId());

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the region request with data attached is handled; anything else
        // leaves this screen open.
        if(resultCode == RESULT_OK && requestCode == REQUEST_SELECT_REGION && data!=null){
            // Any exception while building the result is logged and skipped, and finish still
            // runs. In that case the screen closes without setResult having been called.
            try {
                Intent intent = new Intent();
                CityArea city = new CityArea();
                city.setCityId(selectedCity.getCityId());
                city.setName(selectedCity.getCityName());
                intent.putExtra("selected_city",city);
                intent.putExtra("selected_region",data.getSerializableExtra("selected_region"));
                intent.putExtra("selected_district",data.getSerializableExtra("selected_district"));
                setResult(RESULT_OK,intent);
            } catch (Exception e) {
                LogUtils.logError("SelectCity", e.toString());
            }
            finish();
        }
    }
}
