/*
 * Validates MyHouseFollowActivity's form on click and submits the follow-up only when both the
 * price text and the follow-up text are non-empty after trimming.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class FollowSubmitClickListener implements View.OnClickListener {
    final MyHouseFollowActivity activity;

    FollowSubmitClickListener(MyHouseFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(this.activity.getTrimmedText(this.activity.etPrice))
                && !TextUtils.isEmpty(this.activity.getTrimmedText(this.activity.etHouseFollow))) {
            this.activity.submitFollow();
        } else {
            // If either field is empty, a long toast asks the user to complete the form and
            // nothing is sent.
            Toast.makeText(this.activity, "请补全信息！", Toast.LENGTH_LONG).show();
        }
    }
}
