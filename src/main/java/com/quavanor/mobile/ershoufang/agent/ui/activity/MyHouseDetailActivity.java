/*
 * Shows one of the agent's own house listings. After each load, bindHouseDetail fills in price,
 * floor, layout, tags, follow records and subscribed customers, and chooses buttons and status
 * tags from houseStatus, auditedBefore and auditType. The house id comes from the "myhouseid"
 * extra and is reused for loading, editing, follow-up and shelf changes. Requests go through
 * AgentApi with callback objects that receive this activity. A shelf change first asks for
 * confirmation: putting up (action 0) sends publishHousePreCheck, while taking down calls
 * updateMyHouseState directly.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.AppointCustomer;
import com.quavanor.mobile.ershoufang.agent.model.FollowRecord;
import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.CustomerRecordAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.FollowRecordAdapter2;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryPagerAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;
import com.quavanor.mobile.ershoufang.agent.ui.widget.FixedHeightListView;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyHouseDetailActivity extends TitleBarActivity {

    /**
     * Fields are package-private so the binder in the same package can assign them.
     */
    @Bind(R.id.iv_title_center)
    ImageView ivTitleCenter;
    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.ll_title_left_container)
    LinearLayout llTitleLeftContainer;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.ll_title_center_container)
    LinearLayout llTitleCenterContainer;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.ll_title_right_container)
    LinearLayout llTitleRightContainer;

    @Bind(R.id.fdd_house_detail_page_desc)
    TextView fddHouseDetailPageDesc;
    @Bind(R.id.fdd_house_detail_page_index)
    TextView fddHouseDetailPageIndex;

    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_per_price_tag)
    TextView tvPerPriceTag;
    @Bind(R.id.tv_per_price)
    TextView tvPerPrice;
    @Bind(R.id.tv_floor_tag)
    TextView tvFloorTag;
    @Bind(R.id.tv_floor)
    TextView tvFloor;
    @Bind(R.id.tv_type_tag)
    TextView tvTypeTag;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_finish_tag)
    TextView tvFinishTag;
    @Bind(R.id.tv_finish)
    TextView tvFinish;

    @Bind(R.id.tv_heading_tag)
    TextView tvHeadingTag;
    @Bind(R.id.tv_heading)
    TextView tvHeading;

    @Bind(R.id.tv_publish_time)
    TextView tvPublishTime;

    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_chanquan_tag)
    TextView tvChanquanTag;
    @Bind(R.id.tv_chanquan)
    TextView tvChanquan;
    @Bind(R.id.tv_house_id_tag)
    TextView tvHouseIdTag;
    @Bind(R.id.tv_house_id)
    TextView tvHouseId;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.ll_my_house_info)
    LinearLayout llMyHouseInfo;

    @Bind(R.id.tv_follow_deadline)
    TextView tvFollowDeadline;

    @Bind(R.id.el_list)
    FixedHeightListView elList;

    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    @Bind(R.id.lv_customer)
    FixedHeightListView cusList;

    @Bind(R.id.tv_no_customer)
    TextView tvNoCustomer;

    @Bind(R.id.ll_tags)
    LinearLayout mMainTagLl;

    @Bind(R.id.tv_xiajia)
    TextView tvXiajia;

    @Bind(R.id.tv_shangjia)
    TextView tvShangjia;

    @Bind(R.id.tv_edit)
    TextView tvEdit;

    @Bind(R.id.tv_follow)
    TextView tvFollow;

    @Bind(R.id.fdd_house_detail_image_viewpager)
    ViewPager mMainImageViewpager;

    @Bind(R.id.my_house_detail_page_desc_ll)
    LinearLayout mMyHouseDetailPageDescLl;

    @Bind(R.id.tv_house_type)
    TextView tvHouseType;

    @Bind(R.id.tv_bankuai)
    TextView tvBankuai;

    @Bind(R.id.tv_appoint_num)
    TextView tvAppointNum;

    @Bind(R.id.tv_add)
    TextView tvAdd;

    @Bind(R.id.tv_edit2)
    TextView tvEdit2;

    @Bind(R.id.ll_normal)
    LinearLayout llNormal;

    @Bind(R.id.tag_yishangjia)
    ImageView tagYiShangJia;

    @Bind(R.id.tag_shenhe_fail)
    ImageView tagShenHeFail;

    @Bind(R.id.tag_yixiajia)
    ImageView tagYiXiaJia;

    @Bind(R.id.tag_daishenhe)
    ImageView tagDaiShenHe;

    @Bind(R.id.et_house_describe_expand_text_view)
    ExpandableTextView expandTextView;

    /**
     * Handed to updateImages on every bind. When it is empty, the image description row is hidden
     * and the pager adapter is left as it is.
     */
    ArrayList<HouseImage> imageList = new ArrayList<HouseImage>();

    /**
     * Replaced by the lists from each HouseDetail in bindHouseDetail, and may become null when the
     * detail carries none.
     */
    List<FollowRecord> elItems = new ArrayList<FollowRecord>();
    List<AppointCustomer> customerItems = new ArrayList<AppointCustomer>();

    /**
     * Read from the "myhouseid" extra with a default of 0. It is sent in every detail load, edit
     * or follow intent and shelf update.
     */
    long myHouseId;

    /**
     * onClick ignores clicks while this is null, and submitShelfStatus dereferences it without a
     * check.
     */
    HouseDetail house;

    FollowRecordAdapter2 elListAdapter;

    CustomerRecordAdapter customerAdapter;

    /**
     * Passed to each new CustomerRecordAdapter in bindHouseDetail.
     */
    private Handler handler = new HouseDetailHandler(this);
    /**
     * Given to the GalleryPagerAdapter that updateImages creates the first time.
     */
    private GalleryPagerAdapter.GalleryPageClickListener imageListener = new HouseImageClickListener2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads the detail each time the activity comes to the front, for example after returning
     * from the edit or follow screens started in onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHouseDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_house_detail;
    }

    @Override
    public void initData() {
        super.initData();

        setupViewPager();

        Intent intent = getIntent();
        // With no extra present the id is 0, and that value is still sent to getHouseInfo.
        myHouseId = intent.getLongExtra("myhouseid", 0);
        loadHouseDetail();

        // The activity itself is the listener for all five buttons, and onClick tells them apart
        // by view id.
        tvXiajia.setOnClickListener(this);
        tvShangjia.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvEdit2.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xiajia:
                if (house == null) break;
                // houseStatus 3 blocks shelving only when auditedBefore is false; with it true it is the
                // combination bindHouseDetail shows as taken down, and it may be put up again.
                if (house.houseStatus == 3 && !house.auditedBefore) {
                    Toast.makeText(this, "待审核房源不能下架！", Toast.LENGTH_LONG).show();
                } else {
                    showShelfDialog(1);
                }
                break;
            case R.id.tv_shangjia:
                if (house == null) break;
                if (house.houseStatus == 3 && !house.auditedBefore) {
                    Toast.makeText(this, "待审核房源不能上架！", Toast.LENGTH_LONG).show();
                } else {
                    showShelfDialog(0);
                }
                break;
            case R.id.tv_edit:
                if (house == null) {
                    return;
                }
                AnalyticsEvents.trackEvent("event_id_myhouse_detail_edit");
                Intent intent = new Intent();
                intent.putExtra("myhouseid", myHouseId);
                intent.setClass(this, MyHouseEditActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_follow:
                if (house == null) {
                    return;
                }

                // Follow-up opens only when houseStatus is neither 1 nor 3; both blocked values show the
                // same toast.
                if (house.houseStatus == 1) {
                    Toast.makeText(this, "已上架房源才需进行跟进！", Toast.LENGTH_LONG).show();
                } else if (house.houseStatus == 3) {
                    Toast.makeText(this, "已上架房源才需进行跟进！", Toast.LENGTH_LONG).show();
                } else {
                    AnalyticsEvents.trackEvent("event_id_myhouse_detail_followup");
                    Intent intent2 = new Intent();
                    intent2.putExtra("myhouseid", myHouseId);
                    // totalPrice is widened to double for the extra, and version is passed along
                    // with it.
                    intent2.putExtra("price", (double) house.totalPrice);
                    intent2.putExtra("version", house.version);
                    intent2.setClass(this, MyHouseFollowActivity.class);
                    startActivity(intent2);
                }

                break;
            // Opens the same edit screen as tv_edit. This button is the one bindHouseDetail shows
            // when the listing has not been audited before.
            case R.id.tv_edit2:
                if (house == null) {
                    return;
                }
                AnalyticsEvents.trackEvent("event_id_myhouse_detail_edit");
                Intent intent2 = new Intent();
                intent2.putExtra("myhouseid", myHouseId);
                intent2.setClass(this, MyHouseEditActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Uses the stored agent id and myHouseId. HouseDetailCallback2 receives this activity to
     * handle the result.
     */
    void loadHouseDetail() {

        final long agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().getHouseInfo(new HouseDetailCallback2(this), agentId, myHouseId, 0);
    }

    void bindHouseDetail(HouseDetail item) {

        // For example, a cellName of "A", with 2 bedrooms and 1 living room, gives "A2室1厅".
        setLeftText(item.cellName + item.bedroomCount + "室" + item.livingRoomCount + "厅");
        //设置主图
        updateImages(imageList, 0);

        elItems = item.houseFollowRecordList;
        if (null != elItems && elItems.size() > 0) {
            elList.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);

            // A new adapter is created on every bind with a non-empty list, so records from an
            // earlier load are not appended twice.
            elListAdapter = new FollowRecordAdapter2(this);
            elListAdapter.appendData(elItems);
            elList.setAdapter(elListAdapter);
        } else {
            elList.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }

        customerItems = item.houseCustomerList;
        if (null != customerItems && customerItems.size() > 0) {
            tvNoCustomer.setVisibility(View.GONE);
            cusList.setVisibility(View.VISIBLE);
            // The customer adapter also receives the whole HouseDetail and the handler.
            customerAdapter = new CustomerRecordAdapter(this, item, handler);
            customerAdapter.appendData(customerItems);
            cusList.setAdapter(customerAdapter);
        } else {
            tvNoCustomer.setVisibility(View.VISIBLE);
            cusList.setVisibility(View.GONE);
        }

        // For example onFloor 5 and totalFloor 18 shows "5/18层".
        tvFloor.setText(item.onFloor + "/" + item.totalFloor + "层");
        tvHeading.setText(item.face);
        tvArea.setText(TextFormatter.formatArea(item.area));

        updateTags(item.tags);


        // For example, 3 bedrooms, 2 living rooms and 1 toilet give "3 室2厅1卫", with a space only
        // before the first unit.
        tvHouseType.setText(item.bedroomCount + " 室" + item.livingRoomCount + "厅" + item.toiletCount + "卫");
        tvTotalPrice.setText(TextFormatter.trimTrailingZeros("" + item.totalPrice));
        // unitPrice is scaled by 10000 in float, e.g. 3.25 gives "32500.0", and the string is then
        // passed to trimTrailingZeros.
        tvPerPrice.setText(TextFormatter.trimTrailingZeros("" + item.unitPrice * 10000.0F) + "元/平米");

        tvBankuai.setText(item.district + "  " + item.section);
        tvHouseId.setText(item.houseId + "");

        // A zero or negative year shows "--" instead of a number.
        if (item.propertyRightYear > 0) {
            tvChanquan.setText(item.propertyRightYear + "年");
        } else {
            tvChanquan.setText("--");
        }
        if (item.buildYearTime > 0) {
            // buildYearTime is taken as epoch milliseconds, and only its year is shown.
            tvFinish.setText(formatDate(item.buildYearTime, "yyyy") + "年");
        } else {
            tvFinish.setText("--");
        }
        if (!TextUtils.isEmpty(item.layout)) {
            tvType.setText(item.layout);
        } else {
            tvType.setText("--");
        }

        // Set on every bind and hidden below when onSaleTime is not positive or the listing shows as taken
        // down.
        tvFollowDeadline.setText("请在" + formatDate(item.houseFollowDeadLine, "MM-dd HH:mm") + "前联系业主跟进房源");


        if (item.onSaleTime > 0) {
            tvPublishTime.setText("" + formatDate(item.onSaleTime, "yyyy-MM-dd"));
        } else {
            tvPublishTime.setText("--");
            tvFollowDeadline.setVisibility(View.GONE);
        }


        expandTextView.setText(item.ownerDescribe);


        tvAdd.setText(item.address);
        tvAppointNum.setText(item.subscribeCount + "");

        llNormal.setVisibility(View.VISIBLE);

        tvEdit2.setVisibility(View.GONE);

        tvFollow.setBackgroundColor(Color.parseColor("#ff4100"));


        // houseStatus 2: shown as on shelf, with only the take-down button.
        if (item.houseStatus == 2) {
            tvXiajia.setVisibility(View.VISIBLE);
            tvShangjia.setVisibility(View.GONE);
            tagYiShangJia.setVisibility(View.VISIBLE);
            tagDaiShenHe.setVisibility(View.GONE);
            tagYiXiaJia.setVisibility(View.GONE);
            tagShenHeFail.setVisibility(View.GONE);
        } else if (item.houseStatus == 3 && item.auditedBefore) {
            tvXiajia.setVisibility(View.GONE);
            tvShangjia.setVisibility(View.VISIBLE);
            tagYiXiaJia.setVisibility(View.VISIBLE);
            tagDaiShenHe.setVisibility(View.GONE);
            tagYiShangJia.setVisibility(View.GONE);
            tagShenHeFail.setVisibility(View.GONE);

            tvFollowDeadline.setVisibility(View.GONE);

            tvFollow.setBackgroundColor(Color.parseColor("#cccccc"));

        }
        else if (!item.auditedBefore) {
            llNormal.setVisibility(View.GONE);
            tvEdit2.setVisibility(View.VISIBLE);

            tagYiShangJia.setVisibility(View.GONE);
            tagYiXiaJia.setVisibility(View.GONE);

            // Only auditType 1 and 3 change the two audit tags. Any other value leaves them as
            // they were.
            if (item.auditType == 1) {
                tagDaiShenHe.setVisibility(View.VISIBLE);
                tagShenHeFail.setVisibility(View.GONE);
            } else if (item.auditType == 3) {
                tagDaiShenHe.setVisibility(View.GONE);
                tagShenHeFail.setVisibility(View.VISIBLE);
            }

            tvXiajia.setVisibility(View.GONE);
            tvShangjia.setVisibility(View.VISIBLE);
        }
    }


    /**
     * images must be non-empty for the pager to be touched. The existing adapter is reused and
     * given the new list, and a new one is made only the first time.
     */
    private void updateImages(ArrayList<HouseImage> images, int index) {
        if (images != null && images.size() != 0) {
            mMyHouseDetailPageDescLl.setVisibility(View.VISIBLE);
            PagerAdapter adapter = mMainImageViewpager.getAdapter();
            if (adapter == null) {
                GalleryPagerAdapter mAdapter = new GalleryPagerAdapter(this, images, true, true
                        , this.imageListener, 1);
                mAdapter.setImages(images);
                mMainImageViewpager
                        .setAdapter(mAdapter);
            } else {
                GalleryPagerAdapter mPagerAdapter = (GalleryPagerAdapter) adapter;
                mPagerAdapter.setImages(images);
                mPagerAdapter.notifyDataSetChanged();
            }
            // The cast assumes the pager adapter is a GalleryPagerAdapter, which holds here
            // because only this method sets it. index is added to the adapter's start position.
            mMainImageViewpager.setCurrentItem(((GalleryPagerAdapter)mMainImageViewpager.getAdapter()).getStartPosition() + index);
        } else {
            mMyHouseDetailPageDescLl.setVisibility(View.GONE);
        }
    }

    private void setupViewPager() {
        //设置轮播图为 4：3
        WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = mMainImageViewpager.getLayoutParams();
        params.width = width;
        // Integer arithmetic, so a width of 1080 gives a height of 810 and a width of 1081 gives
        // 810 as well.
        params.height = (width * 3) / 4;
        mMainImageViewpager.setLayoutParams(params);

        //监听翻页
        mMainImageViewpager.addOnPageChangeListener(new HouseDetailPageChangeListener2(this));
    }

    /**
     * Clears old tag views before adding new ones, so rebinding does not duplicate them. A null or
     * empty list only hides the row.
     */
    private void updateTags(ArrayList<String> tagList) {
        if (tagList != null && tagList.size() > 0) {
            mMainTagLl.setVisibility(View.VISIBLE);
            mMainTagLl.removeAllViews();
            String temp[];
            for(int i=0,size=tagList.size(); i<size; i++) {
                // The regex escapes '|', so "tagA|#ff4100" splits into text "tagA" and colour
                // "#ff4100". Any parts after the second are ignored.
                temp = tagList.get(i).split("\\|");
                // Entries with no '|' or an empty text or colour part are skipped without a view.
                if (temp.length < 2||TextUtils.isEmpty(temp[0])||TextUtils.isEmpty(temp[1])){
                    continue;
                }
                TextView child = new TextView(this);
                child.setText(temp[0]);
                child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                child.setGravity(Gravity.CENTER);
                child.setPadding(0,-2,0,0);
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, which would stop the loop.
                child.setTextColor(Color.parseColor(temp[1]));
                child.setBackgroundDrawable(AndroidUtils.createStrokeDrawable(temp[1]));
                mMainTagLl.addView(child,AndroidUtils.dpToPx(this,60),AndroidUtils.dpToPx(this,16));
                // An empty TextView 3dp wide follows each tag, spacing it from the next one.
                child = new TextView(this);
                mMainTagLl.addView(child,AndroidUtils.dpToPx(this,3),AndroidUtils.dpToPx(this,16));
            }
        } else {
            mMainTagLl.setVisibility(View.GONE);
        }
    }

    /**
     * action 0 sets up the put-up texts, and any other value the take-down texts. The same action
     * goes to the confirm button's listener, and cancel only gets the dialog.
     */
    private void showShelfDialog(int action) {
        String title = "";
        String message = "";
        String doneText = "";
        if (action == 0) {
            title = "是否上架该房源？";
            message = "房源上架后将会在安居通客户端展示";
            doneText = "上架";
        } else {
            title = "是否下架该房源？";
            message = "房源下架后将不在安居通App展示";
            doneText = "下架";
        }
        CommonDialog cmd = new CommonDialog(this, title, message);
        cmd.setLeftButton("取消", new DialogDismissListener(this, cmd));
        cmd.setRightButton(doneText, new DialogDismissAndSelectListener(this, cmd, action));
        cmd.show();
    }

    /**
     * A new SimpleDateFormat with the default locale and time zone is built per call. The long is
     * boxed, and DateFormat treats a Number as epoch milliseconds.
     */
    private String formatDate(long time, String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(time);
    }

    /**
     * Needs house to be non-null. A JSON field that fails to be added is only printed, and the
     * request is still sent with whatever fields went in.
     */
    void submitShelfStatus(final int action) {
        long agentId = AgentPrefs.getInstance().getAgentId();
        JSONObject item = new JSONObject();
        try {
            item.put("cellName", house.cellName);
            item.put("cellId", house.cellId);
            item.put("buildingNum", house.buildingNo);
            item.put("roomNum", house.roomNo);
            item.put("cityId", AgentPrefs.getInstance().getAgentCityId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only putting up goes through publishHousePreCheck with the address fields. Any other
        // action skips the check.
        if (action == 0) {
            AgentApi.getInstance().publishHousePreCheck(agentId, item, new HouseDetailLoadCallback(this, action));
        } else {
            changeShelfStatus(action);
        }
    }

    /**
     * Sends a null JSONObject as the extra payload, and ShelfToggleCallback is told which action
     * was requested.
     */
    void changeShelfStatus(final int action) {
        long agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().updateMyHouseState(agentId, myHouseId, action, (JSONObject) null, new ShelfToggleCallback(this, action));
    }

    /**
     * CallSubscribeCallback shows the result toast once the request finishes.
     */
    void contactCustomer(long customerId,long houseId){
        // Records the analytics event before the call request is sent.
        AnalyticsEvents.trackEvent("event_id_myhouse_detail_contact_customer");
        long agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().requestCall(new CallSubscribeCallback(this),agentId,customerId,houseId);
    }
}
