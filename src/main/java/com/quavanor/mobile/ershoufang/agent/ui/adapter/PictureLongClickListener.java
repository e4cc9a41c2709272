/*
 * Reports a long press on a picture cell to the adapter's item listener, if any, with the position
 * captured when the cell was bound.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

class PictureLongClickListener implements View.OnLongClickListener {
    final PictureAdapter adapter;
    final PictureAdapter.PictureViewHolder holder;
    final int position;

    PictureLongClickListener(PictureAdapter pictureAdapter, PictureAdapter.PictureViewHolder pictureViewHolder, int position) {
        adapter = pictureAdapter;
        holder = pictureViewHolder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemLongClick(holder.itemView, position);
        }

        // Returning false leaves the long press unconsumed, so a normal click can still follow on
        // release.
        return false;
    }
}
