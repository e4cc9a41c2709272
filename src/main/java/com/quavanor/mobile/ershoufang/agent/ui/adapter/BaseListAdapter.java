/*
 * Base list adapter holding one List of items that subclasses render by overriding getView, which
 * returns null here. A null list counts as empty, replaceAll keeps the caller's list reference
 * rather than a copy, and appendAll creates a list on first use and then adds into whichever list
 * is held.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类数据适配器，只是一个简单封装
 *
 * @param <T> 列表项类型
 */
public class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items = null;

    public void replaceAll(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendAll(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int i) {
        return items != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return Long.valueOf(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
