/*
 * Draws a vertical picker of adapter strings and turns touches into moves between items. Drag
 * distance goes through doScroll, which folds whole item heights into currentItem and keeps the
 * remainder in scrollingOffset, which onDraw adds to every row's position. On release, justify
 * starts a short scroller run and posts message 1 to scrollHandler. The package-visible fields are
 * shared with WheelScrollHandler and WheelGestureListener, which are given this view.
 * setCurrentItem is where the index changes and the listeners are told.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing the adapter's items with the current one in the middle. Dragging scrolls
 * it, a fling is run by the scroller through scrollHandler, and on release it settles on the
 * nearest item. Message 0 is a fling step, message 1 a settling step.
 */
public class WheelView extends View {
    /**
     * Rows per view height: getItemHeight divides the height by it. onDraw draws three rows either
     * side of the middle (5 / 2 + 1), so rows sliding in at the edges are already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Length in milliseconds of the settling run that justify gives the scroller.
     */
    private static final int SCROLLING_DURATION = 400;

    WheelAdapter adapter;
    /**
     * Index of the middle row, starting at 0; setCurrentItem keeps it within the items and tells
     * the listeners.
     */
    int currentItem;
    boolean isCyclic;
    boolean scrollingPerformed;
    /**
     * Pixel shift of all rows from their rest position; positive means shifted down. justify
     * brings it back to zero, and finishScrolling clears it.
     */
    int scrollingOffset;
    /**
     * Last scroller position read; justify resets it because each new scroller run starts from 0.
     */
    int lastScrollY;
    FlingScroller scroller;
    Handler scrollHandler;

    private GestureDetector gestureDetector;
    private List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
    private Paint textPaint;
    private Paint linePaint;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FlingScroller(context);
        scrollHandler = new WheelScrollHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        // With long-press on, holding the finger still would end the gesture as a long press, and
        // later movement would give no scroll events.
        gestureDetector.setIsLongpressEnabled(false);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 16sp, converted to pixels for this screen's density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        linePaint = new Paint();
        linePaint.setColor(0xFFDDDDDD);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the items wraps on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        // Without items there is no index to choose, so the call does nothing.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps negative indexes too: with 10 items, -1 gives (-1 % 10 + 10) % 10 = 9, and 12
            // gives 2.
            index = (index % count + count) % count;
        }
        // Setting the same index fires no callback and no redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changedListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    /**
     * Never below 1, so the divisions in doScroll can't divide by zero before layout.
     */
    int getItemHeight() {
        return Math.max(getHeight() / VISIBLE_ITEMS, 1);
    }

    /**
     * Drops both pending fling and settling steps, so setNextMessage leaves exactly one step
     * queued.
     */
    void clearMessages() {
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
    }

    void setNextMessage(int message) {
        clearMessages();
        scrollHandler.sendEmptyMessage(message);
    }

    void startScrolling() {
        scrollingPerformed = true;
    }

    void finishScrolling() {
        scrollingPerformed = false;
        scrollingOffset = 0;
        invalidate();
    }

    /**
     * A positive delta moves the items down, towards the earlier ones. Each full item height
     * scrolled changes the current item by one.
     */
    void doScroll(int delta) {
        int count = adapter.getItemCount();
        scrollingOffset += delta;
        // Example with item height 40: an offset of 95 gives steps 2, current 5 becomes 3, and 95
        // - 80 = 15 stays as the offset.
        int steps = scrollingOffset / getItemHeight();
        int pos = currentItem - steps;
        if (isCyclic && count > 0) {
            pos = (pos % count + count) % count;
        } else if (pos < 0) {
            // Near an end of a non-cyclic wheel the move is cut so the index stops at 0 or count -
            // 1. steps is cut to match, so the distance not used stays in the offset. For example,
            // current 1 with steps 3 gives steps 1 and keeps two item heights of offset.
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - steps * getItemHeight();
        // Brings a large leftover offset, as after clamping, back to between one and two view
        // heights.
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * Settles on the item nearest the middle: past half an item it moves on to the neighbour, when
     * there is one.
     */
    void justify() {
        if (adapter == null) {
            return;
        }
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = getItemHeight();
        // A positive offset points at the item before, a negative one at the item after. At an end
        // of a non-cyclic wheel there is nothing to move to, so the wheel springs back.
        boolean hasNeighbour = isCyclic
                || (offset > 0 ? currentItem > 0 : currentItem < adapter.getItemCount() - 1);
        // Example with item height 40: an offset of 25 is past half, so it becomes 25 - 40 = -15,
        // and the scroller runs over -15 px.
        if (hasNeighbour && Math.abs(offset) > itemHeight / 2) {
            offset = offset < 0 ? offset + itemHeight : offset - itemHeight;
        }
        // Within a pixel there is nothing worth animating, so the wheel just comes to rest.
        if (Math.abs(offset) > 1) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            setNextMessage(1);
        } else {
            finishScrolling();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return true;
        }
        // The detector handles downs, drags and flings. An up it doesn't consume means no fling or
        // tap was handled, so the wheel is settled here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        // Always true so the view keeps getting the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        // Two lines frame the middle row; they are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Row i sits i item heights from the centre plus the scroll shift. For example, height
            // 400 gives items of 80, so with offset 15 row -1 is at 200 - 80 + 15 = 135.
            float y = centerY + i * itemHeight + scrollingOffset;
            // The middle row gets its own colour, distinct from the others.
            textPaint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
