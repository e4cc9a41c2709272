/*
 * Click handler that closes the ForgetPasswordActivity it holds by calling finish on it each time
 * the bound view is tapped.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
        final ForgetPasswordActivity activity;

        BackClickListener(ForgetPasswordActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
