/*
 * Lists intermediary stores with name and address, highlighting the search keyword in the name
 * when one is set. The adapter holds an ArrayList that setItems replaces in place, addItems
 * extends and clear empties, each calling notifyDataSetChanged afterwards. Rows inflate
 * item_company_store_list once and keep a StoreViewHolder in the tag for reuse.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.IntermediaryInfo;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * @className CompanyStoreAdapter
 */
public class CompanyStoreAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<IntermediaryInfo> items = new ArrayList<IntermediaryInfo>();
	private String keyword;
	 
	public CompanyStoreAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * The given list is kept as is, so later setItems, addItems and clear calls also change the
	 * caller's list.
	 */
	public CompanyStoreAdapter(Context context, ArrayList<IntermediaryInfo> items,String keyword) {
		this.context = context;
		this.items = items;
		this.keyword = keyword;
	}
	
	public void setItems(List<IntermediaryInfo> itemsList)
	{
		items.clear();
		items.addAll(itemsList);
		notifyDataSetChanged();
	}
	public void addItems(List<IntermediaryInfo> itemsList)
	{
	
		items.addAll(itemsList);
		notifyDataSetChanged();
	}
	
	public void clear(){
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getStoreItem(position);
	}
	
	public IntermediaryInfo getStoreItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StoreViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_company_store_list, null);
			holder = new StoreViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.item_text);
			holder.addText = (TextView)convertView.findViewById(R.id.item_add);
			convertView.setTag(holder);
		}else {
			holder = (StoreViewHolder) convertView.getTag();
		}

		if (items!=null&&items.get(position) != null){
			String nameStr = items.get(position).intermediaryName;
			// An empty or null keyword skips both highlighting and HTML parsing, so the name shows
			// as plain text; otherwise the name, keyword and color #ff4100 go to
			// TextFormatter.highlight and the result is rendered as HTML.
			if(!TextUtils.isEmpty(keyword)){
				nameStr = TextFormatter.highlight(nameStr, keyword, "#ff4100");
				holder.nameText.setText(Html.fromHtml(nameStr));
			}else{
				holder.nameText.setText(nameStr);
			}
			// The address is set on every bound row so a reused view never keeps another store's
			// address.
			holder.addText.setText(items.get(position).intermediaryAddress);
		}

		return convertView;
	}

	private LayoutInflater getInflater() {
		return LayoutInflater.from(context);
	}

	class StoreViewHolder {
		TextView nameText,addText;
	}

}
