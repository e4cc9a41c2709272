/*
 * Copies the trimmed text of PublishHouseBasicActivity's building-number field into its
 * buildingNum after every edit.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BuildingNumWatcher implements TextWatcher {
    final PublishHouseBasicActivity activity;

    BuildingNumWatcher(PublishHouseBasicActivity publishHouseBasicActivity) {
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
        // getTrimmedText is called twice: a null result clears buildingNum, and any non-null
        // result is stored as is. The Editable argument goes unused.
        if (this.activity.getTrimmedText(this.activity.etBuildingNum) != null) {
            this.activity.buildingNum = this.activity.getTrimmedText(this.activity.etBuildingNum);
        } else {
            this.activity.buildingNum = null;
        }
    }
}
