/*
 * Click handler that toggles AgentMainActivity's sliding menu, and does nothing while slidingMenu
 * is still null.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class MainActivityClickListener implements View.OnClickListener {

	final AgentMainActivity activity;

	MainActivityClickListener(AgentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.slidingMenu != null) {
			activity.slidingMenu.toggle();
		}
		
	}

}
