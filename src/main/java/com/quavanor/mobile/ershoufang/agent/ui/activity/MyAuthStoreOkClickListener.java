/*
 * Returns a store typed into the create form: a fresh StoreInfo gets the name and address values,
 * no id is set, and it goes back under store_entity with RESULT_OK.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.model.StoreInfo;

class MyAuthStoreOkClickListener implements View.OnClickListener {
    final MyAuthStoreActivity activity;

    MyAuthStoreOkClickListener(MyAuthStoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.hideKeyboard();
        Intent intent = new Intent();
        // A new object replaces any store picked earlier, so no id or other field carries over
        // from it.
        activity.store = new StoreInfo();
        activity.store.setStoreName(activity.getTrimmedText(activity.etInputStoreName));
        activity.store.setStoreAddress(activity.getTrimmedText(activity.etInputStoreAddress));
        intent.putExtra("store_entity", activity.store);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
