/*
 * Turns a map of bucket name to images into dialog rows, with a combined row first, and passes the
 * tapped bucket's images to a listener. Callers set the map and the listener before the view is
 * built. On each tap, BucketItemClickListener reads the package-private buckets and chooseListener
 * fields, calls the listener and dismisses the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.model.LabelItem;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.BucketAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BucketChooseDialog extends DialogFragment {

	ListView bucketList;
	BucketAdapter bucketAdapter;
	/**
	 * Starts as an empty map, so a dialog shown without setBuckets gets no rows; the click
	 * listener reads it again on every tap.
	 */
	Map<String, List<HouseImage>> buckets = new HashMap<String, List<HouseImage>>();

	Context context;

	/**
	 * Fragment recreation uses this constructor, so context stays null and onCreateView falls back
	 * to getActivity().
	 */
	public BucketChooseDialog() {
	}

	public BucketChooseDialog(Context context) {
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.bucket_dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_bucket_choose, container,
				false);
		bucketList = (ListView) view.findViewById(R.id.lv_choose_bucket);
		if (context == null) {
			context = getActivity();
		}
		bucketAdapter = new BucketAdapter(context);
		// Rows are built only here, so a setBuckets call after the view exists changes what a tap
		// looks up but not the rows shown.
		bucketAdapter.replaceAll(buildBucketItems());
		bucketList.setAdapter(bucketAdapter);
		bucketList.setOnItemClickListener(new BucketItemClickListener(this));
		return view;
	}

	public void setBuckets(Map<String, List<HouseImage>> buckets) {
		this.buckets = buckets;
	}

	private List buildBucketItems() {
		List<LabelItem> items = new ArrayList<LabelItem>();
		// A null or empty map yields an empty list, with no combined row either.
		if (buckets != null && buckets.size() > 0) {
			int allItemsCount = 0;
			// HashMap iteration order is unspecified, so the order of bucket rows, and which
			// bucket counts as first below, is not fixed.
			for (Map.Entry<String, List<HouseImage>> entry : buckets.entrySet()) {
				String key = entry.getKey();
				List<HouseImage> p = entry.getValue();
				int count = p.size();
				allItemsCount += count;
				// Each bucket list must hold at least one image, because the first image's URI,
				// prefixed with the file scheme, becomes the row's cover.
				String coverImagePath = "file://" + p.get(0).getUri();
				LabelItem item = new LabelItem(key, coverImagePath, count,
						false);
				items.add(item);
			}
			// 全部图片使用第一个相册的封面
			String firstCover = items.get(0).key;
			// The combined row goes to index 0 with the sum of all counts: buckets of 3 and 5
			// images give rows [combined 8, 3, 5] in map order.
			LabelItem allItems = new LabelItem("|全部图片", firstCover, allItemsCount, true);
			items.add(0, allItems);
		}
		return items;
	}

	public void setOnBucketChosenListener(OnBucketChosenListener listener) {
		this.chooseListener = listener;
	}

	/**
	 * When null, a tap only dismisses the dialog.
	 */
	OnBucketChosenListener chooseListener;

	public interface OnBucketChosenListener {
		void onBucketChosen(List<HouseImage> images);
	}

}
