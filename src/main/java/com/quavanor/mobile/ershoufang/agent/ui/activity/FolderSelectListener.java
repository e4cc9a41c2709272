/*
 * Applies the album chosen in the dialog built by LoadImagesTask. A null result restores the
 * activity's default list through refreshAdapter; otherwise the chosen images replace the adapter
 * contents.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.widget.BucketChooseDialog;

import java.util.List;

 class FolderSelectListener implements
		BucketChooseDialog.OnBucketChosenListener {

	final LoadImagesTask task;

	FolderSelectListener(LoadImagesTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onBucketChosen(List<HouseImage> pictureResults) {
		if (pictureResults == null) {
			task.activity.refreshAdapter();
		} else {
			task.activity.adapter.replaceAll(pictureResults);
		}
	}

}
