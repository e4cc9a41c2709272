/*
 * Sends taps on the picture grid to the fragment. Outside edit mode, an entry with an empty URI
 * acts as the add slot and opens the source dialog, while an entry with a URI opens a preview.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.adapter.PictureAdapter;

class PhotoItemListener implements PictureAdapter.ItemClickListener {
    final PictureEditFragment fragment;

    PhotoItemListener(PictureEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!fragment.editMode) {
            if (TextUtils.isEmpty(fragment.pictures.get(position)
                    .getUri())) {
                fragment.showAddPictureDialog();
            } else {
                fragment.previewPicture(position);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Only entries with a URI can be removed by a long press, so the empty add slot survives;
        // this works in edit mode too.
        if (!TextUtils.isEmpty(fragment.pictures.get(position)
                .getUri())) {
            fragment.adapter.removeAt(position);
            fragment.adapter.notifyItemRemoved(position);
        }
    }
}
