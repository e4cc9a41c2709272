/*
 * Draws a horizontal line under each visible child of a RecyclerView, spanning the parent's width
 * inside its padding, beneath the item views. No item offsets are added, so each line lies on the
 * child's bottom margin edge.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawDividers(c, parent, state);
    }

    private void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line's y is the child's bottom plus its bottom margin; a bottom of 200 with a
            // margin of 10 gives y 210.
            final int offset = child.getBottom() + params.bottomMargin ;
            LogUtils.logError("demo_user","left="+left+",leftMargin="+params.leftMargin);
            // A new Paint with the line colour is created for every child on every draw pass.
            Paint mPaint = new Paint();
            mPaint.setColor(AgentApplication.getInstance().getResources().getColor(R.color.line_color));
            c.drawLine(left, offset, right, offset, mPaint);
        }
    }
}
