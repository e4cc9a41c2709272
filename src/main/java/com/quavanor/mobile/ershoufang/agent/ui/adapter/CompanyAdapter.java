/*
 * Shows intermediary companies by name, with the search keyword highlighted through TextFormatter
 * and rendered as HTML. The adapter holds an ArrayList that setItems replaces in place, addItems
 * extends and clear empties, each followed by notifyDataSetChanged so the list redraws. getItem
 * and getEntry both read that list by position, and rows keep a CompanyViewHolder as their tag.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.Intermediary;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * @className CompanyAdapter
 */
public class CompanyAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Intermediary> items = new ArrayList<Intermediary>();
    private String keyword;

    public CompanyAdapter(Context context) {
        this.context = context;
    }

    /**
     * This constructor keeps the given list itself, so setItems, addItems and clear change the
     * caller's list too.
     */
    public CompanyAdapter(Context context, ArrayList<Intermediary> items, String keyword) {
        this.context = context;
        this.items = items;
        this.keyword = keyword;
    }

    /**
     * Clears before adding so the list keeps its identity; passing the adapter's own list here
     * would empty it before the copy.
     */
    public void setItems(List<Intermediary> itemsList) {
        items.clear();
        items.addAll(itemsList);
        notifyDataSetChanged();
    }

    public void addItems(List<Intermediary> itemsList) {
        items.addAll(itemsList);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public Intermediary getEntry(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CompanyViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_company_list, null);
            holder = new CompanyViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
        } else {
            holder = (CompanyViewHolder) convertView.getTag();
        }

        // A null entry leaves the reused row's previous name showing.
        if (items != null && items.get(position) != null) {
            String intermediaryName = items.get(position).intermediaryName;
            // Unlike CompanyStoreAdapter, the highlight step runs for every row whatever the
            // keyword is.
            intermediaryName = TextFormatter.highlight(intermediaryName, keyword, "#ff4100");
            holder.name.setText(Html.fromHtml(intermediaryName));
        }


        return convertView;
    }

    private LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    class CompanyViewHolder {
        TextView name;
    }

}
