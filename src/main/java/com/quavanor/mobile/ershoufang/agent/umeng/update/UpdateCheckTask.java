/*
 * A Runnable posted by UpdateChecker that loads the lastForceCode parameter into the checker's
 * forceCode. It then configures the Umeng update agent with response and download listeners and
 * starts a query, whose result arrives in UpdateResponseListener.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengUpdateAgent;

class UpdateCheckTask implements Runnable {
    final UpdateChecker owner;

    UpdateCheckTask(UpdateChecker checker) {
        this.owner = checker;

    }

    @Override
    public void run() {
        String result = OnlineConfigAgent.getInstance().getConfigParams(UpdateChecker.appContext, "lastForceCode");
        try {
            this.owner.forceCode = Integer.parseInt(result);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or non-numeric value falls back to 0, which forces no update for any
            // positive version code.
            this.owner.forceCode = 0;
        }

        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // Auto popup is turned off because UpdateResponseListener shows the app's own dialog
        // instead.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
        UmengUpdateAgent.setDownloadListener(new DownloadProgressListener(this));

        UmengUpdateAgent.forceUpdate(UpdateChecker.appContext);
    }
}
