/*
 * Base list adapter that keeps its own copy of the items, reports size and items from that copy,
 * and notifies the view whenever the copy changes; subclasses supply only getView. The copy stays
 * null until a non-null list is passed to the constructor or a replace or append call creates it,
 * and getCount and getItem treat null as empty.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected Context context;

    protected List<T> items2;
    public static final String THUMBS_FOLDER="thumbs";

    DisplayMetrics displayMetrics;
    public ListBaseAdapter(Context context,List<T> items) {
        this(context);
        if(items!=null){
            // Copying means later changes to the caller's list do not reach the adapter; only
            // replaceAll, appendAll, remove and clearAll change what is shown.
            this.items2 = new ArrayList<>();
            this.items2.addAll(items);
        }
    }
    public ListBaseAdapter(Context context) {
        this.context = context;
        displayMetrics=context.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return items2!=null?items2.size():0;
    }

    @Override
    public Object getItem(int position) {
        return items2 == null ? null : items2.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void replaceAll(List<T> items) {
        if(items2==null){
            items2 = new ArrayList<>();
        }
        items2.clear();
        if(items!=null&&items.size()>0) {
            items2.addAll(items);
        }
        notifyDataSetChanged();

    }
    public void appendAll(List<T> items) {
        if(items2==null){
            items2 = new ArrayList<>();
        }
        // A null or empty list appends nothing and skips the change notification.
        if(items!=null&&items.size()>0) {
            items2.addAll(items);
            notifyDataSetChanged();
        }

    }
    public void clearAll(){
        if(items2!=null) {
            items2.clear();
            notifyDataSetChanged();
        }
    }
    public void remove(T item){
        if(items2!=null) {
            items2.remove(item);
        }
        // Unlike clearAll, this notifies even when the list is null or the item was absent.
        notifyDataSetChanged();
    }
    public List<T> getItems(){
        return items2;
    }

    public void replaceWithArray(T[] pics) {
        List<T> array = new ArrayList<>(pics.length);
        for(T item:pics){
            array.add(item);
        }
        replaceAll(array);
    }

    @Override
    public abstract View  getView(int position, View convertView, ViewGroup parent);
}
