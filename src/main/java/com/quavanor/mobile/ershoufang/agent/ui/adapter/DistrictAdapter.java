/*
 * Renders city areas as text rows, each with a top and bottom divider line, and marks one row as
 * selected. The selection lives in static fields, so every instance shares it and it outlives any
 * one adapter; callers set it and then refresh the list. In highlight-all mode every row is drawn
 * selected with a fixed background instead.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.CityArea;

import java.util.List;

public class DistrictAdapter extends ListBaseAdapter<CityArea> {
    private boolean highlightAll = false; //是否高亮整个
    /**
     * Static and shared by all instances; getView compares it with each row position, and it
     * starts at the first row.
     */
    private static int selectedPosition=0;
    /**
     * Static like selectedPosition, so it is shared by every instance; it starts at -4 and is
     * changed only through the setter.
     */
    private static long selectedId = -4;
    public DistrictAdapter(Activity context, List<CityArea> items, boolean highlightAll) {
        super(context, items);
        this.highlightAll = highlightAll;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With a null or empty inherited item list, null is returned as the row view.
        if(items2==null || items2.size()==0){
            convertView = null;
        }else{
            DistrictViewHolder viewHolder = null;
            // Inflates only when nothing is recycled and caches the child lookups in a holder
            // stored as the view's tag.
            if (convertView == null) {
                convertView = this.inflater().inflate(R.layout.item_district_list, null);
                viewHolder = new DistrictViewHolder();
                viewHolder.topLine = convertView.findViewById(R.id.line1);
                viewHolder.bottomLine = convertView.findViewById(R.id.line2);
                viewHolder.name = (TextView) convertView.findViewById(R.id.district_item_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DistrictViewHolder) convertView.getTag();
            }
            CityArea cityArea = items2.get(position);
            // A null area leaves whatever text the recycled view last showed.
            if (null != cityArea) {
                viewHolder.name.setText(cityArea.getName());
            }

            // Every row takes this branch, so each one is drawn selected with its top line hidden.
            if(highlightAll){
                viewHolder.name.setSelected(true);
                viewHolder.name.setBackgroundResource(R.drawable.region_bg_color);
                viewHolder.topLine.setVisibility(View.INVISIBLE);
                viewHolder.bottomLine.setSelected(true);
            }else{
                // Both states are set explicitly because a recycled view may still carry the
                // previous row's selected state.
                if (position == selectedPosition) {
                    viewHolder.name.setSelected(true);
                    viewHolder.topLine.setSelected(true);
                    viewHolder.bottomLine.setSelected(true);
                } else {
                    viewHolder.name.setSelected(false);
                    viewHolder.topLine.setSelected(false);
                    viewHolder.bottomLine.setSelected(false);
                }
                // The first row hides its top line, so position 0 shows only its bottom divider
                // while later rows show both.
                if (position == 0) {
                    viewHolder.topLine.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.topLine.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    private LayoutInflater inflater() {
        return LayoutInflater.from(this.context);
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static void setSelectedPosition(int selectedPosition) {
        DistrictAdapter.selectedPosition = selectedPosition;
    }

    public static long getSelectedId(){
        return selectedId;
    }

    public static void setSelectedId(long selectedId){
        DistrictAdapter.selectedId = selectedId;
    }

    class DistrictViewHolder {
        TextView name;
        View topLine;
        View bottomLine;
    }
}
