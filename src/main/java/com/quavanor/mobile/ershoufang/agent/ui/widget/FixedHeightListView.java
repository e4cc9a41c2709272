/*
 * A ListView that measures itself tall enough for all of its rows, so it shows every item instead
 * of scrolling within a bounded height. Each time it handles a touch, it also clears any earlier
 * block on its parents intercepting touches.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.quavanor.mobile.ershoufang.agent.util.LogUtils;

public class FixedHeightListView extends ListView {
    public FixedHeightListView(Context context) {
        super(context);
    }

    public FixedHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Logs the height the parent offered, then ignores it. A MeasureSpec keeps its mode in the
        // top two bits, so Integer.MAX_VALUE >> 2 is the largest size that fits in the remaining
        // thirty.
        LogUtils.e("FixedHeightListView", "" + MeasureSpec.getSize(heightMeasureSpec));
        // measure with the largest possible height so every item is laid out
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Passing false clears any earlier request that parents stop intercepting, so a scrolling
        // parent can take over the gesture.
        requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(ev);
    }
}
