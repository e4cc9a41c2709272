/*
 * Keeps the company search in step with the input: after each edit it copies the text into the
 * activity's company and calls searchCompany. For empty text it drops companyList and hides the
 * create-company row; otherwise it shows that row, labelled with the typed text.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class MyAuthCompanyTextWatcher implements TextWatcher {
    final MyAuthCompanyActivity activity;

    MyAuthCompanyTextWatcher(MyAuthCompanyActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        String company = activity.getInputCompanyName();
        activity.company.setCompanyName(company);
        activity.searchCompany();
        // This branch clears only companyList; it does not touch the list view.
        if (TextUtils.isEmpty(company)) {
            activity.companyList = null;
            activity.tvCreateCompany.setVisibility(View.GONE);
        } else {
            activity.searchCompany();
            if (!TextUtils.isEmpty(activity.getInputCompanyName())) {
                activity.tvCreateCompany.setVisibility(View.VISIBLE);
                activity.tvCreateCompany.setText("创建公司 " + activity.etCompany.getText());
            }
        }
    }
}
