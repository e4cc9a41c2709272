/*
 * Keeps contractorName on PublishHouseBasicActivity equal to the trimmed text of etContractName
 * after every edit.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ContractNameWatcher implements TextWatcher {
    final PublishHouseBasicActivity activity;

    ContractNameWatcher(PublishHouseBasicActivity publishHouseBasicActivity) {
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
        // The trimmed text is read twice: null clears contractorName, and any non-null value is
        // stored unchanged. The Editable argument and the two other hooks go unused.
        if (this.activity.getTrimmedText(this.activity.etContractName) != null) {
            this.activity.contractorName = this.activity.getTrimmedText(this.activity.etContractName);
        } else {
            this.activity.contractorName = null;
        }
    }
}
