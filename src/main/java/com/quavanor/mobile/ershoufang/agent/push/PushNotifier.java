/*
 * Posts a notification whose tap starts the given activity intent, and marks the intent as opened
 * from push. Notifications with an empty title or content are dropped. Each posted notification
 * takes the next value of a static request code. Private helpers can adjust a Notification's
 * vibrate default or sound, or record an analytics event, depending on the ringer mode.
 */
package com.quavanor.mobile.ershoufang.agent.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;

import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 通知栏消息
 *
 */
public class PushNotifier {

    private static final String TAG = PushNotifier.class.getSimpleName();
    /**
     * Static, so every PushNotifier instance shares the counter, including the new one made for
     * each message; the counter restarts at 1000 with the process.
     */
    private static int requestCode = 1000;

    /**
     * 发送推送通知，点击后启动activityIntent指定的Activity
     *
     * @param context
     * @param activityIntent
     * @param content
     * @param title
     */
    public void sendPushNotification(Context context, Intent activityIntent, String content, String title) {

        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)) {

            // For example, the first notification uses request code 1000 and the next one uses
            // 1001.
            activityIntent.putExtra("is_push_enter", true);
            // 每条通知使用不同的requestCode
            AndroidUtils.showNotification(context, requestCode++, activityIntent, title, content);
        }

    }

    private void applyRingerMode(Context context, Notification notification) {
        AudioManager mAudioManager;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = mAudioManager.getRingerMode();
        // Silent mode changes nothing; vibrate mode adds DEFAULT_VIBRATE; normal mode and any
        // other mode only record the same analytics event.
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            // 静音模式不做处理
        } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {

            enableVibrate(notification);
        } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            MobclickAgent.onEvent(context,"suscribe_push_voice");
        } else {

            MobclickAgent.onEvent(context,"suscribe_push_voice");
        }
    }

    //通知提醒方式 - 震动
    private void enableVibrate(Notification notification) {
        notification.defaults |= Notification.DEFAULT_VIBRATE;
    }

    //通知提醒方式 - 使用自定义声音
    private void setSoundUri(Notification notification, String soundUri) {
        notification.sound = Uri.parse(soundUri);
    }

}
