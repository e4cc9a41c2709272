/*
 * Handles the confirm button of the delete dialog: it closes the dialog, then asks the server to
 * delete the chosen house for the logged-in agent, with DeleteCallback reporting the outcome.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final CommonDialog commonDialog;

    ConfirmDeleteClickListener(DeleteClickListener deleteClickListener, CommonDialog commonDialog) {
        parent = deleteClickListener;
        this.commonDialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        commonDialog.dismiss();
        long agentId = AgentPrefs.getInstance().getAgentId();
        // The house id is read through the parent delete listener's adapter and position, so it
        // names the row whose delete button opened this dialog.
        AgentApi.getInstance().deleteMyHouse(agentId, parent.adapter.records.get(parent.position).houseId, new DeleteCallback(this));
    }
}
