/*
 * Receives the result of the Umeng update query and routes it by status code. An available update
 * is stored on UpdateChecker, and its dialog is shown at once if an activity was supplied. The
 * other listed statuses only show a toast, and only when the check asked for feedback; any other
 * status does nothing.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.widget.Toast;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
    final UpdateCheckTask owner;

    UpdateResponseListener(UpdateCheckTask task) {
        this.owner = task;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                this.owner.owner.updateResponse = updateInfo;
                // dialogShown is set before showPendingUpdate, which shows only while it is true;
                // after a silent check it stays true, keeping the prompt pending until a later
                // showPendingUpdate call.
                this.owner.owner.dialogShown = true;
                this.owner.owner.showPendingUpdate(this.owner.owner.activityRef);
                break;
            case 1: // has no update
                // showToast is true only for a check started with feedback requested;
                // checkUpdateSilently passes false.
                if (this.owner.owner.showToast) {
                    Toast.makeText(UpdateChecker.appContext, "已经是最新版本啦。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2: // none wifi
                if (this.owner.owner.showToast) {
                    Toast.makeText(UpdateChecker.appContext, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3: // time out
                if (this.owner.owner.showToast) {
                    Toast.makeText(UpdateChecker.appContext, "下载超时", Toast.LENGTH_SHORT).show();
                }
                break;
        }// end of switch
    }
}
