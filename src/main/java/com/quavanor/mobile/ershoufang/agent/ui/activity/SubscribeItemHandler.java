/*
 * Handles messages whose what is a view id and whose arg1 is a row position in mAdapter. The call
 * button asks the activity to load details for the row's owner and house ids. The house area opens
 * FddHouseDetailActivity for that house, or shows a toast saying the house was deleted. Any other
 * view id is ignored.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.model.SubscribeInfo;

class SubscribeItemHandler extends Handler {
    final OwnerSubscribeListActivity activity;

    SubscribeItemHandler(OwnerSubscribeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message message) {
        HouseSummary houseSummary;
        Intent intent;
        int i = message.what;
        int i2 = message.arg1;
        switch (i) {
            case R.id.item_subscribe_call_bt:
                SubscribeInfo subscribeInfo = (SubscribeInfo) this.activity.mAdapter.getItem(i2);
                long j = subscribeInfo.owner.userId;
                long j2 = subscribeInfo.house.houseId;
                this.activity.loadSubscribeDetail(j, j2);
                break;
            case R.id.owner_item_subscribe_house_rl:
                houseSummary = ((SubscribeInfo) this.activity.mAdapter.getItem(i2)).house;
                // A missing house, or a house id of 0 or below, is treated as deleted; the 1
                // passed to makeText is Toast.LENGTH_LONG.
                if (houseSummary == null || houseSummary.houseId <= 0) {
                    Toast.makeText(this.activity, "房子已被删除", 1).show();
                    return;
                }
                intent = new Intent(this.activity, FddHouseDetailActivity.class);
                intent.putExtra("extra_house_item_vo", houseSummary);
                this.activity.startActivity(intent);
                break;
            default:
        }
    }
}
