/*
 * Handles the two choices of the photo-source dialog for proxy pictures. Each choice launches
 * either the camera or the in-app picture chooser for a result, then dismisses the dialog. Results
 * come back to the activity under request code 10003 for the camera and 10002 for the chooser.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.quavanor.mobile.ershoufang.agent.ui.widget.PhotoChooseDialog;

import java.io.File;

class PhotoSourceListener implements PhotoChooseDialog.PhotoChooseListener {
    final PublishHouseBasicActivity activity;
    final PhotoChooseDialog dialog;

    PhotoSourceListener(PublishHouseBasicActivity activity, PhotoChooseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTakePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write its image to activity.photoPath, so that path must
        // already be set when this option is chosen.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.photoPath)));
        activity.startActivityForResult(takePictureIntent, 10003);
        dialog.dismiss();
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(activity, ChoosePictureActivity.class);
        // "total" is the number of slots left out of five. With two pictures already chosen it
        // passes 3; with five or more it passes 0 or a negative number.
        intent.putExtra("total", 5 - activity.proxyPictures.size());
        activity.startActivityForResult(intent, 10002);
        dialog.dismiss();
    }
}
