/*
 * A preview dialog whose commit writes a cover choice back to the fragment. When the edited copy
 * is newly marked as the index page, the fragment leaves edit mode and the original image takes
 * the flag. The grid is then refreshed and the dialog closed.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.content.Context;

import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.widget.PicturePreviewDialog;

public class SelectionConfirmDialog extends PicturePreviewDialog {
    final PictureEditFragment fragment;

    public SelectionConfirmDialog() {
        this.fragment = null;
    }

    SelectionConfirmDialog(PictureEditFragment fragment, Context context, HouseImage picture, boolean isCover) {
        super(context, picture, isCover);
        this.fragment = fragment;
    }

    @Override
    public void onCommit(HouseImage old, HouseImage image) {
        // Only a change to true is copied onto old; clearing the flag in the dialog leaves old as
        // it was, though the grid still refreshes.
        if (old.isIndexPage() != image.isIndexPage()) {
            if (image.isIndexPage()) {
                fragment.exitEditMode();
                old.setIndexPage(image.isIndexPage());
            }
        }
        fragment.adapter.notifyDataSetChanged();
        dismiss();
    }
}
