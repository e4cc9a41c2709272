/*
 * Forwards a tap on a pager image to the pager's listener with the real, unlooped image index,
 * doing nothing when no listener was given.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

class GalleryPageClickHandler implements android.view.View.OnClickListener
{
    final GalleryPagerAdapter pager;
    final int position;

    GalleryPageClickHandler(GalleryPagerAdapter pager, int position)
    {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        if (pager.listener != null) {
            pager.listener.onItemClick(view, position);
        }
    }
}
