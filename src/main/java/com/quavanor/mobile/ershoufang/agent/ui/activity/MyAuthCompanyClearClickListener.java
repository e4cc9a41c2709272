/*
 * Click handler that only empties the etCompany field on the company search screen; it resets no
 * other state.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class MyAuthCompanyClearClickListener implements View.OnClickListener {
    final MyAuthCompanyActivity activity;

    MyAuthCompanyClearClickListener(MyAuthCompanyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.etCompany.setText("");
    }
}
