/*
 * Lists strings for a selection popup and highlights the row at selectedPosition with red text, a
 * white background and, depending on showSelectIcon, a select icon. Other rows get dark text, a
 * transparent background and no icon. Views are looked up by id on each bind with no holder.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

import java.util.ArrayList;

public class SelectPopupAdapter extends BaseAdapter {
	/**
	 * Resource ids of the two row background colors, not color values.
	 */
	public static final int colorWhite = R.color.white; 
	public static final int colorTransparent = R.color.transparent;
	
	private Context context;
	private ArrayList<String> items;
	/**
	 * Index of the highlighted row; a value outside 0..count-1 highlights no row.
	 */
	private int selectedPosition = 0; //当前选中的index
	private boolean showSelectIcon = false;

	public SelectPopupAdapter(Context context,ArrayList<String> items,int selectedPosition) {
		this.context = context;
		this.items = items;
		this.selectedPosition = selectedPosition;
	}
	
	/**
	 * The setters for position, icon and items do not call notifyDataSetChanged, so the caller
	 * must do so for visible rows to change.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setShowSelectIcon(boolean showSelectIcon) {
		this.showSelectIcon = showSelectIcon;
	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_select_popup_window, null);
		}

		TextView nameTv = (TextView) view.findViewById(R.id.item_select_popup_window_text);
		ImageView selectTv = (ImageView) view.findViewById(R.id.item_select_popup_window_select_icon);
		
		nameTv.setText(items.get(position));
		if (selectedPosition == position) {
			nameTv.setTextColor(context.getResources().getColor(R.color.text_red_1));
			// When showSelectIcon is true the icon stays hidden on the selected row; when false it
			// shows.
			if (showSelectIcon) {
				selectTv.setVisibility(View.GONE);
			}else {
				selectTv.setVisibility(View.VISIBLE);
			}
			view.findViewById(R.id.item_select_popup_window_ll).setBackgroundColor(context.getResources().getColor(R.color.white));
		}else {
			nameTv.setTextColor(context.getResources().getColor(R.color.text_black_2));
			selectTv.setVisibility(View.GONE);
			view.findViewById(R.id.item_select_popup_window_ll).setBackgroundColor(context.getResources().getColor(R.color.transparent));
		}
		
		return view;
	}

}
