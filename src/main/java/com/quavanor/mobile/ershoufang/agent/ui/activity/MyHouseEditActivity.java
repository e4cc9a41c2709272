/*
 * Lets an agent edit one of their own listings. onCreate reads the listing id from the "myhouseid"
 * extra, requests its details through AgentApi and registers change and click handlers.
 * bindHouseInfo checks the matching radio buttons, fills the text fields and copies the values
 * into heading, fiveYearsType, isSouth, isHaveLoan, isOnlyHouse, area and version. submitHouse
 * serializes those fields, not the widgets, into a JSON body for editMyHouse; only the description
 * is read from its widget. Anything that changes another widget must therefore also update its
 * field for the change to be sent.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.WheelSelectDialog;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 我的房源编辑activity
 */
public class MyHouseEditActivity extends TitleBarActivity {

	@Bind(R.id.tv_choose_direction)
	TextView tvChooseDirection;
	@Bind(R.id.ll_choose_direction)
	LinearLayout llChooseDirection;
	/**
	 * Listing id from the launch intent, 0 when the extra is missing; used both to load the detail
	 * and as the "houseId" key on submit.
	 */
	private long houseId;
	@Bind(R.id.rb_less_two)
	RadioButton rbLessTwo;
	@Bind(R.id.rb_less_five)
	RadioButton rbLessFive;
	@Bind(R.id.rb_more_five)
	RadioButton rbMoreFive;
	@Bind(R.id.rg_five_years)
	RadioGroup rgFiveYears;
	@Bind(R.id.ll_choose_fiveyears)
	LinearLayout llChooseFiveyears;
	@Bind(R.id.rb_issouthtrue)
	RadioButton rbIssouthtrue;
	@Bind(R.id.rb_issouthfalse)
	RadioButton rbIssouthfalse;
	@Bind(R.id.rg_is_south)
	RadioGroup rgIsSouth;
	@Bind(R.id.rb_ishaveloantrue)
	RadioButton rbIshaveloantrue;
	@Bind(R.id.rb_ishaveloanfalse)
	RadioButton rbIshaveloanfalse;
	@Bind(R.id.rg_is_haveloan)
	RadioGroup rgIsHaveloan;
	@Bind(R.id.rb_isonlyhousetrue)
	RadioButton rbIsonlyhousetrue;
	@Bind(R.id.rb_isonlyhousefalse)
	RadioButton rbIsonlyhousefalse;
	@Bind(R.id.rg_is_onlyhouse)
	RadioGroup rgIsOnlyhouse;
	@Bind(R.id.et_house_describe)
	EditText etHouseDescribe;
	@Bind(R.id.ll_commit)
	LinearLayout commit;
	@Bind(R.id.et_area)
	EditText etArea;
	private GalleryAdapter loader;
	List<HouseImage> items = null;
	/**
	 * Choices for the orientation wheel dialog, listed in showOrientationPicker with the first one
	 * preselected.
	 */
	String[] orientationNames = new String[]{"东", "西", "南", "北", "东西", "南北"};
	String[] fiveYearsOptions = new String[]{"不满两年", "满两年", "满五年"};

	String pendingText = null;
	/**
	 * Orientation text sent as "heading"; starts as the loaded face value.
	 */
	String heading;
	/**
	 * Sent as "houseFiveYears"; the loaded values 0, 1 and 2 correspond to rbLessTwo, rbLessFive
	 * and rbMoreFive.
	 */
	int fiveYearsType;
	/**
	 * Copied from the loaded detail and sent back unchanged with the edit.
	 */
	private int version;
	boolean isSouth;
	boolean isOnlyHouse;
	boolean isHaveLoan;
	/**
	 * Sent as "area" and checked by isInputValid; starts as the loaded area.
	 */
	double area;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent1 = getIntent();
		//获取我的房源id
		houseId = intent1.getLongExtra("myhouseid",0);
		// The request starts before the listeners below are attached, so the performClick calls in
		// bindHouseInfo reach those listeners only if they are attached by the time it runs.
		loadHouseDetail();
		rgIsSouth.setOnCheckedChangeListener(new SouthFacingChangeListener(this));
		rgFiveYears.setOnCheckedChangeListener(new RoomCountChangeListener(this));
		rgIsHaveloan.setOnCheckedChangeListener(new LoanOptionChangeListener(this));
		rgIsOnlyhouse.setOnCheckedChangeListener(new OnlyHouseChangeListener(this));
		//提交
		commit.setOnClickListener(new HouseEditSaveClickListener(this));

		//选择方向
		llChooseDirection.setOnClickListener(new HouseEditNextClickListener(this));

