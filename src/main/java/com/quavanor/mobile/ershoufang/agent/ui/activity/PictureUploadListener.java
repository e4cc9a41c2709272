/*
 * Reports an upload of house pictures to its UploadPictureDialog and, when nothing failed, hands
 * the result on to the next publishing step. The dialog gets its title on start and each progress
 * value as it arrives. On finish, the uploaded images replace mPendingPictures and become the
 * house's pictures. A message with arg1 set to 1 then goes to mUploadHandler, and
 * PublishHouseDescribeActivity opens with mHouseVo under the key basevo.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.widget.UploadPictureDialog;

import java.util.List;

class PictureUploadListener implements UploadPictureDialog.UploadListener {
    final PictureHouseEditActivity activity;
    final UploadPictureDialog dialog;

    PictureUploadListener(PictureHouseEditActivity pictureHouseEditActivity, UploadPictureDialog uploadPictureDialog) {
        this.activity = pictureHouseEditActivity;
        this.dialog = uploadPictureDialog;
    }

    @Override
    public void onStart() {
        this.dialog.setUploadTitle("房源图片");
    }

    @Override
    public void onProgress(int i) {
        this.dialog.setProgress(i);
    }

    @Override
    public void onFinished(List<HouseImage> list, List<HouseImage> list2, List<HouseImage> list3) {
        // The third list holds the pictures that failed: while it has any, the dialog offers a retry
        // and nothing goes on. Otherwise only the first list is used.
        if (!list3.isEmpty()) {
            return;
        }
        // The pending list is emptied before the first list's images are added, so images from an
        // earlier run do not remain in it.
        if (this.activity.mPendingPictures.size() > 0) {
            this.activity.mPendingPictures.clear();
        }
        for (HouseImage houseImage : list) {
            this.activity.mPendingPictures.add(houseImage);
        }
        this.activity.mHouseVo.setHousePic(this.activity.mPendingPictures);
        // The message is obtained from mUploadHandler itself, kept in mMessage on the activity,
        // and sent right away.
        this.activity.mMessage = this.activity.mUploadHandler.obtainMessage();
        this.activity.mMessage.arg1 = 1;
        this.activity.mUploadHandler.sendMessage(this.activity.mMessage);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("basevo", this.activity.mHouseVo);
        intent.putExtras(bundle);
        intent.setClass(this.activity, PublishHouseDescribeActivity.class);
        this.activity.startActivity(intent);
    }
}
