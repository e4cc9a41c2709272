/*
 * Expandable list that measures itself to the full height of all its rows, for use inside a
 * scrolling parent.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * 使用ScrollView的状态下，ListView需要配置该控件来显示其内容高度
 *
 */
public class WrapContentExpandableListView extends ExpandableListView {

    public WrapContentExpandableListView(Context context) {
        super(context);
    }

    public WrapContentExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A measure spec stores its size in the low 30 bits, and MAX_VALUE shifted right by 2 fits
        // well within them. AT_MOST with such a large bound lets the list take its whole content
        // height instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE
                >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 允许父容器拦截触摸事件
        requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(ev);
    }
}
