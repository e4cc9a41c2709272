/*
 * Lists CommunityInfo entries with name and address, highlighting the search keyword in the name.
 * Rows keep their two TextViews in a CellViewHolder stored as the view tag, and the data comes
 * from items2 held by ListBaseAdapter.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.CommunityInfo;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

import java.util.List;

public class CellAdapter extends ListBaseAdapter<CommunityInfo> {

    private Context context;
    private String keyword;

    public CellAdapter(Activity context, List<CommunityInfo> items,String keyword) {
        super(context, items);
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CellViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_cell, null);
            holder = new CellViewHolder();
            holder.name = (TextView)convertView.findViewById(R.id.tv_cell_name);
            holder.address = (TextView)convertView.findViewById(R.id.tv_cell_add);
            convertView.setTag(holder);
        } else {
            holder = (CellViewHolder) convertView.getTag();
        }

        // A null list or null entry leaves the row's previous texts in place on a reused view.
        if (items2!=null&&items2.get(position)!=null){
            String name = items2.get(position).getCellName();
            String address = items2.get(position).getCellAddress();
            // Without a keyword the raw name still goes through Html.fromHtml, so markup
            // characters in it are interpreted as HTML.
            if (keyword!=null){
                name = TextFormatter.highlight(name, keyword, "#ff4100");
            }
            holder.name.setText(Html.fromHtml(name));
            holder.address.setText(address);
        }

        return convertView;
    }

    /**
     * Holder for the row's name and address views, created once per inflated row.
     */
    class CellViewHolder {
        public TextView name,address;
    }
}
