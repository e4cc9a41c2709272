/*
 * Shows one house listing's detail page for an agent. onCreate reads a HouseSummary from the
 * intent, binds the views with ButterKnife, sizes the image pager and asks AgentApi for the full
 * record through HouseDetailCallback. showHouse fills the pager, price, layout, floor, tags, owner
 * note, price history and follow state from a HouseDetail. The report, follow and subscribe
 * actions read the houseDetail field and do nothing while it is null. onResume refreshes the
 * remaining-subscribe count from AgentPrefs each time the screen comes back.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryPagerAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.OwnerPriceChangeAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CollapsibleTextView;
import com.quavanor.mobile.ershoufang.agent.ui.widget.FixedHeightListView;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

import java.util.ArrayList;

/**
 * 房源详情(房源图片, 位置, 户型, 面积, 售价, 楼层, 朝向, 基础信息, 标签, 业主寄语, 价格变动历史, 关注/报备/约看操作)
 */
public class FddHouseDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = FddHouseDetailActivity.class.getSimpleName();
    /**
     * Intent extra key under which callers put a Serializable HouseSummary. onCreate casts what it
     * reads, so any other type stored under this key throws ClassCastException.
     */
    public static final String EXTRA_HOUSE_ITEM = "extra_house_item_vo";
    /**
     * Summary passed in by the caller and never null after onCreate. Its cellName titles the
     * screen before details arrive, and its houseId drives the detail request.
     */
    private HouseSummary houseItem;
    @Bind(R.id.fdd_house_topbar_surplus_count)
    TextView mTopbarSurplusCount;
    @Bind(R.id.fdd_house_topbar_score)
    TextView mTopbarScore;
    @Bind(R.id.fdd_house_topbar_rule)
    TextView mTopbarRule;
    @Bind(R.id.fdd_house_detail_contain)
    LinearLayout mContain;
    @Bind(R.id.fdd_house_detail_image_viewpager)
    ViewPager mMainImageViewpager;
    //image index of all images
    @Bind(R.id.fdd_house_detail_page_index)
    TextView mMainPageIndex;
    @Bind(R.id.fdd_house_detail_page_desc)
    TextView mMainPageDesc;
    @Bind(R.id.fdd_house_detail_info_main_price)
    TextView mMainPrice;
    @Bind(R.id.fdd_house_detail_subscribe)
    TextView mBottomSubscribe;
    @Bind(R.id.fdd_house_detail_info_price_history_lv)
    FixedHeightListView mPriceHistoryLv;
    @Bind(R.id.fdd_house_detail_bottom_ll)
    LinearLayout mBottomLl;
    /**
     * List that showHouse hands to showPageImages; when it is empty, the description strip is
     * hidden and no adapter is built.
     */
    ArrayList<HouseImage> imageList = new ArrayList<HouseImage>();
    /**
     * Full record for the house. While it is null, the report, follow and subscribe clicks do
     * nothing except record the subscribe analytics event.
     */
    HouseDetail houseDetail;
    @Bind(R.id.fdd_house_detail_info_main_floor)
    TextView mMainFloor;
    @Bind(R.id.fdd_house_detail_info_main_face)
    TextView mMainFace;
    @Bind(R.id.fdd_house_detail_info_main_unit_price)
    TextView mMainUnitPrice;
    @Bind(R.id.fdd_house_detail_page_desc_ll)
    LinearLayout mFddHouseDetailPageDescLl;
    @Bind(R.id.fdd_house_detail_info_main_housemodule)
    TextView mMainHousemodule;
    @Bind(R.id.fdd_house_detail_info_main_area)
    TextView mMainArea;
    @Bind(R.id.fdd_house_detail_info_main_onsaletime)
    TextView mMainOnsaletime;
    @Bind(R.id.fdd_house_detail_info_main_tag_ll)
    LinearLayout mMainTagLl;
    @Bind(R.id.fdd_house_detail_info_ownersay_tv)
    CollapsibleTextView mOwnersayTv;
    @Bind(R.id.fdd_house_detail_info_main_district)
    TextView mMainDistrict;
    @Bind(R.id.fdd_house_detail_info_main_subscribe)
    TextView mMainSubscribe;
    @Bind(R.id.fdd_house_detail_info_main_house_type)
    TextView mMainHouseType;
    @Bind(R.id.fdd_house_detail_info_main_house_property)
    TextView mMainHouseProperty;
    @Bind(R.id.fdd_house_detail_info_main_house_completin_time)
    TextView mMainHouseCompletinTime;
    @Bind(R.id.fdd_house_detail_info_main_houseid)
    TextView mMainHouseid;
    @Bind(R.id.fdd_house_detail_info_base_address)
    TextView mHouseAddress;
    @Bind(R.id.fdd_house_detail_remain_subscribe_num_tv)
    TextView mFddHouseDetailRemainSubscribeNumTv;
    @Bind(R.id.fdd_house_detail_report)
    TextView mFddHouseDetailReport;
    @Bind(R.id.fdd_house_detail_collect)
    TextView mFddHouseDetailCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be absent; the null check after binding covers that case.
        houseItem = (HouseSummary) getIntent().getSerializableExtra(EXTRA_HOUSE_ITEM);
        setContentView(R.layout.activity_fdd_house_detail);
        // Must follow setContentView, because binding looks up every @Bind id in the inflated
        // layout and fails if one is missing.
        ButterKnife.bind(this);
        // Falling back to an empty HouseSummary keeps the title and the detail request below from
        // throwing when no extra was passed.
        if (houseItem == null) {
            houseItem = new HouseSummary();
        }
        // titleBar comes from BaseActivity. The summary's name shows at once, and showHouse sets
        // it again from the full record.
        titleBar.setLeftTitle(houseItem.cellName);

        // onClick dispatches on view id, and a click whose id has no case in its switch does
        // nothing.
        mTopbarRule.setOnClickListener(this);
        mFddHouseDetailReport.setOnClickListener(this);
        mFddHouseDetailCollect.setOnClickListener(this);
        mBottomSubscribe.setOnClickListener(this);

        setupViewPager();
        loadHouseDetail();

    }

    /**
     * Reading the count on every resume shows any value changed in AgentPrefs while another
     * screen, such as the subscribe tip page, was in front.
     */
    @Override
    public void onResume() {
        super.onResume();

        int remainSubscribeNum = AgentPrefs.getInstance().getRemainSubscribeCount();
        mFddHouseDetailRemainSubscribeNumTv.setText(getResources().getString(R.string.fdd_house_detail_remain_subscribe_owner_num, remainSubscribeNum));
    }

    /**
     * 获取房源详情
     */
    private void loadHouseDetail() {
        // The request is built from the agent id in AgentPrefs and the summary's houseId.
        // HouseDetailCallback receives this activity so the result can reach it.
        long agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().getHouseInfo(new HouseDetailCallback(this), agentId,
                houseItem.houseId, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //房源报备
            case R.id.fdd_house_detail_report: {
                if (houseDetail != null) {
                    Intent intent = new Intent(this, HouseReportActivity.class);
                    intent.putExtra("extra_house_id", houseDetail.houseId);
                    startActivity(intent);
                }
            }
            break;
            //房源收藏
            case R.id.fdd_house_detail_collect: {
                toggleCollect();
            }
            break;
            //申请约看
            case R.id.fdd_house_detail_subscribe: {
                // The event is recorded before the null check, so a tap is counted even when
                // details have not loaded yet.
                AnalyticsEvents.trackEvent("event_id_fdd_house_detail_subscribe");

                if (houseDetail != null) {
                    Intent intent = new Intent(this, SubscribeOwnerTipActivity.class);
                    intent.putExtra("extra_owner_id", houseDetail.ownerId);
                    intent.putExtra("extra_customer_id", -1);
                    intent.putExtra("extra_house_id", houseDetail.houseId);
                    intent.putExtra("extra_subscribe_id", -1);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * Sends nothing while houseDetail is null.
     */
    private void toggleCollect() {
        int isCollected = 1;
        if (houseDetail != null) {
            long agentId = AgentPrefs.getInstance().getAgentId();
            long houseId = houseDetail.houseId;
            // The third argument mirrors the current flag: isCollected 1 sends 1, while 0 or any
            // other value sends 0. The reply goes to FollowHouseCallback.
            AgentApi.getInstance().collectHouse(agentId, houseId,
                    houseDetail.isCollected != 1 ? 0 : isCollected, new FollowHouseCallback(this));
        }
    }

    /*
     * 调整图片显示比例
     */
    private void setupViewPager() {
        //首张是图片，动态调整图片宽高显示
        WindowManager windowsManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = windowsManager.getDefaultDisplay().getWidth(); //获取分辨率宽度
        ViewGroup.LayoutParams lp = mMainImageViewpager.getLayoutParams();
        lp.width = width;
        // Height is three quarters of the width using integer division, giving a 4:3 frame; for
        // example, a 1080 px wide screen gets an 810 px tall pager.
        lp.height = width * 3 / 4;
        mMainImageViewpager.setLayoutParams(lp);

        //监听ViewPager滑动事件
        mMainImageViewpager.addOnPageChangeListener(new HouseDetailPageChangeListener(this));
    }


    private GalleryPagerAdapter.GalleryPageClickListener photoClickListener = new HouseImageClickListener(this);

    /**
     * 填充相册区并设置第一张图片
     */
    private void showPageImages(ArrayList<HouseImage> imageList, int pos) {

        // With no images, only the description strip changes, and the pager keeps whatever adapter
        // it already had.
        if (imageList == null || imageList.size() == 0) {
            mFddHouseDetailPageDescLl.setVisibility(View.GONE);
            return;
        } else {
            mFddHouseDetailPageDescLl.setVisibility(View.VISIBLE);
        }

        // The first call builds the adapter. Later calls reuse it, replace its images and notify
        // it so the pager redraws.
        PagerAdapter pagerAdapter = mMainImageViewpager.getAdapter();
        if (pagerAdapter == null) {
            GalleryPagerAdapter galleryAdapter = new GalleryPagerAdapter(this, imageList,
                    true, true, photoClickListener, 1);
            galleryAdapter.setImages(imageList);
            mMainImageViewpager.setAdapter(galleryAdapter);
        } else {
            // Any adapter already on the pager must be a GalleryPagerAdapter, or this cast throws.
            GalleryPagerAdapter galleryAdapter = (GalleryPagerAdapter) pagerAdapter;
            galleryAdapter.setImages(imageList);
            galleryAdapter.notifyDataSetChanged();
        }

        GalleryPagerAdapter galleryAdapter = (GalleryPagerAdapter) mMainImageViewpager.getAdapter();
        // The pager item is the adapter's start position plus pos, so pos counts from the first
        // image rather than from pager item 0.
        mMainImageViewpager.setCurrentItem(galleryAdapter.getStartPosition() + pos);
        // The label adds one to the adapter's real position and shows it over the real count; for
        // example, real position 0 of 5 images reads 1/5.
        mMainPageIndex.setText((galleryAdapter.getRealPosition(pos) + 1) + "/" + galleryAdapter.getRealCount());
    }

    /**
     * 显示房源
     *
     * @param house 房源
     */
    void showHouse(HouseDetail house) {
        //标题显示
        titleBar.setLeftTitle(house.cellName);

        //图片显示
        showPageImages(imageList, 0);
        //标题
        setTitle(house.cellName);
        //位置
        String positionStr = "";
        // A district of "A" with a section of "B" gives "A B". A district alone gives "A". A
        // section without a district is ignored and the view is hidden.
        if (!TextUtils.isEmpty(house.district)) {
            positionStr = house.district;
            if (!TextUtils.isEmpty(house.section)) {
                positionStr += " ";
                positionStr += house.section;
            }
        }
        if (!TextUtils.isEmpty(positionStr)) {
            mMainDistrict.setText(positionStr);
        } else {
            mMainDistrict.setVisibility(View.GONE);
        }
        //户型
        mMainHousemodule.setText(TextFormatter.formatLayout(house.bedroomCount, house.livingRoomCount, house.toiletCount));
        //面积
        mMainArea.setText(TextFormatter.formatArea(house.area));

        //售价
        mMainPrice.setText(TextFormatter.formatPriceWan(house.totalPrice));
        //约看
        mMainSubscribe.setText(Html.fromHtml(getResources().getString(R.string.house_detail_subscribe_des, house.subscribeCount)));

        // If formatUnitPrice returns an empty string, the view keeps whatever text it already had.
        String unitPriceStr = TextFormatter.formatUnitPrice(house.totalPrice, house.area);
        if (!TextUtils.isEmpty(unitPriceStr)) {
            mMainUnitPrice.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_unit_price, unitPriceStr)));
        }

        //楼层
        mMainFloor.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_floot, house.onFloor, house.totalFloor)));


        // A missing orientation shows the "- -" placeholder, the same one used below for sale
        // time, type, property term and address.
        String faceStr = house.face;
        if (TextUtils.isEmpty(faceStr)) {
            faceStr = "- -";
        }
        //朝向
        mMainFace.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_face, faceStr)));

        //楼层
        mMainFloor.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_floot, house.onFloor, house.totalFloor)));

        String onSaleTimeStr = (house.onSaleTime > 0 ? TextFormatter.formatDate(house.onSaleTime) : "- -");
        //挂牌时间
        mMainOnsaletime.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_onsale_time, onSaleTimeStr)));

        //房屋类型
        String typeStr = !TextUtils.isEmpty(house.layout) ? house.layout : "- -";
        mMainHouseType.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_leixing, typeStr)));

        //产权年限
        String productRight = (house.propertyRightYear > 0 ? house.propertyRightYear + "年" : "- -");
        // A positive value gets the 年 suffix, so 70 becomes "70年"; zero or less shows the
        // placeholder.
        mMainHouseProperty.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_right, productRight)));

        //房龄
        mMainHouseCompletinTime.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_age,
                TextFormatter.formatYear(house.buildYearTime))));

        //房源编号
        mMainHouseid.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_houseid, house.houseId)));

        //楼盘地址
        String addressStr = !TextUtils.isEmpty(house.address) ? house.address : "- -";
        mHouseAddress.setText(Html.fromHtml(getResources().getString(R.string.fdd_house_detail_address, addressStr)));

        //设置标签
        showTags(house.tags);

        //设置业主寄语
        if (!TextUtils.isEmpty(house.ownerDescribe)) {
            mOwnersayTv.setDesc(house.ownerDescribe);
        } else {
            // With no note, the whole owner-note section is hidden through its container id, not
            // just the text view.
            findViewById(R.id.activity_fdd_house_detail_info_ownersay).setVisibility(View.GONE);
        }
        // Runs in both branches, so when there is a note, it starts limited to three lines.
        mOwnersayTv.setMaxLinesAndHideToggle(3, true);//业主寄语默认收起

        //剩余约看次数
        int remainSubscribeNum = AgentPrefs.getInstance().getRemainSubscribeCount();
        mFddHouseDetailRemainSubscribeNumTv.setText(getResources().getString(R.string.fdd_house_detail_remain_subscribe_owner_num, remainSubscribeNum));

        //价格变动历史
        if (house.priceChangeHistory != null) {
            // Any non-null history, even an empty list, shows the section and gets a new adapter
            // on each call.
            findViewById(R.id.activity_fdd_house_detail_info_price_history).setVisibility(View.VISIBLE);
            OwnerPriceChangeAdapter priceChangeAdapter = new OwnerPriceChangeAdapter(this, house.priceChangeHistory);
            mPriceHistoryLv.setAdapter(priceChangeAdapter);
        } else {
            findViewById(R.id.activity_fdd_house_detail_info_price_history).setVisibility(View.GONE);
        }

        //关注
        if (house.isCollected == 1) {
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to the icon's minimum size first; without them, the icon would not appear at that
            // size.
            Drawable topDrawable = getResources().getDrawable(R.mipmap.icon_focused);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            mFddHouseDetailCollect.setCompoundDrawables(null, topDrawable, null, null);
            mFddHouseDetailCollect.setText("取消关注");
        } else {
            Drawable topDrawable = getResources().getDrawable(R.mipmap.icon_focus);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            mFddHouseDetailCollect.setCompoundDrawables(null, topDrawable, null, null);
            mFddHouseDetailCollect.setText("关注");
        }
    }

    /**
     * 显示标签
     *
     * @param tags 标签列表, 每项格式为 "名称|颜色"
     */
    private void showTags(ArrayList<String> tags) {
        // Null or empty tags hide the row's root. Otherwise the row is cleared first, so repeated
        // calls do not stack duplicate tags.
        if (tags != null && tags.size() > 0) {
            findViewById(R.id.fdd_house_detail_info_main_tag_ll_root).setVisibility(View.VISIBLE);
            mMainTagLl.removeAllViews();
            int L = tags.size();
            for (int i = 0; i < L; i++) {
                // split takes a regex, so the bar is escaped. "A|#FF6600" yields "A" and
                // "#FF6600", and any parts past the second are ignored.
                String[] tagArr = tags.get(i).split("\\|");
                // "A|" splits to one part because trailing empty strings are dropped, and
                // "|#FF6600" has an empty name; both are skipped. If every entry is skipped, the
                // root stays visible with no tags.
                if (tagArr.length < 2 || TextUtils.isEmpty(tagArr[0]) || TextUtils.isEmpty(tagArr[1])) {
                    continue;
                }
                TextView tagTv = new TextView(this);
                tagTv.setText(tagArr[0]);
                tagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tagTv.setGravity(Gravity.CENTER);
                tagTv.setPadding(0, -2, 0, 0);

                // The second part must be a colour Color.parseColor accepts, such as #RRGGBB, or
                // it throws IllegalArgumentException. The same string colours both the text and
                // the stroke border.
                tagTv.setTextColor(Color.parseColor(tagArr[1]));
                tagTv.setBackgroundDrawable(AndroidUtils.createStrokeDrawable(tagArr[1]));
                mMainTagLl.addView(tagTv, AndroidUtils.dpToPx(this, 60),
                        AndroidUtils.dpToPx(this, 16));

                // An empty 3 dp wide TextView follows each 60 dp tag as a gap, so the row also
                // ends with one gap after the last tag.
                TextView space = new TextView(this);
                mMainTagLl.addView(space, AndroidUtils.dpToPx(this, 3),
                        AndroidUtils.dpToPx(this, 16));
            }
        } else {
            findViewById(R.id.fdd_house_detail_info_main_tag_ll_root).setVisibility(View.GONE);
        }
    }
}
