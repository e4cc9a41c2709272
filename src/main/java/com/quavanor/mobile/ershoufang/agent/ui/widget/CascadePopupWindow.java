/*
 * A full-screen, focusable popup with a main list and a second list, both taken from the
 * select_popup_window layout. The second list shows only when a map of second-level items has an
 * entry keyed by the selected main item's text. Each showAsDropDown overload shows the window
 * first and then refills both lists from mainSelected and secondSelected through updateLists. Item
 * clicks go to listener objects built around this popup. dismiss notifies the
 * CascadeSelectListener through onDismiss when one is set.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.SelectPopupAdapter;

import java.util.ArrayList;
import java.util.Map;

public class CascadePopupWindow extends PopupWindow {
	private static final int COLOR_WHITE_RES = R.color.white;
	private static final int COLOR_BG_ACTIVITY_RES = R.color.bg_activity;
	ListView mainList;
	ListView secondList;
	SelectPopupAdapter mainAdapter;
	SelectPopupAdapter secondAdapter;
	Context context;
	/**
	 * Index into mainItems. Its string is the key looked up in secondItemsMap, and it starts at 0
	 * so the first main item is selected.
	 */
	int mainSelected = 0;
	/**
	 * -1 means no second-level selection. It reaches the second adapter only after that adapter
	 * exists.
	 */
	int secondSelected = -1;
	int mainPending = 0;
	int secondPending = -1;
	ArrayList<String> mainItems;
	/**
	 * Keyed by main item text. It is null when the three-argument constructor is used, and that
	 * keeps the popup in single-list mode.
	 */
	Map<String, ArrayList<String>> secondItemsMap;
	CascadeSelectListener listener;


	public interface CascadeSelectListener {
		void onSelected(int mainSelected, int secondSelected);

		void onDismiss();
	}

	public CascadePopupWindow(Context context, ArrayList<String> mainItems, CascadeSelectListener listener) {
		super(context);
		this.context = context;
		this.mainItems = mainItems;
		this.listener = listener;
		initView(context);
	}

	public CascadePopupWindow(Context context, ArrayList<String> mainItems, Map<String, ArrayList<String>> secondItems, CascadeSelectListener listener) {
		super(context);
		this.context = context;
		this.mainItems = mainItems;
		this.secondItemsMap = secondItems;
		this.listener = listener;
		initView(context);
	}

	/**
	 * The empty BitmapDrawable gives the PopupWindow a non-null background, which the platform
	 * uses to handle outside touches and the back key.
	 */
	private void initView(Context context) {
		View customView = LayoutInflater.from(context).inflate(R.layout.select_popup_window, null);
		this.setAnimationStyle(R.style.PopupWindowAnimation);
		this.setContentView(customView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());

		// Both lists must be looked up before bindListeners, which sets the click listeners on
		// them.
		this.mainList = (ListView) customView.findViewById(R.id.select_popup_window_listview_main);
		this.secondList = (ListView) customView.findViewById(R.id.select_popup_window_listview_second);
		bindListeners();
	}

	private void bindListeners() {
		this.mainList.setOnItemClickListener(new FirstLevelItemClickListener(this));
		this.secondList.setOnItemClickListener(new SecondLevelItemClickListener(this));
	}

	/**
	 * Returns early and leaves the lists untouched when mainItems is null or empty. Adapters are
	 * created on the first call; later calls reuse them and only update the selection and items.
	 */
	private void updateLists() {
		int mainSelected = this.mainSelected;
		int secondSelected = this.secondSelected;
		if (this.mainItems == null || this.mainItems.size() == 0) {
			return;
		}

		// In single-list mode the second list is hidden before the main adapter is even bound.
		if (this.secondItemsMap == null) {
			secondList.setVisibility(View.GONE);
		}

		if (mainAdapter == null) {
			mainAdapter = new SelectPopupAdapter(this.context, this.mainItems, mainSelected);
		} else {
			mainAdapter.setSelectedPosition(mainSelected);
			mainAdapter.setItems(this.mainItems);
		}
		this.mainList.setAdapter(mainAdapter);

		// mainItems.get(mainSelected) needs mainSelected to be in range. For example, with
		// mainItems ["A","B"] and a map holding only "B": if mainSelected is 0, the else branch
		// hides the second list and makes the main background white; if mainSelected is 1, the
		// second list shows map.get("B").
		if (this.secondItemsMap != null &&
				this.secondItemsMap.containsKey(this.mainItems.get(mainSelected))) {
			secondList.setVisibility(View.VISIBLE);
			mainAdapter.setShowSelectIcon(true);
			this.mainList.setBackgroundColor(context.getResources().getColor(COLOR_BG_ACTIVITY_RES));

			if (this.secondAdapter == null) {
				// On first creation -1 is passed, not secondSelected, so nothing is marked on the
				// first showing.
				secondAdapter = new SelectPopupAdapter(this.context, this.secondItemsMap.get(this.mainItems.get(mainSelected)), -1);
			} else {
				secondAdapter.setSelectedPosition(secondSelected);
				secondAdapter.setItems(this.secondItemsMap.get(this.mainItems.get(mainSelected)));
			}
			this.secondList.setAdapter(secondAdapter);
		} else {
			this.secondList.setVisibility(View.GONE);
			this.mainList.setBackgroundColor(context.getResources().getColor(COLOR_WHITE_RES));
			mainAdapter.setShowSelectIcon(false);
		}
	}

	/**
	 * The lists are refreshed after the window is shown, so each showing reflects the current
	 * selection fields.
	 */
	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		updateLists();
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		updateLists();
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
		updateLists();
	}

	/**
	 * onDismiss runs after the window has closed; a null listener is skipped.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		if (listener != null) {
			listener.onDismiss();
		}
	}

}
