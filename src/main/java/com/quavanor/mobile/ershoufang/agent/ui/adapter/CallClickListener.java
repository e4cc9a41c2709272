/*
 * Starts a phone call to the server-side number of the row this listener was built for, but only
 * when the CALL_PHONE permission is already held.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
    final MyHouseListAdapter adapter;
    final int position;

    CallClickListener(MyHouseListAdapter myHouseListAdapter, int position) {
        adapter = myHouseListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int permissionCheck = android.support.v4.content.ContextCompat.checkSelfPermission(adapter.context,
                Manifest.permission.CALL_PHONE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // The position is fixed at bind time, but the record is read from the adapter's list
            // at click time, so the number reflects the list contents when tapped.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + adapter.records.get(position).serverTel));
            adapter.context.startActivity(intent);
        }
    }
}
