/*
 * Click listener that treats a tap on its view like the back key by calling the activity's
 * onBackPressed.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
