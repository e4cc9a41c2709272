/*
 * Acts on the choice made in the photo-source dialog. It either launches a camera capture into a
 * new file, or opens the in-app picture chooser. Each launch uses its own request code so the
 * fragment's result handling can tell the two apart, and the dialog is dismissed after either
 * launch.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.quavanor.mobile.ershoufang.agent.ui.activity.ChoosePictureActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.PhotoChooseDialog;
import com.quavanor.mobile.ershoufang.agent.utils.ImageUtils;

import java.io.File;

class PhotoSourceHandler implements PhotoChooseDialog.PhotoChooseListener {
    final PictureEditFragment fragment;
    final PhotoChooseDialog dialog;

    PhotoSourceHandler(PictureEditFragment fragment, PhotoChooseDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onTakePhoto() {
        // The path is stored on the fragment so its result handling can find the captured file.
        // The millisecond timestamp name keeps each capture separate.
        fragment.cameraPath = ImageUtils.getImagePath(fragment.getActivity(), 0L,
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fragment.cameraPath)));
        fragment.startActivityForResult(intent, 1111);
        dialog.dismiss();
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(fragment.getActivity(), ChoosePictureActivity.class);
        // The chooser receives 31 minus the fragment's current picture count, for example 21 when
        // 10 pictures are present.
        intent.putExtra("total", 31 - fragment.getPictureCount());
        fragment.startActivityForResult(intent, 1112);
        dialog.dismiss();
    }
}
