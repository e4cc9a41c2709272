/*
 * Restarts loadMore when the footer is in the state numbered 4, as long as the holder is attached
 * to a RefreshLayout that is idle and has load-more enabled.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

class RetryClickListener implements View.OnClickListener{
	
	final RefreshLayout.LoadMoreHolder holder;
	
	RetryClickListener(RefreshLayout.LoadMoreHolder holder){
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Any other state ignores the tap. Unlike the footer's load-more click, this does not call
		// setState before loadMore.
		if (holder.state != 4) {
			return;
		}
		if (holder.refreshLayout == null || holder.refreshLayout.loadingMore || holder.refreshLayout.refreshing || !holder.refreshLayout.loadMoreEnabled) {
			return;
		}
		holder.refreshLayout.loadingMore = true;
		holder.refreshLayout.loadMore();
	}
}
