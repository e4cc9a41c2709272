/*
 * Forwards a long press on a gallery row to the adapter's action listener with the row view and
 * the position captured at bind time.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

class GalleryItemLongClickListener implements android.view.View.OnLongClickListener
{
    final GalleryAdapter adapter;
    final GalleryAdapter.GalleryViewHolder holder;
    final int position;

    GalleryItemLongClickListener(GalleryAdapter adapter, GalleryAdapter.GalleryViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view)
    {
        // Returning true consumes the long press; without a listener false lets the event
        // continue.
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(holder.itemView, position);
            return true;
        }
        return false;
    }
}
