/*
 * Confirm-button handler for the update dialog. It starts the Umeng download of the stored
 * UpdateResponse and sends the user to the home screen when forceCode exceeds the installed
 * version code. In every case it then clears dialogShown and dismisses the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

class StartDownloadListener implements View.OnClickListener {
    final UpdateChecker owner;
    final int installedVersionCode;
    final UpdateDialog dialog;

    StartDownloadListener(UpdateChecker checker, int installedVersionCode, UpdateDialog dialog) {
        this.owner = checker;
        this.installedVersionCode = installedVersionCode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UmengUpdateAgent.startDownload(UpdateChecker.appContext, this.owner.updateResponse);

        if (this.owner.forceCode > this.installedVersionCode) {

            this.owner.goToHome(UpdateChecker.appContext);
        }

        this.owner.dialogShown = false;
        this.dialog.dismiss();

    }
}
