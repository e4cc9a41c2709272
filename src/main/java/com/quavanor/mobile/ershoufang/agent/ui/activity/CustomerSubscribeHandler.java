/*
 * Turns clicks on list rows into navigation or a call request. Each message carries the clicked
 * view's id in what and the row position in arg1, which is used to fetch the ReceptionRecord from
 * the adapter. A click on the house area opens one of two detail screens. A click on the call
 * button passes the customer and house ids to the activity's loadSubscribesBetween.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.model.ReceptionRecord;

 class CustomerSubscribeHandler extends Handler {

	final CustomerSubscribeListActivity activity;
	
	CustomerSubscribeHandler(CustomerSubscribeListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case R.id.customer_subscribe_house_rl:
			HouseSummary houseSummary = ((ReceptionRecord) activity.subscribeAdapter.getItem(msg.arg1)).house;
			if (houseSummary != null && houseSummary.houseId > 0) {
				Intent intent = null;
				// Type 3 houses open MyHouseDetailActivity by id. Every other type passes the
				// whole HouseSummary to FddHouseDetailActivity.
				if (houseSummary.type == 3) {
					intent = new Intent(activity, MyHouseDetailActivity.class);
					intent.putExtra("myhouseid", houseSummary.houseId);
					
				} else {
					intent = new Intent(activity, FddHouseDetailActivity.class);
					intent.putExtra("extra_house_item_vo", houseSummary);
				}
				activity.startActivity(intent);
			} else {
				//防房源被删除情况
				Toast.makeText(activity, "房子已被删除", Toast.LENGTH_LONG).show();
			}
			break;
		
		case R.id.customer_subscribe_call_bt:
			ReceptionRecord reception = (ReceptionRecord) activity.subscribeAdapter.getItem(msg.arg1);
			long customerId = reception.customer.userId;
			// -1 is passed when the record has no house attached.
			long houseId = -1;
			if (reception.house != null) {
				houseId = reception.house.houseId;
			}
			
			activity.loadSubscribesBetween(customerId, houseId);
			break;
		default:
			break;
		}
	}
	
}
