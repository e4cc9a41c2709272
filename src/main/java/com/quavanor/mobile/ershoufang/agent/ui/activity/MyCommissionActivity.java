/*
 * Hosts either the commission fragment or the commission-setting fragment in one container, chosen
 * by whether the stored agent info has a non-empty brokerage. showFragment reuses a fragment
 * already registered under the tag "hasset" or "noset" and adds a new one only when the lookup
 * fails. It hides the other fragment if this activity has shown it, then commits allowing state
 * loss.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.fragment.MyCommissionFragment;
import com.quavanor.mobile.ershoufang.agent.ui.fragment.MyCommissionSettingFragment;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

/**
 * 我的佣金:
 * <p/>
 * R.id.my_commission_contain 装载佣金Fragment的容器
 */
public class MyCommissionActivity extends BaseActivity{
	private FragmentManager fragmentManager;
	private Fragment commissionFragment;//佣金Fragment
	private Fragment settingFragment;//佣金设置Fragment
    @Bind(R.id.my_commission_contain)
    LinearLayout mMyCommissionContain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_commission);
        ButterKnife.bind(this);
        titleBar.setLeftTitle("我的佣金");

		fragmentManager = getFragmentManager();
		// An empty or null brokerage opens the setting fragment first, with no back-stack entry.
		boolean haveCmssionSetting = !TextUtils.isEmpty(AgentPrefs.getInstance().getAgentInfo().brokerage);//是否已设置佣金
		showFragment(haveCmssionSetting,false);
	}

    /**
     * 展示相应Fragment
     * @param showCommissionFragment 是否显示佣金Fragment，否则显示佣金设置Fragment
     * @param addBackStack 隐藏另一个Fragment时是否加入返回栈
     */
	public void showFragment(boolean showCommissionFragment ,boolean addBackStack){
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (showCommissionFragment) {//已设置佣金
			// The tag lookup finds fragments the manager restored after recreation, so no
			// duplicate is added to the container.
			commissionFragment = fragmentManager.findFragmentByTag("hasset");
			if (commissionFragment == null) {						
				commissionFragment = new MyCommissionFragment();
				transaction.add(R.id.my_commission_contain, commissionFragment,"hasset");
			}
			// settingFragment is non-null only after the setting branch has run. Example: the
			// activity opens unset, then showFragment(true, true) hides the setting fragment and
			// records "setting", so Back returns to it; on a first show nothing is hidden or
			// recorded.
			if (settingFragment != null) {
				transaction.hide(settingFragment);
				if (addBackStack) {
					transaction.addToBackStack("setting");
				}
			}
			transaction.show(commissionFragment);
		} else {
			settingFragment = fragmentManager.findFragmentByTag("noset");
			if (settingFragment == null) {
				settingFragment = new MyCommissionSettingFragment();
				transaction.add(R.id.my_commission_contain, settingFragment, "noset");
			}
			if (commissionFragment != null) {
				transaction.hide(commissionFragment);
				if (addBackStack) {
					transaction.addToBackStack("show");
				}
			} 
			transaction.show(settingFragment);
		}
		// commitAllowingStateLoss lets this run after onSaveInstanceState, but the change is lost
		// if that saved state is restored.
		transaction.commitAllowingStateLoss();
	}	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}	
}
