/*
 * Turns gestures into WheelView scrolling. A drag scrolls the wheel by the finger's movement, and
 * a fling starts the wheel's scroller and the handler's message loop. A touch during scrolling
 * stops the running motion.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
  final WheelView wheel;

  WheelGestureListener(WheelView view) {
    super();
    wheel = view;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    // The down event is claimed only while scrolling, so a touch stops a fling under the finger.
    if (wheel.scrollingPerformed) {
      wheel.scroller.forceFinished();
      wheel.clearMessages();
      return true;
    }
    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                          float distanceY) {
    wheel.startScrolling();
    // distanceY is the old position minus the new one, so negating it gives the finger's downward
    // movement in pixels.
    wheel.doScroll((int) -distanceY);
    return true;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                         float velocityY) {
    // The start position is in pixels, e.g. item 3 with an item height of 40 and an offset of 10
    // gives 130.
    wheel.lastScrollY = wheel.getItemHeight() * wheel.currentItem + wheel.scrollingOffset;
    // A cyclic wheel gets an effectively unbounded range; otherwise the fling stays between 0 and
    // itemCount*itemHeight.
    int maxY = wheel.isCyclic ? Integer.MAX_VALUE
        : wheel.adapter.getItemCount() * wheel.getItemHeight();
    int minY = wheel.isCyclic ? -maxY : 0;
    wheel.scroller.fling(0, wheel.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY,
        maxY);
    // Message 0 tells the handler to justify the wheel once the fling ends.
    wheel.setNextMessage(0);
    return true;
  }
}
