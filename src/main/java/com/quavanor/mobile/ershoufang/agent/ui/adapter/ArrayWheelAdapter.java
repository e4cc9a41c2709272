/*
 * Serves a fixed String array to a wheel picker, returning null for any index outside 0..count-1
 * and always reporting 20 visible items.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

/**
 * 滚动列表适配器
 */
public class ArrayWheelAdapter implements WheelAdapter {

	private String values[];
	private int count = 0;

	public ArrayWheelAdapter(String values[]) {
		this.values = values;
		this.count = values.length;
	}

	public String[] getValues() {
		return values;
	}

	/**
	 * Replacing the array leaves count unchanged, so callers call setCount to match the new
	 * length.
	 */
	public void setValues(String[] values) {
		this.values = values;
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemCount()) {
			return values[index];
		}
		return null;
	}

	@Override
	public int getItemCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	@Override
	public int getVisibleItemCount() {
		return 20;
	}

}
