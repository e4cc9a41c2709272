/*
 * Handles the image picker's buttons on MyInfoAuthActivity. The select button opens the crop
 * library's gallery picker, and the camera button launches an image-capture intent aimed at a new
 * file. After either button, or any other view, the picker is dismissed.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.util.CameraHelper;
import com.soundcloud.android.crop.Crop;

class AvatarPickClickListener implements View.OnClickListener {
    final MyInfoAuthActivity activity;

    AvatarPickClickListener(MyInfoAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view.getId() == R.id.btn_select_pic) {
            if (this.activity.imageType == 122) {
                Crop.pickImage(this.activity);
            } else {
                Crop.pickImage(this.activity);
            }
        } else if (view.getId() == R.id.btn_camera_pic) {
            // The new file's Uri is stored on the activity as takeImageUri before launch and is
            // also passed as the intent's output extra.
            this.activity.takeImageUri = Uri.fromFile(CameraHelper.createImageFile(this.activity));
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.activity.takeImageUri);
            try {
                this.activity.startActivityForResult(intent, 9163);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            }
        }
        this.activity.imagePicker.dismiss();
    }
}
