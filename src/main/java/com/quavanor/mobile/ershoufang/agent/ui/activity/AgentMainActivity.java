/*
 * Runs the agent home screen: a title bar, a sliding side menu, an ad carousel and five entry
 * points. onCreate registers for the online-config broadcast, binds views, starts the push client,
 * sets up the title bar and menu, and wires clicks to onClick. It then loads the carousel and
 * starts the config and agent-info refreshes. Every entry in onClick must first pass
 * checkAgentAuthorized, which shows a dialog and returns false unless the agent is both verified
 * and of the special role. bindMenuViews fills the menu from stored agent details, and the
 * carousel scrolls only between onStart and onStop.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.push.PushHelper;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommissionTipsDialog;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;
import com.quavanor.mobile.ershoufang.agent.ui.widget.SettingItem;
import com.quavanor.mobile.ershoufang.agent.ui.widget.SlideView;
import com.quavanor.mobile.ershoufang.agent.ui.widget.slidingmenu.SlidingMenu;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;
import com.igexin.sdk.PushManager;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.List;

public class AgentMainActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    @Bind(R.id.main_my_house_ll)
    LinearLayout mMainMyHouseLl;// 我的房源
    @Bind(R.id.main_my_customer_ll)
    LinearLayout mMainMyCustomerLl;// 接受的顾客
    @Bind(R.id.main_fdd_house_ll)
    LinearLayout mMainFddHouseLl;// 平台房源
    @Bind(R.id.main_my_owner_ll)
    LinearLayout mMainMyOwnerLl;// 发送的业主
    @Bind(R.id.main_house_add_iv)
    ImageView mMainHouseAddIv;// 发房
    @Bind(R.id.activity_main_slideview)
    SlideView mSlideView;// 图片轮播控件

    /**
     * Created in onCreate; onResume, onBackPressed and loadSlideData dereference it, so they rely
     * on onCreate having run first.
     */
    SlidingMenu slidingMenu;
    /**
     * These menu rows are looked up from the menu layout each time bindMenuViews runs and are null
     * until then.
     */
    SettingItem commissionItem;
    SettingItem abilityItem;
    SettingItem authItem;
    SettingItem settingItem;
    SettingItem callServiceItem;
    SettingItem collectionItem;

    //侧滑菜单中的各个controlsClick处理类
    private View.OnClickListener menuClickListener = new AgentCenterClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver flag and action are set before super.onCreate, so they are in place when
        // the base class is created; onActionReceived checks this same action to reload the
        // carousel.
        setReceiverEnabled(true);
        addAction("action_brc_update_online_config");
        super.onCreate(savedInstanceState);
        setTitleBarOverlay(true);
        setContentView(R.layout.activity_agent_main);
        ButterKnife.bind(this);
        // The push client is initialised before its client id is read. A null or empty id skips
        // binding the agent to push.
        PushManager.getInstance().initialize(getApplicationContext());
        String clientid = PushManager.getInstance().getClientid(AgentApplication.getInstance());
        if (!TextUtils.isEmpty(clientid)) {
            PushHelper.bindAgentPush(getApplicationContext(), clientid, PushHelper.PUSH_TYPE_FIRST);
        }
        //标题栏设置
        titleBar.setTitleContent("安居助手");
        titleBar.setTitleTextColor(getResources().getColor(R.color.text_white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_titlebar_transparent_50));
        titleBar.setLeftImage(R.drawable.selector_titlebar_user_center);
        titleBar.setLeftOnClickListener(new MainActivityClickListener(this));
        titleBar.setRightImage(R.mipmap.icon_titlebar_setting_white);
        titleBar.setRightOnClickListener(new AgentMainMessageClickListener(this));

        //slidingMenu控件参数设置
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.setMode(0);
        slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setSelectorEnabled(true);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // The carousel is attached to the menu here; loadSlideData later asks the menu to hide it
        // when there is at most one ad.
        slidingMenu.attachSlideView(mSlideView);
        // Touch-driven sliding is turned off, so the menu moves through calls such as showContent
        // in onBackPressed.
        slidingMenu.setTouchEnabled(false);
        slidingMenu.attachToActivity(this, 1);
        slidingMenu.setMenu(R.layout.menu_agent_center);
        slidingMenu.setOnOpenedListener(new MainMyMenuListener(this));
        mMainMyHouseLl.setOnClickListener(this);
        mMainMyCustomerLl.setOnClickListener(this);
        mMainFddHouseLl.setOnClickListener(this);
        mMainMyOwnerLl.setOnClickListener(this);
        mMainHouseAddIv.setOnClickListener(this);
        // Runs after the sliding menu is fully set up, because loadSlideData may call
        // slidingMenu.hideSlideView.
        loadSlideData();//加载可以滑动的图片，广告
        AppConfig.startOnlineConfig();
        AndroidUtils.refreshAgentInfo();
        AndroidUtils.refreshRemainReserCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OnlineConfigAgent.getInstance().removeOnlineConfigListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu contents are refreshed only while the menu is open, so stored agent changes
        // show on return. The red-dot request runs on every resume.
        if (slidingMenu.isMenuShowing()) {
            bindMenuViews();
        }
        loadCommission();
    }

    /**
     * 为menu设置controls
     */
    final void bindMenuViews() {
        // All lookups go through the menu view, so setMenu must have run; each id must exist in
        // the menu layout for the setOnClickListener calls below.
        SimpleDraweeView faceView = (SimpleDraweeView) slidingMenu.getMenu().findViewById(R.id.agnet_center_photo);
        TextView nameAndPhoneView = (TextView) slidingMenu.getMenu().findViewById(R.id.agnet_center_phonenum);
        ImageView cooperationTagView = (ImageView) slidingMenu.getMenu().findViewById(R.id.agnet_center_cooperation_tag);
        commissionItem = (SettingItem) slidingMenu.getMenu().findViewById(R.id.agent_center_my_commission);//侧滑菜单中的佣金
        commissionItem.setOnClickListener(menuClickListener);
        authItem = (SettingItem) slidingMenu.getMenu().findViewById(R.id.agent_center_my_auth);
        authItem.setOnClickListener(menuClickListener);
        settingItem = (SettingItem) slidingMenu.getMenu().findViewById(R.id.agent_center_my_setting);
        settingItem.setOnClickListener(menuClickListener);
        abilityItem = (SettingItem) slidingMenu.getMenu().findViewById(R.id.agent_center_ability);
        abilityItem.setOnClickListener(menuClickListener);
        callServiceItem = (SettingItem) slidingMenu.getMenu().findViewById(R.id.agent_center_callservice);
        callServiceItem.setOnClickListener(menuClickListener);
        collectionItem = (SettingItem) slidingMenu.getMenu().findViewById(R.id.agent_center_my_collection);
        collectionItem.setOnClickListener(menuClickListener);
        //设置侧滑菜单头像、姓名及手机号
        AgentDetail agent = AgentPrefs.getInstance().getAgentInfo();
        if (agent != null) {
            if (!TextUtils.isEmpty(agent.photo)) {
                faceView.setImageURI(Uri.parse(agent.photo));
            }
            // An empty name leaves a leading space: agentName "Li" with phone "12345" gives "Li
            // 12345", and no name gives " 12345".
            nameAndPhoneView.setText((!TextUtils.isEmpty(agent.agentName) ? agent.agentName : "") + " " + agent.phone);
            //是否认证标志
            if (!AndroidUtils.isVerified()) {
                cooperationTagView.setVisibility(View.GONE);
            }
            // auth values 1, 2 and 3 map to under review, rejected and verified. Any other value,
            // including 0, keeps the default not-verified label.
            String desc = "未认证";//通过auth来判断
            if (agent.auth == 1) {
                desc = "审核中";
            } else if (agent.auth == 2) {
                desc = "未通过";
            } else if (agent.auth == 3) {
                desc = "已认证";
            }
            authItem.setItemSettingStatus(desc);

            //设置佣金
            if (!TextUtils.isEmpty(agent.brokerage)) {
                this.commissionItem.setStatusTextColor(getResources().getColor(R.color.text_red_2));
                String commisssion = agent.brokerage;
                // Values containing a percent sign are shown as they are; any other value gets the
                // yuan suffix. For example, "5000" shows "5000元" and "2%" stays "2%".
                if (!agent.brokerage.contains("%")) {
                    commisssion += "元";
                }
                this.commissionItem.setItemSettingStatus(commisssion);
            }
        }
    }


    /**
     * 主界面各入口的点击处理
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.main_my_house_ll:
                // 我的房源
                AnalyticsEvents.trackEvent("event_id_main_my_house");
                // Each entry logs its analytics event before the authorization check, so blocked
                // taps are still counted.
                if (checkAgentAuthorized()) {
                    startActivity(new Intent(appContext, MyHouseActivity.class));
                }
                break;
            case R.id.main_my_customer_ll:
                // 接收的顾客
                AnalyticsEvents.trackEvent("event_id_main_receive_customer");
                if (checkAgentAuthorized()) {
                    startActivity(new Intent(AgentMainActivity.this, CustomerSubscribeListActivity.class));
                }
                break;
            case R.id.main_fdd_house_ll:
                // 平台房源
                AnalyticsEvents.trackEvent("event_id_main_fdd_house");
                if (checkAgentAuthorized()) {
                    startActivity(new Intent(AgentMainActivity.this, FddHouseActivity.class));
                }
                break;
            case R.id.main_my_owner_ll:
                // 发送的业主
                AnalyticsEvents.trackEvent("event_id_main_subscribe_owner");
                if (checkAgentAuthorized()) {
                    startActivity(new Intent(AgentMainActivity.this, OwnerSubscribeListActivity.class));
                }
                break;
            case R.id.main_house_add_iv:
                // 发布房源
                AnalyticsEvents.trackEvent("event_id_main_public_house");
                if (checkAgentAuthorized()) {
                    // Publishing requires a brokerage in the stored agent info. When it is null or
                    // empty, the commission tips dialog appears instead of the publish screen.
                    boolean setCommission = !TextUtils.isEmpty(AgentPrefs.getInstance().getAgentInfo().brokerage);
                    if (!setCommission) {//用户没有设置佣金的情况，提示发布房源前先设置佣金
                        CommissionTipsDialog.CommissionTipsBuilder builder = new CommissionTipsDialog.CommissionTipsBuilder(this);
                        builder.setMessage("为了您的权益\n发布房源前，请先设置您的佣金");
                        builder.setPositiveButton("设置佣金", new CommissionDialogClickListener(AgentMainActivity.this));
                        builder.create().show();
                    } else {
                        intent = new Intent();
                        intent.setClass(this, PublishHouseBasicActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    /**
     * 打开网页
     */
    final void openWebPage() {
        // Both the URL and the title come from the guide returned by the online config.
        AgentGuide guide = AppConfig.getWebViewUrl();
        Intent intent = new Intent(AgentMainActivity.this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_URL, guide.getAbility());
        intent.putExtra(WebViewActivity.KEY_TITLE, guide.getAbilityTitle());
        intent.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
        startActivity(intent);
    }

    /**
     * 对back事件处理，菜单打开时先关闭菜单
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open menu and consumes the event; only the next press reaches the
        // default handling.
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-scroll follows visibility: it starts in onStart and stops in onStop.
        mSlideView.startAutoScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSlideView.stopAutoScroll();
    }

    /**
     * 加载广告位
     */
    public void loadSlideData() {
        List slideEntityList = AppConfig.getAdList();//广告位数据
        mSlideView.setData(slideEntityList);
        // The carousel is hidden only for a non-null list of zero or one item; a null list skips
        // the hide.
        if (slideEntityList != null && slideEntityList.size() <= 1) {
            slidingMenu.hideSlideView(mSlideView);
        }
    }

    /**
     * Menu中的触发事件
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns false in every case, so the touch is never consumed and other handling of the
        // event still runs.
        switch (view.getId()) {
            case R.id.agent_center_my_commission:
                //点击侧滑菜单中的佣金事件
                startActivity(new Intent(AgentMainActivity.this, MyCommissionActivity.class));
                break;
            case R.id.agent_center_my_auth:
                //点击侧滑菜单中的执业认证事件
                startActivity(new Intent(AgentMainActivity.this, MyInfoAuthActivity.class));
                break;
        }
        return false;
    }

    /**
     * 收到action后的响应事件
     */
    @Override
    protected void onActionReceived(Context context, Intent intent) {
        // Reloads the carousel when the online config broadcast arrives, so the ads follow the new
        // config.
        if ("action_brc_update_online_config".equals(intent.getAction())) {
            loadSlideData();
        }
    }

    // 特殊身份跳转拦截
    public boolean checkAgentAuthorized() {
        boolean isAuthorized = true;
        // The agent passes only if both checks hold; failing either one shows the certification
        // dialog, whose button listener receives the dialog itself.
        if (!AndroidUtils.isVerified() || !AndroidUtils.isSpecialRole()) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage("亲，只有通过安居宝认证的合作经纪人才能使用该功能哦！");
            dialog.setRightButton("去认证", new AgentMainAuthClickListener(this, dialog));
            dialog.show();
            isAuthorized = false;
        }
        return isAuthorized;
    }

    private void loadCommission() {
        // Requests the red-dot counts for the stored agent id. The result goes to
        // AgentMainNumCallback, which holds this activity.
        final long agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().getRedDot(agentId, new AgentMainNumCallback(this));
    }
}
