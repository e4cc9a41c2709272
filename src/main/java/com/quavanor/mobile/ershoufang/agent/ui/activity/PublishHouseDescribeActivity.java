/*
 * Second publish step: the agent enters a free-text description, which is checked, written into
 * the HouseInfo handed over by the previous screen, and submitted with the agent's id. onCreate
 * binds the views and reads the HouseInfo before any click can arrive. The commit click runs its
 * checks in order and stops at the first failure with a toast. The title bar's right action opens
 * the cooperation rules page in a web view.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.model.HouseInfo;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PublishHouseDescribeActivity extends TitleBarActivity {

    @Bind(R.id.et_house_describe)
    EditText etHouseDescribe;
    @Bind(R.id.tv_words_left)
    TextView tag;
    @Bind(R.id.ll_commit)
    LinearLayout llCommit;
    HouseInfo baseVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_house_describe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // The previous step must put a HouseInfo under "basevo"; the commit click writes into this
        // object without a null check.
        baseVo = (HouseInfo) getIntent().getSerializableExtra("basevo");
        llCommit.setOnClickListener(this);
        etHouseDescribe.addTextChangedListener(new DescribeTextWatcher(this));
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // Logs the analytics event, then opens the web page whose address and title come from the
        // app config, with the bottom bar flag set.
        AnalyticsEvents.trackEvent("event_id_publish_house_rule");
        AgentGuide urls = AppConfig.getWebViewUrl();
        Intent intent = new Intent(getActivity(),WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_URL,urls.getCooperation());
        intent.putExtra(WebViewActivity.KEY_TITLE,urls.getCooperationTitle());
        intent.putExtra(WebViewActivity.KEY_HAVE_BOTTOM,true);
        startActivity(intent);
    }

    @Override
    public void bindTitleViews() {
        super.bindTitleViews();

        setCenterTitle("新增代理房源");
        setRightText("合作房源细则");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_commit:
                if (etHouseDescribe.getText().toString().isEmpty()) {
                    Toast.makeText(PublishHouseDescribeActivity.this, "写好房源描述才能更好的吸引客户哦！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (etHouseDescribe.getText().toString().length() > 1000) {
                    Toast.makeText(PublishHouseDescribeActivity.this, "房源描述不能超过1000字节！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextFormatter.hasIllegalChars(etHouseDescribe.getText().toString())) {
                    Toast.makeText(PublishHouseDescribeActivity.this, "请勿输入表情符号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                baseVo.setHouseDescribe(etHouseDescribe.getText().toString());
                // The whole HouseInfo, not just the description, is serialized with Gson and
                // reparsed so the API receives it as a JSONObject; if parsing throws, the empty
                // object created above is sent instead.
                String baseVoStr = new Gson().toJson(baseVo);
                JSONObject json = new JSONObject();
                try {
                    json = new JSONObject(baseVoStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long agentId = AgentPrefs.getInstance().getAgentId();
                AgentApi.getInstance().publishHouse(agentId, json,
                        new DescribeSubmitCallback(this));
                break;
        }
    }
}
