/*
 * Expects exactly one ListView as its child in XML. onFinishInflate takes that list, puts a hidden
 * header above it, adds the footer row inside it and installs RefreshScrollListener on it. A pull
 * is taken over in onInterceptTouchEvent, and onTouchEvent reports its distance to
 * dragDistanceListener. The listener's onRefresh and onLoadMore only start work; the owner ends it
 * by calling stopRefreshing, or setLoadingComplete and then stopLoading. refreshing and
 * refreshAgain keep a second refresh from overlapping a running one.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull-to-refresh and load-more around the ListView that the layout puts inside it. A header above
 * the list grows while the list's top is dragged down; releasing it far enough starts a refresh. A
 * footer row at the end of the list shows the load-more state, and reaching it loads the next page.
 */
public class RefreshLayout extends LinearLayout {

    /**
     * onRefresh runs from autoRefresh and onLoadMore from loadMore; their return values are not
     * read by the shown calls.
     */
    public interface OnRefreshListener {
        boolean onRefresh();

        boolean onLoadMore();
    }

    static abstract class DragDistanceListener {
        abstract void onDragDistance(int dragDistance);
    }

    /**
     * The footer row. States: 0 loading, 1 more to load (tap to load), 2 all loaded, 4 the last load
     * ended without an answer (tap to retry).
     */
    static class LoadMoreHolder {
        int state = 1;
        /** The state a running load falls back to when it stops and setLoadingComplete said nothing. */
        int endState = 1;
        RefreshLayout refreshLayout;
        TextView footer;

        /**
         * state picks the footer text and its click action, and endState is kept for stopLoading.
         * For example, setState(0, 4) shows loading and falls back to retry state 4 unless
         * setLoadingComplete changes that. States 0 and 2 get no click listener, so taps do
         * nothing during a load or after the last page.
         */
        void setState(int state, int endState) {
            this.state = state;
            this.endState = endState;
            footer.setText(state == 0 ? "正在加载..." : state == 2 ? "已全部加载" : state == 4 ? "加载失败，点击重试" : "点击加载更多");
            footer.setOnClickListener(state == 4 ? new RetryClickListener(this) : state == 1 ? new LoadMoreClickListener(refreshLayout) : null);
        }
    }

    /**
     * refreshAgain is a single flag, so any number of autoRefresh calls during one refresh result
     * in one more refresh.
     */
    boolean loadingMore, refreshing, refreshAgain, loadMoreEnabled, loadMoreFinished;
    AbsListView.OnScrollListener scrollListener;
    LoadMoreHolder loadMoreHolder = new LoadMoreHolder();

    /**
     * Both start false, so pulling does nothing until the owner enables it.
     */
    private boolean refreshEnabled, contentDragEnabled;
    private OnRefreshListener listener;
    private DragDistanceListener dragDistanceListener = new RefreshDragDistanceCallback(this);
    private ListView listView;
    private TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private float downY;
    private int dragDistance;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 50dp in pixels, used as the header height, the footer height and the pull threshold; at
        // density 2 it is 100 pixels, so a release needs a 200-pixel drag.
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        header.setVisibility(GONE);
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setHeight(headerHeight);
        loadMoreHolder.refreshLayout = this;
        loadMoreHolder.footer = footer;
        // The footer exists before inflation ends, so setLoadingMoreEnable may be called early.
        loadMoreHolder.setState(1, 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list must be the first child, or the cast fails; the header is inserted at index 0
        // only after this read.
        listView = (ListView) getChildAt(0);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // The row is wrapped so that hiding the text collapses it: the list keeps a gone row's height.
        FrameLayout footerRow = new FrameLayout(getContext());
        footerRow.addView(loadMoreHolder.footer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Not selectable, so a tap reaches the footer's own click listener instead of the list's
        // item click.
        listView.addFooterView(footerRow, null, false);
        // Reapplies the flag in case setLoadingMoreEnable ran before inflation finished.
        loadMoreHolder.footer.setVisibility(loadMoreEnabled ? VISIBLE : GONE);
        listView.setOnScrollListener(new RefreshScrollListener(this));
    }

    public void setOnRefreshListListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Whether releasing a pull starts a refresh. */
    public void setRefreshLayoutEnable(boolean enable) {
        refreshEnabled = enable;
    }

    /** Whether the list's top can be pulled down at all. */
    public void setContentDragEnable(boolean enable) {
        contentDragEnabled = enable;
    }

    public void setLoadingMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
        loadMoreHolder.footer.setVisibility(enable ? VISIBLE : GONE);
    }

