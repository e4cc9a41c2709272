/*
 * Keeps the fragment's shared pictures list in step with drag and swipe gestures on its list. A
 * drag reorders the list and a swipe deletes from it. After each change the fragment's adapter is
 * told exactly which positions moved or went away, so it can animate that change instead of
 * rebinding everything.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;

class ItemSwipeCallback extends ItemTouchHelper.SimpleCallback {
    final PictureEditFragment fragment;


    ItemSwipeCallback(PictureEditFragment fragment, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.fragment = fragment;
    }
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Adjacent swaps carry the item one slot at a time, so each item in between shifts by one.
        // For example, moving 1 to 3 swaps (1,2) then (2,3), which matches the single move
        // reported to the adapter.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(fragment.pictures, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(fragment.pictures, i, i - 1);
            }
        }
        fragment.adapter.notifyItemMoved(fromPosition, toPosition);
        return true;

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // The list must shrink before the adapter is notified, so the adapter sees the new size.
        fragment.pictures.remove(adapterPosition);
        fragment.adapter.notifyItemRemoved(adapterPosition);
    }
}
