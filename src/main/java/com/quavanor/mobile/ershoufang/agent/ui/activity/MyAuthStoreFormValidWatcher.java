/*
 * Enables the store form's OK button only when both the address and name values are non-empty,
 * checking again after each edit to a watched field.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class MyAuthStoreFormValidWatcher implements TextWatcher {
    final MyAuthStoreActivity activity;

    MyAuthStoreFormValidWatcher(MyAuthStoreActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        String address = activity.getTrimmedText(activity.etInputStoreAddress);
        String name = activity.getTrimmedText(activity.etInputStoreName);
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {
            // Half opacity goes with the disabled state and full opacity with the enabled one, so
            // the button's look always matches its state.
            activity.bt_OK.setAlpha(0.5F);
            activity.bt_OK.setEnabled(false);
        } else {
            activity.bt_OK.setEnabled(true);
            activity.bt_OK.setAlpha(1);
        }
    }
}
