/*
 * Flips a CollapsibleTextView between state 2 and state 1. From state 2 it limits the content to
 * the static CollapsibleTextView.maxLines and shows the expand label. From state 1 it lifts the
 * line limit, shows the collapse label, and hides the toggle when hideToggleOnExpand is set. Any
 * other state is left unchanged.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

/**
 * 展开/收起按钮点击Runnable
 *
 */
class CollapsibleToggleRunnable implements Runnable {

    final CollapsibleTextView view;

    CollapsibleToggleRunnable(CollapsibleTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.state == 2) {
            view.contentView.setMaxLines(CollapsibleTextView.maxLines);
            view.toggleView.setVisibility(View.VISIBLE);
            view.toggleView.setText(view.expandText);
            view.toggleView.setTextColor(0xfff25824);
            view.state = 1;
        } else if (view.state == 1) {
            view.contentView.setMaxLines(Integer.MAX_VALUE);
            // The toggle is made visible first and may be hidden below, so its final visibility
            // depends only on hideToggleOnExpand.
            view.toggleView.setVisibility(View.VISIBLE);
            view.toggleView.setText(view.collapseText);
            view.toggleView.setTextColor(0xfff25824);
            view.state = 2;
            if (view.hideToggleOnExpand) {
                view.toggleView.setVisibility(View.GONE);
            } else {
                view.toggleView.setVisibility(View.VISIBLE);
            }
        }

    }
}
