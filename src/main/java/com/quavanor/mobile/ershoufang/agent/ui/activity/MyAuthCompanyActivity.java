/*
 * Lets the user search companies by name within a city and returns the chosen one to the caller.
 * onCreate reads a city id and an optional CompanyInfo from the Intent. Every text change calls
 * searchCompany, which sends the city id, agent id and trimmed name to AgentApi. updateList then
 * shows either the matches in companyList or the create-company footer. Picking a match writes its
 * id and name into the shared company object and finishes with it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.CompanyInfo;
import com.quavanor.mobile.ershoufang.agent.model.Intermediary;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.CompanyAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseFragmentActivity;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 选择公司activity<br/>
 * 1.输入内容实时刷新查询下拉公司列表；<br/>
 * 2.可点击列表；<br/>
 * 3.点击“取消”按钮，键盘收起，输入框失去焦点；<br/>
 * 4.可点击“清除”按钮清除输入内容； <br/>
 * 5.查询无结果或输入为空时，显示可新增；<br/>
 */
public class MyAuthCompanyActivity extends BaseFragmentActivity {

    /**
     * Not bound by Butter Knife: initViews2 sets it from the inflated footer, so it is null until
     * that has run.
     */
    TextView tvCreateCompany;

    @Bind(R.id.et_input_company)
    EditText etCompany;

    @Bind(R.id.list_view_select_company)
    ListView mListView;

    @Bind(R.id.tv_clear)
    ImageView tvClear;

    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    private CompanyAdapter adapter;

    private long cityId; // 选择的cityId

    /**
     * Read by updateList, which shows the list only when this is non-null and non-empty.
     */
    ArrayList<Intermediary> companyList;

    /**
     * Set to an empty CompanyInfo in onCreate when none is passed, so a later item click always
     * has an object to write into.
     */
    CompanyInfo company;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_info_auth_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the name is filled in below, so that setText already reaches the
        // TextWatcher.
        initViews2();

        Intent intent = getIntent();
        if (intent != null) {
            cityId = intent.getLongExtra("city_id", 0L);
            company = (CompanyInfo) intent.getSerializableExtra("company");
        }

        // With no company passed, no search is sent until the user types.
        if (company == null) {
            company = new CompanyInfo();
            createDialog("");
        } else {
            etCompany.setText(company.getCompanyName());
            tvCreateCompany.setVisibility(View.GONE);
            createDialog(company.getCompanyName());
            // Moves the cursor past the prefilled name so typing appends to it.
            Selection.setSelection(etCompany.getEditableText(), etCompany.getEditableText().length());

            searchCompany();
        }

    }

    /**
     * Only shows the cancel button, and only for a non-empty name; an empty name leaves its
     * visibility unchanged.
     */
    private void createDialog(String companyName) {
        if (!TextUtils.isEmpty(companyName)) {
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 初始化
     */
    public void initViews2() {
        LinearLayout footerView = (LinearLayout) View.inflate(this, R.layout.act_create_new_company_footer, null);
        tvCreateCompany = (TextView) footerView.findViewById(R.id.tv_create_new_company);
        // Added once here, so it is the final row under every adapter updateList installs; the
        // click handler depends on that position.
        mListView.addFooterView(footerView);

        // 清除
        tvClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Setting null empties the field and fires the TextWatcher, so a search is sent
                // and afterTextChanged hides the clear and cancel buttons.
                etCompany.setText(null);
            }
        });

        // 取消
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        // 为listView添加item点击事件
        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row (the last one) creates a company from the typed name.
                if (position == parent.getCount() - 1) {
                    new MyAuthCompanyItemClickListener(MyAuthCompanyActivity.this).onItemClick(parent, view, position, id);
                    return;
                }
                Intermediary intermediary = adapter.getEntry(position);
                company.setCompanyId((int) intermediary.intermediaryId);
                company.setCompanyName(intermediary.intermediaryName);

                hideKeyboard();

                // The caller reads this under company_entity. It is the same company object, with
                // its other fields kept and the new id and name set.
                Intent intent = new Intent();
                intent.putExtra("company_entity", company);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        // 监听输入框内容
        etCompany.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Every edit, including setText and clearing, sends a search request. Results come
                // back through MyAuthCompanyDataCallback.
                searchCompany();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clear is clickable and visible only while the field has text; deleting the last
                // character makes it hidden and unclickable.
                boolean flag = false;
                if (!TextUtils.isEmpty(s.toString())) {
                    flag = true;
                }
                tvClear.setClickable(flag);

                if (!TextUtils.isEmpty(etCompany.getText().toString())) {
                    tvClear.setVisibility(View.VISIBLE);
                } else {
                    tvClear.setVisibility(View.GONE);
                }
                // Cancel is only hidden here, never shown; createDialog and updateList make it
                // visible.
                if (TextUtils.isEmpty(s.toString())) {
                    tvCancel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 搜索经纪公司
     */
    final void searchCompany() {
        long agentId = AgentPrefs.getInstance().getAgentId();
        JSONObject obj = new JSONObject();
        try {
            obj.put("cityId", cityId);
            obj.put("agentId", AgentPrefs.getInstance().getAgentId());
            // An empty field gives null, and org.json's put removes the key for a null value, so
            // the body then has no companyName.
            obj.put("companyName", getInputCompanyName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AgentApi.getInstance().getCompanyList(agentId, cityId, etCompany.getText().toString().trim(), obj, new MyAuthCompanyDataCallback(this));
    }

    protected String getInputCompanyName() {
        String name = etCompany.getText().toString();
        // Whitespace-only input has length above zero and trims to an empty string; for example, "
        // " returns "" rather than null.
        if (name != null && name.length() > 0) {
            return name.trim();
        }
        return null;
    }

    /**
     * 更新列表
     */
    protected void updateList() {
        // The list needs both matches and a non-empty trimmed input. For example, input of only
        // spaces falls to the else branch even when companyList has entries.
        if (companyList != null && companyList.size() > 0 && !TextUtils.isEmpty(getInputCompanyName())) {
            tvCancel.setVisibility(View.VISIBLE);
            // 如果输入框不为空
            mListView.setVisibility(View.VISIBLE);
            adapter = new CompanyAdapter(this, companyList, getInputCompanyName());
            mListView.setAdapter(adapter);

            tvCreateCompany.setVisibility(View.GONE);
        } else {
            // Clears the rows and shows the create-company text instead.
            mListView.setAdapter(null);
            tvCreateCompany.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

    final void hideKeyboard() {
        // Focus is cleared before the keyboard is hidden so the field no longer holds the cursor.
        etCompany.clearFocus();
        CommonUtils.hideKeyboard(etCompany, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
