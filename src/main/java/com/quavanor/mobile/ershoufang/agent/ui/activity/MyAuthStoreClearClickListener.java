/*
 * Click handler that only empties the etStore search field on the store screen.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class MyAuthStoreClearClickListener implements View.OnClickListener {
    final MyAuthStoreActivity activity;

    MyAuthStoreClearClickListener(MyAuthStoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.etStore.setText("");
    }
}
