/*
 * Click handler for the call button of FollowCallDialog. It shows a progress bar and asks AgentApi
 * to place a call for the dialog's agent, city and house, with a CallRequestListener handling the
 * result.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;

class CallClickListener implements View.OnClickListener {
  final FollowCallDialog dialog;
  final View rootView;
  final Context context;

  CallClickListener(FollowCallDialog dialog, View rootView, Context context) {
    this.dialog = dialog;
    this.rootView = rootView;
    this.context = context;
  }

  @Override public void onClick(View view) {
    // The bar is looked up in the view passed at construction, which is the direct-call layout.
    ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.subscribe_call_progressbar);
    progressBar.setVisibility(View.VISIBLE);

    // dialog.info must be non-null by the time the button is clicked, since its ids are read here.
    AgentApi.getInstance()
        .requestCall(new CallRequestListener(this, progressBar), dialog.info.agentId,
            dialog.info.cityId, dialog.info.houseId);
  }
}
