/*
 * Gallery action listener bound to a GalleryTest activity. Its item click, item long click and
 * delete callbacks all have empty bodies, so these gallery events trigger nothing.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryAdapter;

class GalleryTestListener implements GalleryAdapter.GalleryActionListener {
        final GalleryTest activity;
        GalleryTestListener(GalleryTest activity){
            this.activity = activity;
        }
        
        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }

        @Override
        public void onDelete() {
        }
    }
