/*
 * Feeds a RecyclerView with house images, showing an add-picture icon for entries with no URI.
 * Each bind attaches a delete listener and, only when an action listener is set, click and
 * long-click listeners carrying the bound position. Deleting removes the entry from the held list
 * and rebinds the rows after it so their captured positions stay current.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.util.image.ImageLoader;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private LayoutInflater inflater;
    /**
     * Package-visible so the listener classes can reach it; removeItem deletes straight from the
     * list passed to the constructor.
     */
    List<HouseImage> items;
    /**
     * Click and long-click listeners are attached only when this is non-null at bind time; the
     * delete listener calls onDelete on it.
     */
    GalleryActionListener listener;
    private int itemWidth;
    Context context;


    public void setListener(GalleryActionListener listener) {
        this.listener = listener;
    }

    public GalleryAdapter(Context context, List<HouseImage> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // A quarter of the screen width after subtracting 14dp; on a 1080 px screen at 3x density
        // that is (1080 - 42) / 4 = 259 px.
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPx(context,14))/4;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GalleryAdapter.GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View conentView = inflater.inflate(R.layout.activity_index_gallery_item, parent, false);
        GalleryViewHolder viewHolder = new GalleryViewHolder(conentView);
        viewHolder.image = (SimpleDraweeView) conentView.findViewById(R.id.id_index_gallery_item_image);
        viewHolder.deleteButton = (ImageView) conentView.findViewById(R.id.iv_delete);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, final int position) {
        final HouseImage houseImage = items.get(position);
        holder.image.setAspectRatio(1.51f);
        // Entries with an empty URI show the add-picture placeholder; either image is requested at
        // itemWidth by itemWidth + 120.
        if(TextUtils.isEmpty(houseImage.getUri())) {
            ImageLoader.display(holder.image, R.mipmap.icon_add_picture, itemWidth, itemWidth + 120);
        }else {
            ImageLoader.display(holder.image, houseImage.getUri(), itemWidth, itemWidth + 120);
        }
        // Listeners capture the position at bind time, which is why removeItem must rebind the
        // rows that follow.
        holder.deleteButton.setOnClickListener(new GalleryDeleteClickListener(this, position));
        if (null != listener) {
            holder.itemView.setOnClickListener(new GalleryItemClickListener(this, holder, position));

            holder.itemView.setOnLongClickListener(new GalleryItemLongClickListener(this, holder, position));
        }
    }

    /**
     * After removing, notifyItemRangeChanged rebinds from position onward so each row's listeners
     * capture its shifted index; without it, tapping a later row would act on its old index.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,getItemCount());
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        ImageView deleteButton;

        public GalleryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onDelete runs after an entry is removed; the click callbacks receive the row view and its
     * bound position.
     */
    public interface GalleryActionListener {
        public void onItemLongClick(View view, int position);

        public void onItemClick(View view, int position);

        public void onDelete();
    }
    

}
