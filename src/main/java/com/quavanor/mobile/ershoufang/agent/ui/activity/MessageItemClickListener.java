/*
 * Opens the screen that matches a tapped push message in MyMessageActivity. The message's push
 * type selects the target activity, and types 31 and 64 also pass the message's redirect id along.
 * When the stored agent's auth is 3, tapping a type 5 message shows a toast instead of the auth
 * screen. Any exception thrown while starting the activity is printed and swallowed.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MyMessageActivity activity;

    MessageItemClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter row at the clicked position is looked up again in cases 31 and 64 to read
        // its redirect id.
        int pushType = this.activity.adapter.getMessageAt(i).getPushType();
        Intent intent = new Intent();
        switch (pushType) {
            case 5:
                intent.setClass(this.activity, MyInfoAuthActivity.class);
                break;
            case 31:
                HouseSummary houseSummary = new HouseSummary();
                houseSummary.houseId = this.activity.adapter.getMessageAt(i).getRedirectId();
                // A house id of 0 or below sets intent to null, so the tap opens nothing.
                if (houseSummary.houseId > 0L) {
                    intent.putExtra("extra_house_item_vo", houseSummary);
                    intent.setClass(this.activity, FddHouseDetailActivity.class);
                    break;
                }
                intent = null;
                break;
            case 51:
                intent.setClass(this.activity, MyInfoAuthActivity.class);
                break;
            case 52:
                intent.setClass(this.activity, OwnerSubscribeListActivity.class);
                break;
            case 57:
                intent.setClass(this.activity, OwnerSubscribeListActivity.class);
                break;
            case 61:
                intent.setClass(this.activity, MyHouseActivity.class);
                break;
            case 62:
                intent.setClass(this.activity, CustomerSubscribeListActivity.class);
                break;
            case 63:
                intent.setClass(this.activity, CustomerSubscribeListActivity.class);
                break;
            case 64:
                long redirectId = this.activity.adapter.getMessageAt(i).getRedirectId();
                // Same guard as case 31, but here the id is sent as the long extra myhouseid to
                // MyHouseDetailActivity.
                if (redirectId > 0L) {
                    intent.putExtra("myhouseid", redirectId);
                    intent.setClass(this.activity, MyHouseDetailActivity.class);
                    break;
                }
                intent = null;
                break;
            default:
                break;
        }
        try {
            // The auth check runs before the null check, so a type 5 tap with auth 3 opens nothing
            // even though the intent was built.
            if (AgentPrefs.getInstance().getAgentInfo().auth == 3 && pushType == 5) {
                Toast.makeText(this.activity, "身份认证审核已通过，赶紧去发布房源吧", Toast.LENGTH_SHORT).show();
            } else if (intent != null) {
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
