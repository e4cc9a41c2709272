/*
 * Finishes the store screen on click and sets no result, so the caller gets the default canceled
 * result.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class MyAuthStoreCloseClickListener implements View.OnClickListener {
    final MyAuthStoreActivity activity;

    MyAuthStoreCloseClickListener(MyAuthStoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
