/*
 * Runs one tick of the verification-code resend countdown, working on SafeAuthActivity's countDown
 * counter. While the counter stays above zero, it shows the seconds left and posts
 * activity.countDownTask again after 1000 ms. At zero it resets the counter to 30 and restores the
 * "获取验证码" label.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

class SafeAuthCountdownRunnable implements Runnable {
    final SafeAuthActivity activity;

    SafeAuthCountdownRunnable(SafeAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDown--;
        if (activity.countDown > 0) {
            activity.mSafeAuthSecondTv.setText(activity.countDown + "秒");
            activity.mSafeAuthSecondTv.postDelayed(activity.countDownTask, 1000);
        } else {
            activity.countDown = 30;
            activity.mSafeAuthSecondTv.setText("获取验证码");
        }
    }
}
