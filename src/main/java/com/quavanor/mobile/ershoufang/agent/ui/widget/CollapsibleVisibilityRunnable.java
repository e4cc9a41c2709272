/*
 * Shows the arrow icon only when the text needs more lines than lineLimit: with a limit of 3,
 * three lines hide it and four show it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

class CollapsibleVisibilityRunnable implements Runnable {

    final CollapsibleTextView2 owner;
    final int lineLimit;

    CollapsibleVisibilityRunnable(CollapsibleTextView2 owner, int lineLimit) {
        this.owner = owner;
        this.lineLimit = lineLimit;
    }

    @Override
    public void run() {
        owner.arrowIcon.setVisibility(owner.textView.getLineCount() > lineLimit ?
                View.VISIBLE
                : View.GONE);
    }
}
