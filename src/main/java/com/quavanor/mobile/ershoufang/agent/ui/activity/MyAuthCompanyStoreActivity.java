/*
 * Collects an agent's area, company and store as three dependent choices and returns them
 * together. Each row starts a picker for a result: SelectCityActivity, then MyAuthCompanyActivity
 * with the city id, then MyAuthStoreActivity with city, company and area. onActivityResult stores
 * what comes back. A new city clears company and store, and a changed company clears the store.
 * Done checks that all three are set and, if any picker answered, hands them back to the caller.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.CityArea;
import com.quavanor.mobile.ershoufang.agent.model.CompanyInfo;
import com.quavanor.mobile.ershoufang.agent.model.StoreInfo;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;

public class MyAuthCompanyStoreActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = MyAuthCompanyStoreActivity.class.getSimpleName();
    /**
     * Distinct request codes let onActivityResult tell which picker answered.
     */
    private static final int REQUEST_CITY = 10000;
    private static final int REQUEST_COMPANY = 10001;
    private static final int REQUEST_STORE = 10002;

    @Bind(R.id.rl_region)
    RelativeLayout rlRegion;
    @Bind(R.id.rl_company)
    RelativeLayout rlCompany;
    @Bind(R.id.rl_store)
    RelativeLayout rlStore;
    @Bind(R.id.btn_done)
    Button btnDone;

    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_store)
    TextView tvStore;

    /**
     * Only city is required by validateInput; region and district may be null and are then left
     * out of refreshRegion's text.
     */
    private CityArea city, region, district;
    private CompanyInfo company;
    private StoreInfo store;

    /**
     * Becomes true once any picker returns RESULT_OK with data, even if the same value was picked
     * again; done only sets a result when this is true.
     */
    private boolean resultChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_info_auth_company_store);
        // Views must be bound before initListeners and refreshViews, which use them directly.
        ButterKnife.bind(this);

        titleBar.setLeftTitle("\u516c\u53f8\u95e8\u5e97");

        // 初始化界面数据
        readIntent();
        initListeners();
        // Shows whatever values the Intent supplied; a null value shows as empty text.
        refreshViews();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            city = (CityArea) intent.getSerializableExtra("city");
            region = (CityArea) intent.getSerializableExtra("region");
            district = (CityArea) intent.getSerializableExtra("district");
            company = (CompanyInfo) intent.getSerializableExtra("company");
            store = (StoreInfo) intent.getSerializableExtra("store");
        }
    }

    public void initListeners() {
        rlRegion.setOnClickListener(this);
        rlCompany.setOnClickListener(this);
        rlStore.setOnClickListener(this);

        btnDone.setOnClickListener(this);
    }

    protected void refreshViews() {
        refreshRegion();
        refreshCompany();
        refreshStore();

        btnDone.setVisibility(View.VISIBLE);
    }

    private void refreshStore() {
        // 门店信息
        if (store != null) {
            tvStore.setText(store.getStoreName());
        } else {
            tvStore.setText(null);
        }
    }

    private void refreshCompany() {
        // 公司信息
        if (company != null) {
            tvCompany.setText(company.getCompanyName());
        } else {
            tvCompany.setText(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_region:
                openCityPage();
                break;
            case R.id.rl_company:
                openCompanyPage();
                break;
            case R.id.rl_store:
                openStorePage();
                break;
            case R.id.btn_done:
                // When no picker answered, the activity finishes without setting a result, so the
                // caller receives RESULT_CANCELED.
                if (validateInput()) {
                    if (resultChanged) {
                        Intent intent = new Intent();
                        intent.putExtra("city", city);
                        intent.putExtra("region", region);
                        intent.putExtra("district", district);
                        intent.putExtra("company", company);
                        intent.putExtra("store", store);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks city, company and store in that order and stops at the first one missing, showing its
     * fixed message as a long toast. For example, with a city but no company, only the company
     * message appears.
     */
    private boolean validateInput() {
        if (city == null) {
            createProgressDialog("\u8bf7\u9009\u62e9\u60a8\u7684\u533a\u57df");
        } else if (company == null) {
            createProgressDialog("\u8bf7\u586b\u5199\u60a8\u7684\u516c\u53f8");
        } else if (store == null) {
            createProgressDialog("\u8bf7\u586b\u5199\u60a8\u7684\u95e8\u5e97");
        } else {
            return true;
        }

        return false;
    }

    private void openCompanyPage() {
        try {
            // The company search is scoped to a city id, so without a city only a prompt is shown.
            if (city != null) {
                Intent intent = new Intent(this, MyAuthCompanyActivity.class);
                // The current company is passed as well, so the search page opens with its name
                // filled in and searched.
                intent.putExtra("city_id", city.getCityId());
                intent.putExtra("company", company);
                startActivityForResult(intent, REQUEST_COMPANY);
            } else {
                createProgressDialog("\u8bf7\u9009\u62e9\u60a8\u7684\u533a\u57df");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openStorePage() {
        try {
            // Requires a company with a non-empty name; its id is not checked, so a company with
            // id 0 still passes.
            if (company != null && !TextUtils.isEmpty(company.getCompanyName())) {
                Intent intent = new Intent(this, MyAuthStoreActivity.class);
                intent.putExtra("city_id", city.getCityId());
                intent.putExtra("company_id", company.getCompanyId());
                intent.putExtra("region", region);
                intent.putExtra("district", district);
                intent.putExtra("store", store);
                intent.putExtra("company", company);
                startActivityForResult(intent, REQUEST_STORE);
            } else {
                // The prompt depends on whether a city exists; for example, a city but no company
                // asks for the company.
                if (city == null) {
                    createProgressDialog("\u8bf7\u9009\u62e9\u6240\u5728\u57ce\u5e02");
                } else {
                    createProgressDialog("\u8bf7\u586b\u5199\u60a8\u7684\u6240\u5728\u516c\u53f8");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openCityPage() {
        try {
            Intent intent = new Intent(this, SelectCityActivity.class);
            // Sent as 0 when no city has been chosen yet.
            intent.putExtra("cityId", city != null ? city.getCityId() : 0L);
            intent.putExtra("save_city_to_sp", false);
            intent.putExtra("is_need_localtion", false);
            intent.putExtra("is_from_auth", true);
            startActivityForResult(intent, REQUEST_CITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -----------数据接口
    protected String getCompanyName() {
        // Each getter dereferences its field directly, so company or store must be non-null, as it
        // is after validateInput returns true.
        return company.getCompanyName();
    }

    protected int getCompanyId() {
        return company.getCompanyId();
    }

    protected String getStoreName() {
        return store.getStoreName();
    }

    protected int getStoreId() {
        return store.getStoreId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results leave every field as it was.
        if (RESULT_OK == resultCode && data != null) {
            resultChanged = true;
            if (requestCode == REQUEST_CITY) {
                // A result without selected_city changes nothing. Otherwise region and district
                // are replaced even when absent, which makes them null.
                CityArea tmpCity = (CityArea) data.getSerializableExtra("selected_city");
                if (tmpCity != null) {
                    city = tmpCity;
                    region = (CityArea) data.getSerializableExtra("selected_region");
                    district = (CityArea) data.getSerializableExtra("selected_district");
                    refreshRegion();
                    // Company and store were chosen within the old city, so both are dropped.
                    company = null;
                    refreshCompany();
                    store = null;
                    refreshStore();
                }
            } else if (requestCode == REQUEST_COMPANY) {
                CompanyInfo tmpCompany = (CompanyInfo) data.getSerializableExtra("company_entity");
                if (tmpCompany != null) {
                    // The store is cleared only when the company changed: a different id, or, for
                    // id 0, a different or empty name. For example, current id 5 and returned id 5
                    // keep the existing company object and store, and the returned name is
                    // ignored.
                    if (company != null) {
                        if (tmpCompany.getCompanyId() != company.getCompanyId()) {
                            company = tmpCompany;
                            store = null;
                            refreshStore();
                        } else if (tmpCompany.getCompanyId() == 0) {
                            // 同为新建公司时按名称判断是否变化
                            if (!TextUtils.isEmpty(tmpCompany.getCompanyName())) {
                                if (!tmpCompany.getCompanyName().equals(company.getCompanyName())) {
                                    company = tmpCompany;
                                    store = null;
                                    refreshStore();
                                }
                            } else {
                                company = tmpCompany;
                                store = null;
                                refreshStore();
                            }
                        }
                    } else {
                        company = tmpCompany;
                        store = null;
                        refreshStore();
                    }
                } else {
                    // Reached when the result has no company_entity: company becomes null and the
                    // store is cleared too.
                    company = tmpCompany;
                    store = null;
                    refreshStore();
                }
                // Runs for every company result, after any replacement above.
                refreshCompany();
            } else if (requestCode == REQUEST_STORE) {
                // Replaced unconditionally, so a missing store_entity sets store to null.
                store = (StoreInfo) data.getSerializableExtra("store_entity");
                refreshStore();
            }
        }
    }

    /**
     * Joins the non-empty names of city, region and district, putting the fixed separator only
     * between parts. For example, city and district alone give two names with one separator.
     */
    private void refreshRegion() {
        StringBuilder builder = new StringBuilder();
        if (city != null && !TextUtils.isEmpty(city.getName())) {
            builder.append(city.getName());
        }
        if (region != null && !TextUtils.isEmpty(region.getName())) {
            if (builder.length() > 0) {
                builder.append("\uff0c");
            }
            builder.append(region.getName());
        }
        if (district != null && !TextUtils.isEmpty(district.getName())) {
            if (builder.length() > 0) {
                builder.append("\uff0c");
            }
            builder.append(district.getName());
        }
        tvRegion.setText(builder.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy()... ");
    }

    /**
     * Shows msg as a long toast; no dialog is created.
     */
    private void createProgressDialog(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

}
