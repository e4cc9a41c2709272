package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.model.LabelItem;

import java.util.List;

/**
 * 相册的Item点击事件监听器
 *
 */
class BucketItemClickListener implements AdapterView.OnItemClickListener {

	BucketChooseDialog dialog;
	
	BucketItemClickListener(BucketChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The list comes from dialog.buckets by the row's bucket key (the title; key holds the
		// cover path) at click time. It reflects the map as it is then.
		if (dialog.chooseListener != null) {
			LabelItem selectedLabelItem = (LabelItem) parent.getAdapter().getItem(pos);
			List<HouseImage> houseImgs = dialog.buckets.get(selectedLabelItem.title);
			dialog.chooseListener.onBucketChosen(houseImgs);
		}
		// The dialog is dismissed on every click, whether or not a listener is set.
		dialog.dismiss();
	}
}
