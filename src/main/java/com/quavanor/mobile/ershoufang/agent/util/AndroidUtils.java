/*
 * Static helpers used across the app, mostly reading or changing the stored agent through
 * AgentPrefs' shared instance. The two refresh calls start AgentApi requests that store what comes
 * back later; refreshAgentInfo also broadcasts ACTION_GET_AGENT_INFO locally so screens can
 * reload. logout clears stored state before opening the login screen, so that screen starts with
 * no session. The rest build intents, drawables and notifications from their arguments.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.db.TableAd;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonToastDialog;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * App-wide helpers: the agent's session and state, the service call, toasts and notifications.
 */
public class AndroidUtils {

    /** Sent once a fresh copy of the agent's info is stored. */
    public static final String ACTION_GET_AGENT_INFO = "action_get_agent_info";

    public static int dpToPx(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    public static boolean isDebuggable(Context context) {
        // True when the installed build has the debuggable flag set in its manifest.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The outline of a house tag, in the tag's colour ("#rrggbb"). */
    public static Drawable createStrokeDrawable(String colorString) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        // A 1 dp outline with 2 dp corners and a transparent fill. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        drawable.setStroke(dpToPx(AgentApplication.getInstance(), 1), Color.parseColor(colorString));
        drawable.setCornerRadius(dpToPx(AgentApplication.getInstance(), 2));
        return drawable;
    }

    public static void showCommonToast(Activity activity, String title1, String title2, boolean ok) {
        showCommonToastWithDuration(activity, title1, title2, ok, CommonToastDialog.DEFAULT_DURATION);
    }

    public static void showCommonToastWithDuration(Activity activity, String title1, String title2, boolean ok,
                                                   int durationMs) {
        // The toast is an activity, so it is started from the caller's activity; the duration is
        // in milliseconds.
        Intent intent = new Intent(activity, CommonToastDialog.class);
        intent.putExtra(CommonToastDialog.EXTRA_ONE_TITLE, title1);
        intent.putExtra(CommonToastDialog.EXTRA_TWO_TITLE, title2);
        intent.putExtra(CommonToastDialog.EXTRA_IS_OK, ok);
        intent.putExtra(CommonToastDialog.EXTRA_DURATION, durationMs);
        activity.startActivity(intent);
    }

    /** Reloads the agent's info from the server, stores it and tells the screens. */
    public static void refreshAgentInfo() {
        AgentApi.getInstance().getAgentInfo(AgentPrefs.getInstance().getAgentId(), new DataCallback<AgentDetail>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AgentDetail data, String code, String msg) {
                // A null detail keeps the stored copy and sends no broadcast.
                if (data != null) {
                    AgentPrefs.getInstance().setAgentInfo(data);
                    // A local broadcast stays within the app's process.
                    LocalBroadcastManager.getInstance(AgentApplication.getInstance())
                            .sendBroadcast(new Intent(ACTION_GET_AGENT_INFO));
                }
            }

            @Override
            public boolean onFailure(AgentDetail data, String code, String msg) {
                // Failures and errors leave the stored info as it was.
                return true;
            }

            @Override
            public boolean onError(VolleyError error) {
                return true;
            }

            @Override
            public void onFinish(boolean success) {
            }
        });
    }

    /** Reloads how many owner viewings the agent may still book. */
    public static void refreshRemainReserCount() {
        AgentApi.getInstance().getRemainSubscribeCount(new DataCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data, String code, String msg) {
                try {
                    // Trimming first lets a number with surrounding whitespace parse. A reply that
                    // is not a number is logged, and the stored count is left as it was.
                    AgentPrefs.getInstance().setRemainSubscribeCount(Integer.parseInt(data.trim()));
                } catch (NumberFormatException e) {
                    LogUtils.logError("AndroidUtils", "remain count: " + data);
                }
            }

            @Override
            public boolean onFailure(String data, String code, String msg) {
                return true;
            }

            @Override
            public boolean onError(VolleyError error) {
                return true;
            }

            @Override
            public void onFinish(boolean success) {
            }
        }, AgentPrefs.getInstance().getAgentId());
    }

    /** 已认证: auth state 3. */
    public static boolean isVerified() {
        // With no agent stored, the result is false.
        AgentDetail agent = AgentPrefs.getInstance().getAgentInfo();
        return agent != null && agent.auth == AgentDetail.CODE_3;
    }

    /** 特殊角色: a cooperating agent, agent level 1. */
    public static boolean isSpecialRole() {
        AgentDetail agent = AgentPrefs.getInstance().getAgentInfo();
        return agent != null && agent.agentLevel == AgentDetail.FLAG_1;
    }

    /** Dials the service line of the agent's city. */
    public static void callAgent(Activity activity) {
        // The number comes from the online configuration for the agent's city. ACTION_DIAL only
        // fills in the dialler; the user still places the call.
        String phone = AppConfig.getServiceCall(AgentPrefs.getInstance().getAgentCityId()).contactPhone;
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Forgets the signed-in agent. */
    public static void clearUserSession() {
        AgentPrefs.getInstance().clearAll();
    }

    /**
     * Clears the session and shows the login screen alone in its task; finish also closes the
     * calling screen (callers passing false close it themselves).
     */
    public static void logout(Activity activity, boolean finish) {
        clearUserSession();
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every other screen of the task, so Back cannot return
        // to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /** Keeps the "adlist" ads of the online configuration, replacing the ones kept before. */
    public static void saveAds(JSONArray ads) throws JSONException {
        // Old rows are deleted first. If an entry fails to parse, the exception leaves the table
        // holding only the ads saved before it.
        TableAd.deleteAll(TableAd.class);
        Gson gson = new Gson();
        for (int i = 0; i < ads.length(); i++) {
            // Gson maps each JSON object onto TableAd's fields by name, and the result is saved as
            // a row.
            gson.fromJson(ads.getJSONObject(i).toString(), TableAd.class).save();
        }
    }

    public static void showNotification(Context context, int requestCode, Intent activityIntent, String title,
                                        String content) {
        // Starting an activity from a notification needs NEW_TASK, as there may be no activity to
        // start it from.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent already made with this
        // request code. Because the same code is the notification id, a new notification with that
        // code replaces the old one and its intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once it is tapped.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .getNotification();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(requestCode, notification);
    }
}
