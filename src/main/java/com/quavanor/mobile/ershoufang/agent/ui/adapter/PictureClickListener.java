/*
 * Handles a tap on a picture cell: in select mode it first redraws the whole grid, then reports
 * the cell's view and bind-time position to the adapter's item listener if one is set.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

class PictureClickListener implements View.OnClickListener {
    final PictureAdapter adapter;
    final PictureAdapter.PictureViewHolder holder;
    final int position;

    PictureClickListener(PictureAdapter pictureAdapter, PictureAdapter.PictureViewHolder pictureViewHolder, int position) {
        adapter = pictureAdapter;
        holder = pictureViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectMode) {
            adapter.notifyDataSetChanged();
        }
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(holder.itemView, position);
        }
    }
}
