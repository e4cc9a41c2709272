/*
 * Drives WheelView's scroll animation. Each message advances the scroller, applies the movement
 * since the last step, and sends itself again until the scroller finishes. Then message 0
 * justifies the wheel and any other message finishes scrolling.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
  final WheelView wheel;

  WheelScrollHandler(WheelView view) {
    super();
    wheel = view;
  }

  @Override
  public void handleMessage(Message msg) {
    wheel.scroller.computeScrollOffset();
    int currY = wheel.scroller.getCurrY();
    // delta is the previous position minus the current one, e.g. lastScrollY 130 and currY 100
    // give 30.
    int delta = wheel.lastScrollY - currY;
    wheel.lastScrollY = currY;
    if (delta != 0) {
      wheel.doScroll(delta);
    }

    // Within one pixel of the end the scroller is stopped, so the loop does not keep spinning on
    // sub-pixel steps.
    if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
      currY = wheel.scroller.getFinalY();
      wheel.scroller.forceFinished();
    }
    if (!wheel.scroller.isFinished()) {
      wheel.scrollHandler.sendEmptyMessage(msg.what);
    } else if (msg.what == 0) {
      wheel.justify();
    } else {
      wheel.finishScrolling();
    }
  }
}
