/*
 * Finishes the company screen on click without calling setResult, so the caller gets the default
 * canceled result.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class MyAuthCompanyCloseClickListener implements View.OnClickListener {
    final MyAuthCompanyActivity activity;

    MyAuthCompanyCloseClickListener(MyAuthCompanyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
