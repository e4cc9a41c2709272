/*
 * Lists city areas and marks one row as selected, hiding the top divider on the first row. The
 * selected position and id are static, so every instance and every caller share one selection,
 * which lasts while the class stays loaded. Rows keep a RegionViewHolder in their tag and read
 * data from items2 held by ListBaseAdapter.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.CityArea;

import java.util.List;

/**
 * 地区列表适配器
 */
public class RegionListAdapter extends ListBaseAdapter<CityArea> {

	private static int selectedPosition = 0;; // 当前选中的position
	/**
	 * Starts at -4 and is read and written only through the static accessors.
	 */
	private static long selectedId = -4;

	public RegionListAdapter(Activity context, List<CityArea> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// An empty or null list makes getView return null instead of a row.
		if (items2 == null || items2.size() == 0) {
			return null;
		}

		RegionViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_region_list, null);
			holder = new RegionViewHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.id_region_item);
			holder.title = (TextView) convertView.findViewById(R.id.region_item_text);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.region_item_selected);
			holder.line1 = (View)convertView.findViewById(R.id.line1);
			holder.line2 = (View)convertView.findViewById(R.id.line2);
			convertView.setTag(holder);

		} else {
			holder = (RegionViewHolder) convertView.getTag();
		}
		
		CityArea city = items2.get(position);
		if (city!=null) {
			holder.title.setText(city.getName());
		}
	
		// Changing the selection through setSelectedPosition redraws nothing by itself; rows
		// update the next time they are bound, for example after notifyDataSetChanged.
		if (position == selectedPosition) {
			holder.title.setSelected(true);
			holder.selectedIcon.setVisibility(View.VISIBLE);
		}  else {
			holder.title.setSelected(false);
			holder.selectedIcon.setVisibility(View.INVISIBLE);
		}
		
		// Only position 0 hides line1 and every other row shows it, which restores the divider
		// when a view used for row 0 is reused elsewhere.
		if(position == 0) 
			holder.line1.setVisibility(View.INVISIBLE);
		else holder.line1.setVisibility(View.VISIBLE);
		return convertView;
	}
	
	public static int getSelectedPosition() {
		return selectedPosition;
	}

	public static void setSelectedPosition(int selectedPosition) {
		RegionListAdapter.selectedPosition = selectedPosition;
	}

	public static long getSelectedId() {
		return selectedId;
	}

	public static void setSelectedId(long selectedId) {
		RegionListAdapter.selectedId = selectedId;
	}

	private LayoutInflater getInflater() {
		return LayoutInflater.from(context);
	}

	class RegionViewHolder {
		LinearLayout container;
		TextView title;
		ImageView selectedIcon;
		View line1;
		View line2;
	}

}
