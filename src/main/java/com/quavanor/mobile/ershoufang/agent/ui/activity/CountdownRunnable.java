/*
 * Each run lowers countdownSeconds by one. While the count stays above zero, it shows the seconds
 * and reposts activity.countdownRunnable one second later. At zero it resets the count to 30 and
 * restores the 获取验证码 label.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

class CountdownRunnable implements Runnable{
        final ForgetPasswordActivity activity;
        CountdownRunnable(ForgetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.countdownSeconds--;
            if (activity.countdownSeconds > 0) {
                activity.getCodeView.setText(activity.countdownSeconds + "秒");
                activity.getCodeView.postDelayed(activity.countdownRunnable, 1000);
            }else {
                // Example: from 30, the label runs from 29秒 down to 1秒, and the 30th run resets
                // it.
                activity.countdownSeconds = 30;
                activity.getCodeView.setText("获取验证码");
            }
        }
        
    }
