/*
 * Click handler that starts PictureHouseEditActivity's picture upload, whatever view was tapped.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class PictureHouseSecondActionListener implements View.OnClickListener {
    final PictureHouseEditActivity activity;

    PictureHouseSecondActionListener(PictureHouseEditActivity pictureHouseEditActivity) {
        this.activity = pictureHouseEditActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.uploadPictures();
    }
}
