/*
 * Holds in memory the server settings of the selected environment for the network code. On its
 * first getInstance it builds itself on the application instance and loads the selected
 * environment from IpConfigStore. updateIpConfigs stores settings sent as a JSON array and then
 * reloads them. The getters read single fields from the held EnvironmentInfo, as ApiUrls.buildUrl
 * does.
 */
package com.quavanor.mobile.ershoufang.agent.network.ipconfig;

import android.content.Context;
import android.util.Log;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IpManager {

	private static IpManager instance;
	private static final String TAG = IpManager.class.getSimpleName();
	private Context context;
	private EnvironmentInfo ipConfig;

    /**
     * Set true only after a non-null array has been fully stored; nothing here resets it.
     */
    public static boolean initialized = false;

	/**
	 * Created on first call and kept for the process. The context comes from AgentApplication,
	 * which must already exist.
	 */
	public static IpManager getInstance() {
		if (instance == null)
			instance = new IpManager(AgentApplication.getInstance());
		return instance;
	}

	private IpManager(Context context) {
		this.context = context;

		IpConfigStore store = IpConfigStore.getInstance(this.context);
		// Loads the environment recorded by setEnvironmentType, or online when none was recorded.
		this.ipConfig = store.loadIpConfig(store.getEnvironmentType());
	}

	/**
	 * 更新数据
	 */
	public void updateIpConfigs(JSONArray jsonarr) throws JSONException {

		IpConfigStore store = IpConfigStore.getInstance(context);

		if (jsonarr != null) {
			// Reads exactly entries 0 to 3. With fewer entries, getJSONObject throws
			// JSONException; initialized stays unchanged and the held config is not reloaded,
			// though entries already saved stay saved. Missing strings become "" and missing
			// numbers 0, so an entry without ipType is saved as online, and empty values do not
			// overwrite stored ones.
			for (int i = 0; i < 4; i++) {
				JSONObject json = jsonarr.getJSONObject(i);
				EnvironmentInfo info = new EnvironmentInfo();
				if (json != null) {
					info.comments = json.optString("comments");
					info.version = json.optString("version");
					info.jsonIp = json.optString("jsonIp");
					info.jsonPort = json.optInt("jsonPort");
					info.imageUpload = json.optString("imageUpload");
					info.subImage = json.optString("subImage");
					info.urlMc = json.optString("urlMc");
					info.ipType = json.optInt("ipType");
				}

				// Only the four known environment ids are saved; an entry with any other ipType is
				// dropped.
				if (info.ipType == IpConfigStore.ENV_ONLINE) {
					IpConfigStore.getInstance(context).saveIpConfig(info);
				} else if (info.ipType == IpConfigStore.ENV_TEST) {
					IpConfigStore.getInstance(context).saveIpConfig(info);
				} else if (info.ipType == IpConfigStore.ENV_DEV) {
					IpConfigStore.getInstance(context).saveIpConfig(info);
				} else if (info.ipType == IpConfigStore.ENV_PRE) {
					IpConfigStore.getInstance(context).saveIpConfig(info);
				}
			}
			initialized = true;
		}

		// Reloads from storage even when jsonarr is null, so a changed environment selection also
		// takes effect here.
		this.ipConfig = store.loadIpConfig(store.getEnvironmentType());
	}

    /**
     * Replaces the held config in memory only. Nothing is saved, and a later updateIpConfigs
     * overwrites it.
     */
    public void setIpConfig(EnvironmentInfo ipConfig){
        this.ipConfig = ipConfig;
    }

	public String getVersion() {
		String version = null;
		if(ipConfig == null) {
			Log.e("IpAddress", "proxy not init!!");
		} else {
			version = ipConfig.version;
		}
		return version;
	}

	public String getJsonIp() {
		String jsonIp = null;
		if(ipConfig == null) {
			Log.e("IpAddress", "proxy not init!!");
		} else {
			jsonIp = ipConfig.jsonIp;
		}
		return jsonIp;
	}

	//Json端口
	public int getJsonPort() {
		// -1 marks a missing config, as the string getters return null. Each getter also logs an
		// error under tag "IpAddress".
		int jsonPort = -1;
		if(ipConfig == null) {
			Log.e("IpAddress", "proxy not init!!");
		} else {
			jsonPort = ipConfig.jsonPort;
		}
		return jsonPort;
	}

	//图片上传接口
	public String getImageUpload() {
		String imageUpload = null;
		if(ipConfig == null) {
			Log.e("IpAddress", "proxy not init!!");
		} else {
			imageUpload = ipConfig.imageUpload;
		}
		return imageUpload;
	}

	//M站
	public String getUrlMc() {
		String urlMc = null;
		if(ipConfig == null) {
			Log.e("IpAddress", "proxy not init!!");
		} else {
			urlMc = ipConfig.urlMc;
		}
		return urlMc;
	}

	//图片
	public String getSubImage() {
		String subImage = null;
		if(ipConfig == null) {
			Log.e("IpAddress", "proxy not init!!");
		} else {
			subImage = ipConfig.subImage;
		}
		return subImage;
	}
}
