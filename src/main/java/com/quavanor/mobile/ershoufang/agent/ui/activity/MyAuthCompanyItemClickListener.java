/*
 * Returns the company chosen on the search screen: the last row takes the typed name as a new
 * company, and any other row takes the id and name of its Intermediary. The result goes back to
 * the caller, and the activity closes.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavanor.mobile.ershoufang.agent.model.Intermediary;

class MyAuthCompanyItemClickListener implements AdapterView.OnItemClickListener {
    final MyAuthCompanyActivity activity;

    MyAuthCompanyItemClickListener(MyAuthCompanyActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.hideKeyboard();
        // The last row creates a new company from the typed name
        if (position == parent.getCount() - 1) {
            // The typed name is used with id 0 instead of an id taken from a list entry.
            activity.company.setCompanyName(activity.getInputCompanyName());
            activity.company.setCompanyId(0);
        } else {
            // Every row except the last must hold an Intermediary; its long id is cast to int.
            Intermediary intermediary = (Intermediary) parent.getItemAtPosition(position);
            activity.company.setCompanyId((int) intermediary.intermediaryId);
            activity.company.setCompanyName(intermediary.intermediaryName);
        }
        Intent intent = new Intent();
        intent.putExtra("company_entity", activity.company);
        // -1 is Activity.RESULT_OK; the company travels in the intent under the key
        // company_entity.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
