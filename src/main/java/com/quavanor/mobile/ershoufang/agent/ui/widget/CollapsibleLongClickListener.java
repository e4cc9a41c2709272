/*
 * Passes each long click to a wrapped listener when one is set. It always returns false, so the
 * long click is reported as unhandled whatever the wrapped listener returns.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

/**
 * 可折叠文本View长按监听器
 *
 */
class CollapsibleLongClickListener implements View.OnLongClickListener {

    final CollapsibleTextView collapsibleView;
    final View.OnLongClickListener listener;

    CollapsibleLongClickListener(CollapsibleTextView view, View.OnLongClickListener listener) {
        this.collapsibleView = view;
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) listener.onLongClick(v);
        return false;
    }
}
