/*
 * One tick of the countdown shown on mModifyTelephoneSecondTv: it decrements the counter, shows
 * the seconds left and posts countdownRunnable again one second later, or at 0 resets the counter
 * to 30 and shows the request text.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

class ModifyTelephoneCountdownTask implements Runnable {
    final ModifyTelephoneActivity activity;

    ModifyTelephoneCountdownTask(ModifyTelephoneActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.countdownSeconds--;
        if (activity.countdownSeconds > 0) {
            this.activity.mModifyTelephoneSecondTv.setText(this.activity.countdownSeconds + "秒");
            this.activity.mModifyTelephoneSecondTv.postDelayed(this.activity.countdownRunnable, 1000L);
        } else {
            activity.countdownSeconds = 30;
            this.activity.mModifyTelephoneSecondTv.setText("获取验证码");
        }
    }
}
