/*
 * Shows a tip screen before an appointment, with countdown starting at 3. onCreate binds the views
 * and posts a SubscribeCountdownRunnable on the seconds view after 100 ms. Tapping mTipIknow
 * copies four id extras from the incoming intent to a SubscribeOwnerActivity intent, starts it and
 * finishes. Every finish, wherever it comes from, ends with a fade-out.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;

/**
 * 预约提示页面
 */
public class SubscribeOwnerTipActivity extends BaseActivity implements View.OnClickListener{

	@Bind(R.id.subscribe_owner_tip_second)
	TextView mTipSecond;
	
	@Bind(R.id.subscribe_owner_tip_iknow)
	TextView mTipIknow;
	
	Runnable tipRunnable;
	int countdown = 3;
	private Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setUseRawContentView(true);
		setContentView(R.layout.activity_subscribe_owner_tip);
		// Binding must follow setContentView so the ids can be found; both listener setup and the
		// posted runnable use the bound fields.
		ButterKnife.bind(this);
		
		mTipIknow.setOnClickListener(this);
		tipRunnable = new SubscribeCountdownRunnable(this);
		// Posting on mTipSecond runs the countdown on the main thread once the view is attached.
		mTipSecond.postDelayed(tipRunnable, 100);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.subscribe_owner_tip_iknow:
			Intent intent = new Intent(this, SubscribeOwnerActivity.class);
			// Missing extras default to -1 and are forwarded as -1, so the next screen always
			// receives all four keys.
			long ownerId = getIntent().getLongExtra("extra_owner_id", -1L);
			long customerId = getIntent().getLongExtra("extra_customer_id", -1L);
			long houseId = getIntent().getLongExtra("extra_house_id", -1L);
			long subscribeId = getIntent().getLongExtra("extra_subscribe_id", -1L);
			intent.putExtra("extra_owner_id", ownerId);
			intent.putExtra("extra_customer_id", customerId);
			intent.putExtra("extra_house_id", houseId);
			intent.putExtra("extra_subscribe_id", subscribeId);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the fade-out animation is used for this exit.
		overridePendingTransition(-1, R.anim.abc_fade_out);
	}
	
	
}
