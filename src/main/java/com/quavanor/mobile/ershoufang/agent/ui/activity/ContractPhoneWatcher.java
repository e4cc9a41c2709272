/*
 * Keeps contractorNum on PublishHouseBasicActivity equal to the trimmed text of
 * etContractTelephone after every edit.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ContractPhoneWatcher implements TextWatcher {
    final PublishHouseBasicActivity activity;

    ContractPhoneWatcher(PublishHouseBasicActivity publishHouseBasicActivity) {
        this.activity = publishHouseBasicActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is stored as typed, with no digit or length check in this watcher, and null
        // clears contractorNum. The Editable argument goes unused.
        if (this.activity.getTrimmedText(this.activity.etContractTelephone) != null) {
            this.activity.contractorNum = this.activity.getTrimmedText(this.activity.etContractTelephone);
        } else {
            this.activity.contractorNum = null;
        }
    }
}
