/*
 * Click handler for a dialog shown on the main screen: it starts the authentication screen from
 * the main activity, then dismisses the dialog it was built with.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;

class AgentMainAuthClickListener implements View.OnClickListener {
   final CommonDialog dialog;
   final AgentMainActivity activity;

   AgentMainAuthClickListener(AgentMainActivity activity, CommonDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity, MyInfoAuthActivity.class);
      this.activity.startActivity(intent);
      this.dialog.dismiss();
   }
}
