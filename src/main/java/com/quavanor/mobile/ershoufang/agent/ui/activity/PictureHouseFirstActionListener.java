/*
 * Click handler that asks PictureHouseEditActivity to refresh its fragments, whatever view was
 * tapped.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class PictureHouseFirstActionListener implements View.OnClickListener {
    final PictureHouseEditActivity activity;

    PictureHouseFirstActionListener(PictureHouseEditActivity pictureHouseEditActivity) {
        this.activity = pictureHouseEditActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.refreshFragments();
    }
}
