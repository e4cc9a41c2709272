/*
 * Scrolls the detail form's ScrollView to the bottom. It reaches the activity through the activity
 * field of the DirectionPickerListener that posted it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    final DirectionPickerListener host;

    ScrollToBottomRunnable(DirectionPickerListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