    /** allLoaded: every page is loaded, so reaching the list's end loads nothing more. */
    public void setLoadingComplete(boolean allLoaded) {
        loadMoreFinished = allLoaded;
        if (loadingMore) {
            // During a load only the fallback changes, and stopLoading shows it. This replaces the
            // retry state 4 set by loadMore, so a load answered through setLoadingComplete never
            // shows the retry text.
            loadMoreHolder.endState = allLoaded ? 2 : 1;
        } else {
            // Fallback 1 because no load is running to fall back from.
            loadMoreHolder.setState(allLoaded ? 2 : 1, 1);
        }
    }

    /**
     * Shows the header as refreshing and asks the listener to refresh. Asked while a refresh runs,
     * it refreshes once more when that one stops, so the newest conditions (a typed keyword) load.
     */
    public void autoRefresh() {
        if (refreshing) {
            refreshAgain = true;
            return;
        }
        refreshing = true;
        header.setText("正在刷新...");
        setHeaderHeight(headerHeight);
        // Jumps to the first row so the opened header is seen at the top.
        listView.setSelection(0);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefreshing() {
        refreshing = false;
        header.setText("下拉刷新");
        setHeaderHeight(0);
        if (refreshAgain) {
            refreshAgain = false;
            // A refresh asked for meanwhile starts at once, so the header closes and reopens.
            autoRefresh();
        }
    }

    public void stopLoading() {
        if (loadingMore) {
            loadingMore = false;
            loadMoreHolder.setState(loadMoreHolder.endState, 1);
        }
    }

    /** Back to the start: nothing refreshing or loading, more pages to load. */
    public void reset() {
        // Goes through stopRefreshing, so a pending refreshAgain still starts one more refresh.
        stopRefreshing();
        loadingMore = false;
        loadMoreFinished = false;
        loadMoreHolder.setState(1, 1);
    }

    void loadMore() {
        // A retry tap comes here without showing the loading state first.
        if (loadMoreHolder.state != 0) {
            loadMoreHolder.setState(0, 4);
        }
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    void setDragDistance(int dragDistance) {
        this.dragDistance = dragDistance;
        // The header follows half of the drag; a 120-pixel drag opens 60 pixels. The text switches
        // to 松开刷新 once that half reaches headerHeight.
        header.setText(dragDistance / 2 >= headerHeight ? "松开刷新" : "下拉刷新");
        setHeaderHeight(dragDistance / 2);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.setVisibility(height > 0 ? VISIBLE : GONE);
        header.requestLayout();
    }

    private boolean isListAtTop() {
        // An empty list counts as at top; otherwise the first row must be fully down, with its top
        // not above the list's top padding.
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The pull is taken over only from the list's top, while nothing refreshes.
            return contentDragEnabled && !refreshing && ev.getY() - downY > touchSlop && isListAtTop();
        }
        // DOWN is never intercepted, so the list still gets taps and scrolls; only a MOVE can hand
        // the gesture over.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Measured from the DOWN point, so it includes the slop already moved; upward
                // drags give 0.
                dragDistanceListener.onDragDistance(Math.max(0, (int) (ev.getY() - downY)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Decided from the dragDistance field, which only setDragDistance writes, before 0
                // is reported; with headerHeight 100, a drag of 200 pixels or more qualifies.
                boolean pulledFar = dragDistance / 2 >= headerHeight;
                dragDistanceListener.onDragDistance(0);
                if (pulledFar && refreshEnabled && ev.getAction() == MotionEvent.ACTION_UP) {
                    autoRefresh();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
