/*
 * Lets an agent search a company's existing stores by typed name or start creating a new store.
 * onCreate binds views and listeners, attaches a hidden "create new store" footer to the result
 * list, then reads city, company, region, district and store extras from the intent twice: first
 * through initFromIntent, then inline. loadCompanyStores sends the company, agent, city and typed
 * name through AgentApi, and MyAuthStoreListCallback receives the reply. refreshStoreList then
 * shows the matches, or shows the footer and copies the typed text into the new-store name field
 * when nothing matched.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.CityArea;
import com.quavanor.mobile.ershoufang.agent.model.CompanyInfo;
import com.quavanor.mobile.ershoufang.agent.model.IntermediaryInfo;
import com.quavanor.mobile.ershoufang.agent.model.StoreInfo;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.CompanyStoreAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAuthStoreActivity extends BaseActivity {

	@Bind(R.id.iv_title_left)
	ImageView imBack;
	@Bind(R.id.ll_choose_existed_store)
	LinearLayout llChooseExistedStore;
	@Bind(R.id.ll_create_new_store)
	LinearLayout llCreateNewStore;
	@Bind(R.id.et_input_store)
	EditText etStore;

	@Bind(R.id.list_view_select_store)
	ListView mListView;

	@Bind(R.id.et_input_store_address)
	EditText etInputStoreAddress;
	@Bind(R.id.et_input_store_name)
	EditText etInputStoreName;
	@Bind(R.id.btn_clear_input)
	ImageView btnClearInput;
	@Bind(R.id.btn_done)
	TextView bt_OK;
	private CityArea region;

	private CompanyStoreAdapter storeAdapter;
	ArrayList<IntermediaryInfo> storeList;

	TextView createStoreView;

	@Bind(R.id.tv_cancel)
	TextView tvCancel;
	@Bind(R.id.tv_company_info)
	TextView tvCompanyInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUseRawContentView(true);
		setContentView(R.layout.act_my_info_auth_store);
		ButterKnife.bind(this);
		initViews();
		bindListeners();
		// The footer is added before any adapter is set, because ListView on older Android
		// versions rejects addFooterView after setAdapter.
		addCreateStoreFooter();
		initFromIntent();

        // This second read runs after initFromIntent, so companyId ends up as the int "company_id"
        // extra (0 when absent), replacing the value taken from the company object. Each pass with
        // companyId above 0 issues its own store request.
        Intent intent = getIntent();
        if (null != intent) {
            cityId = (intent.getLongExtra("city_id", 0));
            companyId = (intent.getIntExtra("company_id", 0));
            region = (CityArea) intent.getSerializableExtra("region");
            district = (CityArea) intent.getSerializableExtra("district");
            store = (StoreInfo) intent.getSerializableExtra("store");
            Log.d(this.getClass().toString(), "companyId:" + companyId);
        }

        // A missing store extra is replaced by an empty StoreInfo, so later code always has a
        // non-null store. A given store prefills the search field with its name.
        if (null == store) {
            store = new StoreInfo();
            createProgressDialog("");
        } else {
            etStore.setText(store.getStoreName());
            createProgressDialog(store.getStoreName());
            // Moves the cursor to the end of the prefilled name so typing continues after it.
            Selection.setSelection(etStore.getEditableText(), etStore.getEditableText().length());
        }
        if (companyId > 0) {
            loadCompanyStores();
        }
	}

	private void initViews() {
	}

	public void addCreateStoreFooter() {
		LinearLayout footer = (LinearLayout) View.inflate(this,
				R.layout.act_create_new_company_footer, null);
		TextView createNewCompany = (TextView) footer
				.findViewById(R.id.tv_create_new_company);
		// Kept in a field so refreshStoreList can show or hide it later.
		this.createStoreView = createNewCompany;
		mListView.addFooterView(footer);
		createStoreView.setVisibility(View.GONE);
	}


	/**
	 * Request context filled from intent extras; a companyId of 0 means no store query is made.
	 */
	private long cityId;
	int companyId;
	StoreInfo store;
	private CompanyInfo company;
	private CityArea district;

	/**
	 * Derives companyId from the serialized company (0 when absent) and shows that company's name
	 * in tvCompanyInfo.
	 */
	public void initFromIntent() {
		Intent intent = getIntent();
		if (null != intent) {
			cityId = (intent.getLongExtra("city_id", 0));
			company = (CompanyInfo) intent.getSerializableExtra("company");
            if(null !=company){
                companyId = company.getCompanyId();
            }else{
                companyId = 0;
            }
			region = (CityArea) intent.getSerializableExtra("region");
			district = (CityArea) intent.getSerializableExtra("district");
			store = (StoreInfo) intent.getSerializableExtra("store");
            Log.d(this.getClass().toString(), "companyId:" + companyId);
            if (null != company) {
                tvCompanyInfo.setText("所属公司："+ company.getCompanyName());
            }
		}
		if (null == store) {
			store = new StoreInfo();
			createProgressDialog("");
		} else {
			etStore.setText(store.getStoreName());
			Selection
					.setSelection(etStore.getEditableText(), etStore.getEditableText().length());
		}
		if (companyId > 0) {
			loadCompanyStores();
		}
	}

	/**
	 * Every listener is constructed with this activity, so their handlers act on its fields and
	 * methods.
	 */
	public void bindListeners() {
		imBack.setOnClickListener(new MyAuthStoreCloseClickListener(this));
		btnClearInput.setOnClickListener(new MyAuthStoreClearClickListener(this));
		bt_OK.setOnClickListener(new MyAuthStoreOkClickListener(this));
		tvCancel.setOnClickListener(new MyAuthStoreBackClickListener(this));
		mListView.setOnItemClickListener(new MyAuthStoreItemClickListener(this));
		etInputStoreAddress.addTextChangedListener(new MyAuthStoreFormWatcher(this));
		etInputStoreName.addTextChangedListener(new MyAuthStoreFormValidWatcher(this));
		etStore.addTextChangedListener(new MyAuthStoreSearchWatcher(this));
	}


	private void createProgressDialog(String storeName) {
	}

	final void loadCompanyStores() {
		if (region != null) {
			region.getName();
		}
		if (district != null) {
			district.getName();
		}
		// The agent id from preferences is passed both as an argument and inside params.
		long currentAgentId = AgentPrefs.getInstance().getAgentId();
		JSONObject params = new JSONObject();
		try {
			params.put("companyId", companyId);
			params.put("agentId", AgentPrefs.getInstance().getAgentId());
			params.put("cityId", cityId);
			// storeName is sent only when the field is non-empty, URL-encoded. For example,
			// whitespace-only input is sent as an empty name.
			if (getTrimmedText(etStore) != null) {
				params.put("storeName", URLEncoder.encode(getTrimmedText(etStore)));
			}
		} catch (JSONException e) {
			// A JSONException is only printed, and the request still goes out with whatever keys
			// were added before it.
			e.printStackTrace();
		}
		AgentApi.getInstance().getMenDianList(currentAgentId,
				companyId, params,
				new MyAuthStoreListCallback(this));
	}

	/**
	 * Returns null for empty text, otherwise the trimmed text: "  Abc " gives "Abc", and "   "
	 * gives "" rather than null.
	 */
	protected String getTrimmedText(EditText tv) {
		String originalText = tv.getText().toString();
		if (originalText == null || originalText.length() <= 0) {
			return null;
		}
		return originalText.trim();
	}


	/**
	 * A new adapter is built on every refresh, carrying the current query text along with the
	 * list.
	 */
	protected void refreshStoreList() {
		if (storeList != null && storeList.size() > 0) {
			llChooseExistedStore.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.VISIBLE);
			storeAdapter = new CompanyStoreAdapter(this, storeList, getTrimmedText(etStore));
			mListView.setAdapter(storeAdapter);
		} else {
			// TextUtils.isEmpty checks the raw text, so whitespace alone still shows the create
			// footer.
			if (!TextUtils.isEmpty(etStore.getText())) {
				createStoreView.setVisibility(View.VISIBLE);
				createStoreView.setText("创建新门店");
				etInputStoreName.setText(etStore.getText());
			} else {
				createStoreView.setVisibility(View.GONE);
			}
			// Clearing the adapter removes stale results; the footer stays attached for the next
			// search.
			mListView.setAdapter(null);
		}
	}

	@Override
	public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden after the default back handling has run.
        hideKeyboard();
	};
	
	final void hideKeyboard() {
		// Focus is cleared before the keyboard is hidden, so the search field doesn't keep the
		// cursor.
		etStore.clearFocus();
		CommonUtils.hideKeyboard(etStore, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
