/*
 * Turns a push payload into a system notification whose tap opens a screen chosen by the message
 * type. analyzePush decodes the payload bytes as JSON, reads type, content and bizData, and hands
 * them to pushNotificationBar. pushNotificationBar builds the target intent and posts it through
 * PushNotifier. Types 5 and 51 also refresh the agent info, and unknown types post nothing.
 */
package com.quavanor.mobile.ershoufang.agent.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.ui.activity.CustomerSubscribeListActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.FddHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyInfoAuthActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.OwnerSubscribeListActivity;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;

import org.json.JSONObject;

/**
 * 推送消息处理
 *
 */
public class PushMessageHandler {

	private static final String TAG = PushMessageHandler.class.getSimpleName();

	private AgentPrefs prefs;

	public PushMessageHandler(Context context) {
		prefs = AgentPrefs.getInstance();
	}

	public void analyzePush(Context context, Intent intent) {
		LogUtils.logError(TAG, "push analytical");

		LogUtils.logDebug(TAG, "doAnalytical");
		if (intent != null) {
			try {
				Bundle extra = intent.getExtras();
				// Any exception from reading extras, parsing JSON or building the notification is
				// caught below and only printed, so a malformed message produces no notification.
				byte[] payload = extra.getByteArray("payload");
				if (payload != null) {
					// The bytes are decoded with the platform default charset.
					String dataJsonStr = new String(payload);
					JSONObject obj = new JSONObject(dataJsonStr);
					if (obj != null) {
						// optInt returns 0 when type is missing or not numeric, so such a message
						// passes the -1 check and reaches the switch, where 0 hits the default
						// case and nothing is shown.
						int msgType = obj.optInt("type");
						LogUtils.logError(TAG, "push analytical");
						JSONObject playLoad=obj.optJSONObject("bizData");
						if (msgType != -1) {
							String title = obj.optString("content");
							LogUtils.logError(TAG, "content = " + title);
							// The app name becomes the notification title, and the message content
							// becomes the body.
							pushNotificationBar(context,
									msgType, PushHelper.APP_NAME,
									title,playLoad);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public void pushNotificationBar(Context context, int type, String title,
			String content, JSONObject playLoad) {
		LogUtils.logDebug(TAG, "pushNotificationBar " + type);
		PushNotifier pushNotifier = new PushNotifier();
		Intent it = new Intent();
		// Every case reuses the same intent object; only its target class and extras differ.
		it.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		// 刷新经纪人信息
		if(type==5||type==51){
			// Runs before the switch, so for these two types the refresh is requested before the
			// notification is posted.
			AndroidUtils.refreshAgentInfo();
		}
		switch (type) {
		case 5:
			it.setClass(context, MyInfoAuthActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		case 31:
			//推送带的是房屋id，跳转到房屋详情界面
			HouseSummary houseVo=new HouseSummary();
			// optLong returns 0 if bizData has no houseId, so the detail screen then receives
			// house id 0.
			houseVo.houseId=(playLoad.optLong("houseId"));
			it.putExtra("extra_house_item_vo",houseVo);
			it.setClass(context, FddHouseDetailActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		case 51:
			it.setClass(context, MyInfoAuthActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		case 52:
			it.setClass(context, OwnerSubscribeListActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		case 57:
			it.setClass(context, OwnerSubscribeListActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		case 61:
			it.setClass(context, MyHouseActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		case 62:
			it.setClass(context, CustomerSubscribeListActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		case 63:
			it.setClass(context, CustomerSubscribeListActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		// Here the house id travels as a plain long extra named myhouseid, not inside a
		// HouseSummary as in type 31.
		case 64:
			//我的房源详情
			it.putExtra("myhouseid", playLoad.optLong("houseId"));
			it.setClass(context, MyHouseDetailActivity.class);
			pushNotifier.sendPushNotification(context, it, content, title);
			break;
		default:
			break;
		}
	}

}
