/*
 * Singleton that coordinates the app-update prompt. checkUpdate records the toast flag and the
 * target activity, then posts UpdateCheckTask on a Handler. The task and its listeners write
 * forceCode, updateResponse and dialogShown back into this object, and the dialog's button
 * listeners read and clear them. While dialogShown is true an update prompt is pending, and
 * showPendingUpdate can show it again.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.umeng.update.UpdateResponse;

import java.lang.ref.WeakReference;

public class UpdateChecker {
    public static UpdateChecker instance;
    static Context appContext;

    /**
     * Minimum version code taken from online config; an installed version below it makes the
     * update forced, with no close button and a jump to the home screen after confirming.
     */
    public int forceCode = 0;
    UpdateResponse updateResponse;
    WeakReference<Activity> activityRef;
    boolean showToast = false;
    public boolean dialogShown = false;
    private Handler handler;

    private Runnable checkTask = new UpdateCheckTask(this);

    /**
     * Each call also refreshes the static appContext that the listeners read, so it must run
     * before any check starts.
     */
    public static UpdateChecker getInstance() {
        appContext = AgentApplication.getAppContext();
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void checkUpdate(boolean showToast, WeakReference<Activity> activityRef) {
        this.showToast = showToast;
        this.activityRef = activityRef;
        // Removing a still-queued check before posting keeps at most one pending; new Handler()
        // binds to the calling thread's Looper, so the first call needs a Looper thread.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.checkTask);
        } else {
            this.handler = new Handler();
        }
        this.handler.post(this.checkTask);
    }

    public void checkUpdateSilently() {
        checkUpdate(false, null);
    }

    private void showUpdateDialog(WeakReference<Activity> activityRef) {
        // A silent check passes a null activity, so the found update is only held here until
        // showPendingUpdate supplies an activity.
        if (this.updateResponse == null || activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int versionCode = CommonUtils.getVersionCode(appContext);
        String logText = updateResponse.updateLog;
        String title = "V" + updateResponse.version + "新版更新";
        // Example: forceCode 12 with installed version 10 gives a forced dialog without a close
        // button.
        boolean forceUpdate = this.forceCode > versionCode;

        UpdateDialog dialog = new UpdateDialog(activity);
        dialog
                .setCloseButtonVisible(!forceUpdate)
                .setTitle(title)
                .setContentTitle("版本更新：")
                .setContent(logText)
                .setConfirmText("立刻升级");

        dialog.setCloseListener(new DismissDialogListener(this, forceUpdate, dialog));
        dialog.setConfirmListener(new StartDownloadListener(this, versionCode, dialog));
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        this.dialogShown = true;
    }

    void goToHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }


    /**
     * Shows the dialog again while an update is pending, and returns whether one is pending.
     */
    public boolean showPendingUpdate(WeakReference<Activity> activityRef) {
        if (this.dialogShown) {
            showUpdateDialog(activityRef);
        }
        return this.dialogShown;
    }
}
