/*
 * On any session-timeout broadcast with a non-null context and intent, it clears the user session
 * and starts LoginActivity in a new, cleared task, so the activities underneath are removed.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

class LogoutReceiver extends BroadcastReceiver {

    final BaseFragmentActivity outer;

    LogoutReceiver(BaseFragmentActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            intent.getAction();

            AndroidUtils.clearUserSession();
            Intent i = new Intent(outer, LoginActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with NEW_TASK; it empties the
            // existing task before the login screen starts.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            outer.startActivity(i);
        }
    }
}
