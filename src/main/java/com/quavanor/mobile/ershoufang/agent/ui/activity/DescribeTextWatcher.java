/*
 * Keeps the description counter label in sync after every edit. It shows the field's current
 * length over 1000, for example "37/1000". The length is read from etHouseDescribe itself, and no
 * limit is enforced here.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class DescribeTextWatcher implements TextWatcher {
    final PublishHouseDescribeActivity activity;

    DescribeTextWatcher(PublishHouseDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.tag.setText(activity.etHouseDescribe.getText().toString().length() + "/1000");
    }
}
