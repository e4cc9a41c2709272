/*
 * Handles a click on the load-more footer: it starts loadMore on the RefreshLayout unless a load
 * or refresh is already running, or load-more is turned off.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener{

	final RefreshLayout layout;
	
	LoadMoreClickListener(RefreshLayout layout){
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		if (layout.loadingMore || layout.refreshing || !layout.loadMoreEnabled) {
			return;
		}
		layout.loadingMore = true;
		if(layout.loadMoreHolder!=null)
			layout.loadMoreHolder.setState(0, 4);
		layout.loadMore();
	}
}