		etArea.addTextChangedListener(new AreaInputWatcher(this));

	}


	/**
	 * 点击右侧按钮，打开合作房源细则页面
	 */
	@Override
	protected void onRightClick(View v) {
		super.onRightClick(v);
		// Logs the analytics event before opening the page; both the URL and the title come from
		// the cooperation entry of AppConfig's web view settings.
		AnalyticsEvents.trackEvent("event_id_publish_house_rule");
		AgentGuide webViewUrl = AppConfig.getWebViewUrl();
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		intent.putExtra(WebViewActivity.KEY_URL, webViewUrl.getCooperation());
		intent.putExtra(WebViewActivity.KEY_TITLE, webViewUrl.getCooperationTitle());
		intent.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
		startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_house_edit;
	}

	@Override
	public void bindTitleViews() {
		super.bindTitleViews();
		setCenterTitle("房源编辑");
		setRightText("合作房源细则");
	}

	/**
	 * 请求业主房源信息
	 */
	void loadHouseDetail() {
		long agentId = AgentPrefs.getInstance().getAgentId();
		AgentApi.getInstance().getHouseInfo(new HouseEditLoadCallback(this),agentId,houseId,0);
	}

	/**
	 * 把业主房源信息填充到界面上
	 */
	void bindHouseInfo(HouseDetail data) {
		if (data != null) {
			tvChooseDirection.setText(data.face);
			heading = data.face;
			//五唯
			if (data.houseFiveYears == 0) {
				rbLessTwo.performClick();
			} else if (data.houseFiveYears == 1) {
				rbLessFive.performClick();
			} else if (data.houseFiveYears == 2) {
				rbMoreFive.performClick();
			}

			//是否是南
			if (!data.south) {
				rbIssouthfalse.performClick();
			} else if (data.south) {
				rbIssouthtrue.performClick();
			}
			//是否有贷款
			if (!data.haveLoan) {
				rbIshaveloanfalse.performClick();
			} else {
				rbIshaveloantrue.performClick();
			}

			//是否是唯一住房
			if (!data.onlyHouse) {
				rbIsonlyhousefalse.performClick();
			} else {
				rbIsonlyhousetrue.performClick();
			}

			// Assigned after the clicks, so these fields end up with the loaded values whatever
			// the group listeners do when those clicks fire.
			fiveYearsType = data.houseFiveYears;
			isSouth = data.south;
			isHaveLoan = data.haveLoan;
			isOnlyHouse = data.onlyHouse;
			area = data.area;
			etHouseDescribe.setText(data.ownerDescribe);
			// String concatenation shows the double as Java prints it: 90 becomes "90.0" and 89.5
			// stays "89.5".
			etArea.setText("" + data.area);
			version = data.version;
		}
	}


	/**
	 * Opens the orientation wheel with orientationNames, the first entry preselected, and hands
	 * the pick to HouseDirectionListener; the fragment tag is "house_orientation".
	 */
	final void showOrientationPicker() {
		new WheelSelectDialog.Builder(this)
				.setTitle("请选择朝向")
				.setOptionsOne(orientationNames, 0, false)
				.setSelectedCallback(new HouseDirectionListener(this))
				.build().show(getSupportFragmentManager(), "house_orientation");
	}


	/**
	 * 提交房源更改
	 */
	void submitHouse() {
		int agentId = AgentPrefs.getInstance().getAgentId();
		// The description is added last, so the emoji check below can abandon the request after
		// the other keys are already in the object, without anything being sent.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("houseId",houseId);
			jsonObject.put("houseFiveYears",fiveYearsType);
			jsonObject.put("isSouth",isSouth);
			jsonObject.put("isHaveLoan",isHaveLoan);
			jsonObject.put("isOnlyHouse",isOnlyHouse);
			jsonObject.put("heading",heading);
			jsonObject.put("version",version);
			jsonObject.put("area",area);

			// Text with characters that TextFormatter rejects shows a toast and returns, so
			// editMyHouse is not called.
			if (TextFormatter.hasIllegalChars(getTrimmedText(etHouseDescribe).toString())) {
				Toast.makeText(this, "不支持表情符号！！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				jsonObject.put("houseDescribe", getTrimmedText(etHouseDescribe));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		AgentApi.getInstance().editMyHouse(agentId, jsonObject,new HouseEditSubmitCallback(this));

	}
	/**
	 * Returns null for an empty field and the trimmed text otherwise, so a field of spaces yields
	 * "" rather than null.
	 */
	protected String getTrimmedText(EditText editText){
		String str = editText.getText().toString();
		return str != null && str.length() > 0 ? str.trim() : null;
	}

	/**
	 * 判断是否填写了描述和面积
	 */
	final boolean isInputValid() {
		// True only when the trimmed description is non-empty and area is at least 0.0001. For
		// example, "  " trims to "", which TextUtils.isEmpty treats as empty, and an area of 0
		// also fails.
		String ownerDesctibe = getTrimmedText(etHouseDescribe);
		if (!TextUtils.isEmpty(ownerDesctibe) && !(area < 0.0001)) {
			return true;
		}
		return false;
	}

}
