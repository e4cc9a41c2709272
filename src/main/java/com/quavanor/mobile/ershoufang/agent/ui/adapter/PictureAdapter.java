/*
 * RecyclerView adapter for a grid of house pictures, where an entry with no URI shows the
 * add-picture icon and other entries load from local files. Each cell is one third of the screen
 * width after a 14 dp allowance, computed once in the constructor. Taps and long presses are
 * forwarded with the row position to the optional ItemClickListener through listener objects
 * created on each bind. selectMode shows the tip icon on every row.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.util.image.ImageLoader;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    Context context;
    List<HouseImage> pictures;
    public boolean selectMode=false;
    ItemClickListener itemClickListener;
    /**
     * Edge length in pixels of the square size requested for each image.
     */
    int itemWidth;

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
       return this.createHolder(viewGroup,position);
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;
        public TextView coverText;
        public ImageView tipIcon;

        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView= (SimpleDraweeView) itemView.findViewById(R.id.iv_picture_add);
            coverText = (TextView) itemView.findViewById(R.id.tv_cover);
            tipIcon = (ImageView) itemView.findViewById(R.id.iv_tip);
        }
    }


    public PictureAdapter(Context context, List<HouseImage> pictures) {
        this.context = context;
        this.pictures = pictures;
        // For example, with a 1080 px wide screen and 14 dp converting to 42 px, the integer
        // division gives (1080 - 42) / 3 = 346 px.
        itemWidth=(context.getResources().getDisplayMetrics().widthPixels-CommonUtils.dpToPx(context,14.0f))/3;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public PictureViewHolder createHolder(ViewGroup parent, int viewType){
        View view = View.inflate(context, R.layout.item_picture_add, null);
        return new PictureViewHolder(view);
    }

    public void bindHolder(final PictureViewHolder holder,
                                       final int position){
       HouseImage picture=pictures.get(position);
     String pic =  picture.getUri();
        // An empty or null URI marks the add-picture slot; any other URI is a local path, so the
        // file scheme is prepended before loading.
        if(TextUtils.isEmpty(pic)){
            ImageLoader.displayResource(holder.imageView, R.mipmap.icon_add_picture,itemWidth,itemWidth);
        }else{
            ImageLoader.displayUri(holder.imageView, "file://" + pic,itemWidth,itemWidth);
        }
        holder.coverText.setVisibility(picture.isIndexPage()?View.VISIBLE:View.INVISIBLE);
        holder.tipIcon.setVisibility(selectMode?View.VISIBLE:View.GONE);
        // setSelected mirrors selectMode, so every row's tip icon shows the same selected state.
        holder.tipIcon.setSelected(selectMode);
        //点击item
        holder.itemView.setOnClickListener(new PictureClickListener(this,holder,position));
        //长按item
        holder.itemView.setOnLongClickListener(new PictureLongClickListener(this,holder,position));
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    /**
     * Notifying the removed slot and then the range from it onward makes later rows rebind, so
     * their click listeners capture the new positions.
     */
    public void removeAt(int position) {
        pictures.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * RecyclerView点击事件listener
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
