/*
 * Lists an owner's price changes, each row showing the change date, the new price and the earlier
 * price struck through. Missing values show "暂无": a changeTime of 0 or less, or an empty price
 * string. The list is supplied once in the constructor and read directly, so getCount expects it
 * non-null.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.PriceChange;
import com.quavanor.mobile.ershoufang.agent.ui.widget.ViewFinder;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

import java.util.ArrayList;

public class OwnerPriceChangeAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<PriceChange> items;

	/**
	 * The list passed here is kept, not copied; changes to it appear after notifyDataSetChanged.
	 */
	public OwnerPriceChangeAdapter(Context context,ArrayList<PriceChange> items) {
		this.context = context;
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
			view = LayoutInflater.from(context).inflate(R.layout.item_owner_price_change, null);
		}

		TextView timeTv = ViewFinder.findCachedView(view, R.id.item_owner_price_change_time);
		TextView priceTv = ViewFinder.findCachedView(view, R.id.item_owner_price_change_price);
		// The strike-through is applied to this view on every bind, including when it shows "暂无".
		TextView beforePriceTv = ViewFinder.findCachedView(view, R.id.item_owner_price_change_before_price);
		
		// Each field is set in both branches so reused rows drop the previous entry's values.
		PriceChange priceChange = items.get(position);
		if (priceChange.changeTime > 0) {
			timeTv.setText(TextFormatter.formatDate(priceChange.changeTime));
		} else {
			timeTv.setText("暂无");
		}
		
		if (!TextUtils.isEmpty(priceChange.price)) {
			priceTv.setText(priceChange.price);
		} else {
			priceTv.setText("暂无");
		}
		
		if (!TextUtils.isEmpty(priceChange.beforePrice)) {
			beforePriceTv.setText(priceChange.beforePrice);
		} else {
			beforePriceTv.setText("暂无");
		}
		//设置删除线
		beforePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
		
		return view;
	}

}
