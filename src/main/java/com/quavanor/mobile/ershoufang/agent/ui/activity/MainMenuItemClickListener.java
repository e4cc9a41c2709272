/*
 * Opens the screen for a tapped menu row: the row's map in the activity's items list holds the
 * target activity class under the key "to", which becomes an explicit intent.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity_Test activity;

    MainMenuItemClickListener(MainActivity_Test activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Class<?> clazz = (Class<?>) this.activity.items.get(position).get("to");
        Intent intent = new Intent(this.activity, clazz);
        this.activity.startActivity(intent);
    }
}
