/*
 * Routes messages sent to MyHouseDetailActivity. A message whose what is R.id.ll_call takes arg1
 * as an index into customerItems and asks the activity to contact that customer about the current
 * house.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.quavanor.mobile.ershoufang.agent.R;

class HouseDetailHandler extends Handler {
    HouseDetailHandler(MyHouseDetailActivity activity) {
        this.activity = activity;
    }

    private final MyHouseDetailActivity activity;

    @Override
    public void dispatchMessage(Message msg) {
        int what = msg.what;
        int position = msg.arg1;
        switch (what) {
            case R.id.ll_call:
                // arg1 must be a valid index into customerItems, or get throws.
                long id = activity.customerItems.get(position).getCustomerId();
                long houseId = activity.myHouseId;
                activity.contactCustomer(id, houseId);
                break;
        }
    }
}
