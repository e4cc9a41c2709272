/*
 * Shows the follow-up text's length as a count out of 200 in tvTag after each edit.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FollowTextCounter implements TextWatcher {
    final MyHouseFollowActivity activity;

    FollowTextCounter(MyHouseFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The length comes from the untrimmed field, so spaces count; for example, 37 characters
        // display "37/200".
        this.activity.tvTag.setText(this.activity.etHouseFollow.getText().toString().length() + "/200");
    }
}
