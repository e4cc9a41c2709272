/*
 * Forwards the start and end of a touch on a view to the SlideView held by the handler.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchListener implements View.OnTouchListener {
  final SlideView.SlideTouchHandler slideHandler;

  SlideTouchListener(SlideView.SlideTouchHandler slideHandler) {
    this.slideHandler = slideHandler;
  }

  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    // ACTION_UP and ACTION_CANCEL both end the touch, so an interrupted gesture is closed as well;
    // returning false leaves the event to the view's own handling.
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        slideHandler.slideView.handleTouchStart();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        slideHandler.slideView.handleTouchEnd();
      default:
        break;

    }
    return false;
  }
}
