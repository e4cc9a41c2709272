/*
 * Forwards every drag distance reported to this RefreshLayout callback directly into
 * layout.setDragDistance.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

class RefreshDragDistanceCallback extends RefreshLayout.DragDistanceListener {
	final RefreshLayout layout;
	
	RefreshDragDistanceCallback(RefreshLayout layout){
		super();
		this.layout = layout;
	}

	@Override
	public void onDragDistance(int dragDistance) {
		layout.setDragDistance(dragDistance);
	}
}
