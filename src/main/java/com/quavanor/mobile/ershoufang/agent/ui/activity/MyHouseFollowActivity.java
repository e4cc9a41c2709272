/*
 * Lets an agent write a follow-up note on a listing, optionally with a new price. onCreate reads
 * the listing id, price and version from the intent, shows the price, and attaches watchers and
 * click handlers. submitFollow then builds a JSON body from the note, the price field and the
 * version and sends it with followMyHouse. originalPrice keeps the launch price, so the submit
 * step can leave the price out when it has not changed.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * @Description: 我的房源写跟进activity
 */
public class MyHouseFollowActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.im_cancel)
    ImageView Cancle;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_house_follow)
    EditText etHouseFollow;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    private long houseId;
    String draftContent = null;
    /**
     * Price from the launch intent, kept fixed while the price field follows edits; submitFollow
     * compares the two.
     */
    private double originalPrice;
    double price;
    private int version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(true);
        setContentView(R.layout.activity_my_house_follow);
        // Must come after setContentView so the required views exist when the view binder looks
        // them up.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        houseId = intent.getLongExtra("myhouseid", 0);
        // Both fields start from the "price" extra, 0 when it is absent, and etPrice shows it as
        // Java prints a double, e.g. "350.0".
        originalPrice = price = intent.getDoubleExtra("price", 0);
        version = intent.getIntExtra("version",0);
        etPrice.setText("" + price);
        etPrice.addTextChangedListener(new PriceTextWatcher(this));
        SimpleDateFormat spFormat = new SimpleDateFormat("yyyy-MM-dd");
        tvSubmit.setOnClickListener(new FollowSubmitClickListener(this));
        etHouseFollow.addTextChangedListener(new FollowTextCounter(this));
        Cancle.setOnClickListener(new FinishClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * 提交跟进
     */
    void submitFollow() {
        long agentId = AgentPrefs.getInstance().getAgentId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agentId", agentId);
            jsonObject.put("houseId", houseId);

            // A rejected note shows a toast and returns before followMyHouse is called.
            if (TextFormatter.hasIllegalChars(getTrimmedText(etHouseFollow))) {
                Toast.makeText(this, "不支持表情！", Toast.LENGTH_LONG).show();
                return;
            } else {
                jsonObject.put("content", getTrimmedText(etHouseFollow));
            }
            // Adds price only when it differs from originalPrice by at least 0.0001 in either
            // direction: with 350 at launch, 349 is sent, while 350.00005 is left out.
            if (!(price - originalPrice < 0.0001) || !(originalPrice - price < 0.0001)) {
                jsonObject.put("price", price);
            }
            jsonObject.put("version", version);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // agentId and houseId travel both as call arguments and inside the JSON body.
        AgentApi.getInstance().followMyHouse(agentId, houseId, jsonObject, new FollowSubmitCallback(this));

    }


    /**
     * Null for empty text, otherwise the trimmed text, which is "" for spaces only.
     */
    protected String getTrimmedText(EditText editText) {
        String str = editText.getText().toString();
        return str != null && str.length() > 0 ? str.trim() : null;
    }

    /**
     * Drops the last two characters when the second-to-last is a dot, so "350.0" and "350.5" both
     * become "350" while "350.25" is kept; empty text gives null.
     */
    protected String getPriceText(EditText editText) {
        String str = editText.getText().toString();
        if (str != null && str.length() > 0) {
            if (str.length() >= 2 && str.substring(str.length() - 2, str.length() - 1).equals(".")) {
                str = str.substring(0, str.length() - 2);
            }
            return str.trim();
        }
        return null;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the given animations and always passes -1 for both to the superclass.
        super.overridePendingTransition(-1, -1);
    }

}
