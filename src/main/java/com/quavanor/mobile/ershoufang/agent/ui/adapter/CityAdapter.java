/*
 * Lists TableCity rows by name and marks the row whose id equals the cityId given at construction.
 * Each inflated row keeps a CityViewHolder in its tag so reuse skips the view lookups.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;

import java.util.List;

/**
 * @className CityAdapter
 */
public class CityAdapter extends ListBaseAdapter<TableCity> {

	/**
	 * Id of the current city; 0 means none, so no row is marked.
	 */
	private long cityId;

	public CityAdapter(Activity context, List<TableCity> items,long cityId) {
		super(context, items);
		this.cityId=cityId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CityViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_city_list, null);
			holder = new CityViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.city_item_text);
			holder.checkedIcon = (ImageView) convertView.findViewById(R.id.iv_choosed);
			convertView.setTag(holder);

		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		if (items2!=null){
			TableCity city = items2.get(position);
			if (city!=null) {
				// With cityId 5, only the city whose getCityId() is 5 shows the check icon; other
				// rows hide it, which also clears a reused row.
				boolean isSelected = cityId == 0 ? false : cityId==city.getCityId();
				holder.checkedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
				holder.name.setText(city.getCityName());
			}
		}


		return convertView;
	}

	private LayoutInflater getInflater() {
		return LayoutInflater.from(context);
	}

	class CityViewHolder {
		 TextView name;
		 ImageView checkedIcon;
	}

}
