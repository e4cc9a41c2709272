/*
 * One tick of the login code countdown shown on authCodeTv, repeated by posting the activity's
 * countdownRunnable one second later.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

class LoginCountdownTask implements Runnable {
    final LoginActivity activity;

    LoginCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.countdownSeconds--;
        // With the counter at 30, the ticks show 29 down to 1; the tick that reaches 0 resets the
        // counter to 30 and posts nothing more.
        if (activity.countdownSeconds > 0) {
            activity.authCodeTv.setText(activity.countdownSeconds + "秒");
            activity.authCodeTv.postDelayed(activity.countdownRunnable, 1000L);
        } else {
            activity.countdownSeconds = 30;
            activity.authCodeTv.setText("获取验证码");
        }
    }
}
