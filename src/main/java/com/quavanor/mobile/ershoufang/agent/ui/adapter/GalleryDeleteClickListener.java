/*
 * Removes the bound entry through the gallery adapter, shows a short success toast, then calls
 * onDelete on the adapter's action listener, which must be set.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;
import android.widget.Toast;

class GalleryDeleteClickListener implements android.view.View.OnClickListener
{
    final GalleryAdapter adapter;
    final int position;

    GalleryDeleteClickListener(GalleryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.removeItem(position);
        Toast.makeText(adapter.context, "删除成功！", Toast.LENGTH_SHORT).show();
        adapter.listener.onDelete();
    }
}
