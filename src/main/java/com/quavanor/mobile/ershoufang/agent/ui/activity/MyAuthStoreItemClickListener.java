/*
 * Handles a tap on the store list: the last row switches to the new-store form, and any other row
 * returns that IntermediaryInfo as the chosen store and closes the activity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavanor.mobile.ershoufang.agent.model.IntermediaryInfo;

class MyAuthStoreItemClickListener implements AdapterView.OnItemClickListener {
    final MyAuthStoreActivity activity;

    MyAuthStoreItemClickListener(MyAuthStoreActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.hideKeyboard();
        // The last row switches to the form for creating a new store
        if (position == parent.getCount() - 1) {
            // The list section is hidden and the create form shown; nothing is returned yet and
            // the activity stays open.
            activity.llChooseExistedStore.setVisibility(View.GONE);
            activity.llCreateNewStore.setVisibility(View.VISIBLE);
        } else {
            IntermediaryInfo intermediaryInfo = (IntermediaryInfo) parent.getItemAtPosition(position);
            activity.store.setStoreName(intermediaryInfo.intermediaryName);
            // Name, id and address are copied into the activity's store, which goes back under
            // store_entity with -1, Activity.RESULT_OK.
            activity.store.setStoreId((int) intermediaryInfo.intermediaryId);
            activity.store.setStoreAddress(intermediaryInfo.intermediaryAddress);
            Intent intent = new Intent();
            intent.putExtra("store_entity", activity.store);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
