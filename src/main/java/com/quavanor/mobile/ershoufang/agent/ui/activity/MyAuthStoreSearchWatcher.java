/*
 * Runs the store search as the search field changes: when there is a name and a company id above
 * 0, it stores the name and calls loadCompanyStores. Otherwise it clears the stored results and
 * the list adapter.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class MyAuthStoreSearchWatcher implements TextWatcher {
    final MyAuthStoreActivity activity;

    MyAuthStoreSearchWatcher(MyAuthStoreActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        String name = activity.getTrimmedText(activity.etStore);
        // Without a selected company there is nothing to search; offer creating a new store instead
        if (TextUtils.isEmpty(name) || (activity.companyId <= 0)) {
            activity.storeList = null;
            activity.mListView.setAdapter(null);
            // Empty text hides the create row. Text without a company shows that row and copies
            // the typed text into the new-store name field, so the create form starts filled in.
            if (TextUtils.isEmpty(name))
                activity.createStoreView.setVisibility(View.GONE);
            else {
                activity.createStoreView.setText("创建新门店");
                activity.createStoreView.setVisibility(View.VISIBLE);
                activity.etInputStoreName.setText(activity.etStore.getText());
            }
        } else {
            activity.store.setStoreName(activity.getTrimmedText(activity.etStore));
            activity.loadCompanyStores();
        }
    }
}
