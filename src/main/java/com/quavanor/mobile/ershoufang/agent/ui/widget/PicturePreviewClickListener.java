/*
 * Handles the preview dialog's click targets by view id: marking the cover copy, closing the
 * dialog, or handing both pictures to onCommit.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.R;

class PicturePreviewClickListener implements View.OnClickListener {
	
	final PicturePreviewDialog dialog;
	
	PicturePreviewClickListener(PicturePreviewDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_set_cover:
			// Only the copy in coverPicture is flagged, never the original picture, and the change
			// leaves the dialog only through onCommit.
			if (!dialog.coverPicture.isIndexPage()) {
				dialog.coverPicture.setIndexPage(true);
				Toast.makeText(dialog.context, "设置成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(dialog.context, "已经是封面了", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.iv_preview_close:
			dialog.dismiss();
			break;
		case R.id.tv_commit:
			dialog.onCommit(dialog.picture,dialog.coverPicture);
			break;
		default:
			break;
		}
	}

};
