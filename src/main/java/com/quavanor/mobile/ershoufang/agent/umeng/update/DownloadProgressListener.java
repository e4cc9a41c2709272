/*
 * Receives download callbacks from the Umeng update agent after UpdateCheckTask registers it; on
 * start it shows a short toast through the application context held in UpdateChecker.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.widget.Toast;

import com.umeng.update.UmengDownloadListener;

class DownloadProgressListener implements UmengDownloadListener {
    final UpdateCheckTask owner;

    DownloadProgressListener(UpdateCheckTask task) {
        this.owner = task;
    }

    @Override
    public void OnDownloadStart() {
        Toast.makeText(UpdateChecker.appContext, "正在下载", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnDownloadUpdate(int i) {

    }

    @Override
    public void OnDownloadEnd(int i, String s) {

    }
}
