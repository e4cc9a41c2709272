/*
 * Forwards a tap on a gallery row to the adapter's action listener with the row view and the bound
 * position; it is attached only when that listener exists.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

class GalleryItemClickListener implements android.view.View.OnClickListener
{
    final GalleryAdapter adapter;
    final GalleryAdapter.GalleryViewHolder holder;
    final int position;

    GalleryItemClickListener(GalleryAdapter adapter, GalleryAdapter.GalleryViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
