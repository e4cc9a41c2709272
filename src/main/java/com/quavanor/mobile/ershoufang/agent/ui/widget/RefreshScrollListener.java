/*
 * A scroll listener that passes every scroll event on to the layout's own scrollListener. When the
 * list reaches its last row, it also triggers loadMore.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.widget.AbsListView;

class RefreshScrollListener implements AbsListView.OnScrollListener {
	final RefreshLayout layout;
	
	RefreshScrollListener(RefreshLayout layout){
		this.layout = layout;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		if(layout.scrollListener != null){
			layout.scrollListener.onScrollStateChanged(absListView, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This fires when the last visible position is the final index; for example, with 20
		// items, position 19. loadingMore is set before loadMore so that later onScroll calls do
		// not trigger it again, and loadMoreFinished blocks any further loads.
		if (absListView.getLastVisiblePosition() == totalItemCount - 1 && !layout.loadingMore && !layout.refreshing && layout.loadMoreEnabled && !layout.loadMoreFinished) {
			layout.loadingMore = true;
			layout.loadMoreHolder.setState(0, 4);
			layout.loadMore();
		}
		if(layout.scrollListener != null){
			layout.scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
