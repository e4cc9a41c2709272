/*
 * Contract for wheel pickers: item text by index, item count, and visible count.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

public interface WheelAdapter {

	public String getItem(int index);

	public int getItemCount();
	
	public int getVisibleItemCount();

}
