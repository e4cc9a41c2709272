/*
 * Runs one tick of the registration code-resend countdown by working on the activity's shared
 * countDown counter. Each tick decrements it, shows the seconds left and posts
 * activity.countDownTask again one second later. When the counter reaches zero, it is reset to 30
 * and the label is restored.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

class CodeCountdownRunnable implements Runnable {
    final RegisterActivity activity;

    CodeCountdownRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDown--;
        if (activity.countDown > 0) {
            activity.getAuthCodeTv.setText(activity.countDown + "秒");
            activity.getAuthCodeTv.postDelayed(activity.countDownTask, 1000);
        } else {
            // Starting from 30, the label reads 29秒 down to 1秒, and the following tick lands here.
            activity.countDown = 30;
            activity.getAuthCodeTv.setText("获取验证码");
        }
    }
}
