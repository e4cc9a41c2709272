/*
 * Renders LabelItem rows for a bucket chooser: each row shows the part of the title after "|", the
 * item's index as a count, a select mark when selected, and an image loaded from the item's key.
 * Rows are inflated once and reused through the view the list passes back.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.LabelItem;
import com.quavanor.mobile.ershoufang.agent.ui.widget.ViewFinder;
import com.quavanor.mobile.ershoufang.agent.util.image.ImageLoader;

public class BucketAdapter extends BaseListAdapter<LabelItem> {
    Context context;

    public BucketAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LabelItem label = getItem(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_bucket, null);
        }
        SimpleDraweeView pictureView = ViewFinder.findCachedView(view, R.id.iv_bucket_picture);
        TextView nameView = ViewFinder.findCachedView(view,R.id.tv_bucket_name);
        TextView sizeView = ViewFinder.findCachedView(view,R.id.tv_bucket_size);
        ImageView viewImg = ViewFinder.findCachedView(view,R.id.iv_bucket_select);


        // indexOf returns -1 when there is no "|", so adding 1 gives 0 and the whole title shows;
        // "Camera|Photos" shows "Photos".
        nameView.setText(label.title.substring(label.title.indexOf("|")+1));
        sizeView.setText(label.index+"");
        // Both branches set visibility because a reused row may still show the previous item's
        // mark.
        if(label.selected){
            viewImg.setVisibility(View.VISIBLE);
        }else{
            viewImg.setVisibility(View.GONE);
        }
        ImageLoader.load(pictureView, label.key);
        return view;
    }
}
