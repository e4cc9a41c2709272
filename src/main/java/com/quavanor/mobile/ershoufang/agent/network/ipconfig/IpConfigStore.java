/*
 * Keeps per-environment server settings (comments, version, JSON host and port, upload, image and
 * M-station bases) in a private SharedPreferences file, with built-in defaults for the online,
 * test, dev and pre-release environments. saveIpConfig writes an EnvironmentInfo under keys
 * prefixed by its ipType. loadIpConfig reads one environment back, falling back to the built-in
 * value for each missing key. A separate key records which environment is selected. IpManager
 * takes the instance through getInstance, loads the selected environment at startup and saves
 * server-sent settings through saveIpConfig.
 */
package com.quavanor.mobile.ershoufang.agent.network.ipconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class IpConfigStore {
	/**
	 * Name passed to getSharedPreferences; all environments and the selection key share this one
	 * file.
	 */
	private static final String PREF_NAME = "fdd_umeng_ip.xml";

	/**
	 * Environment ids. They also prefix every stored key, so ENV_TEST with jsonIp makes the key
	 * "1_jsonIp".
	 */
	public static final int ENV_ONLINE = 0, ENV_TEST = 1, ENV_DEV = 2, ENV_PRE = 3;

	/**
	 * Cached instance, replaced whenever getInstance sees a different application context.
	 */
	public static IpConfigStore instance = null;

	private Context context;

	private SharedPreferences preferences;

	/**
	 * Built-in defaults, one block per environment, used by loadIpConfig only for keys never
	 * saved. Each block's IpType equals its ENV constant, and every block uses port 60019.
	 */
	private final String onlineComments = "线上环境";
    private final String onlineVersion = "v3.0.0";
	private final int onlineIpType = 0;
    private final String onlineImageUpload = "http://files.prod.example/put_file.php";
	private final String onlineSubImage = "http://images.prod.example/image";
	private final String onlineUrlMc = "http://mobile.prod.example/h5";
	private final String onlineJsonIp = "api.prod.example";
	private final int onlineJsonPort = 60019;

	/**
	 * Pre-release shares its upload, image and M-station bases with online and differs only in the
	 * JSON host.
	 */
	private final String preComments = "预发布环境";
	private final String preVersion = "v3.0.0";
	private final int preIpType = 3;
	private final String preImageUpload = "http://files.prod.example/put_file.php";
	private final String preSubImage = "http://images.prod.example/image";
	private final String preUrlMc = "http://mobile.prod.example/h5";
	private final String preJsonIp = "api.pre.example";
	private final int preJsonPort = 60019;

	/**
	 * Test and dev share upload and image bases and differ only in the JSON host. All four
	 * environments use the same M-station base.
	 */
	private final String testComments = "测试环境";
	private final String testVersion = "v3.0.0";
	private final int testIpType = 1;
	private final String testImageUpload = "http://files.test.example/put_file.php";
	private final String testSubImage = "http://images.test.example/image";
	private final String testUrlMc = "http://mobile.prod.example/h5";
	private final String testJsonIp = "10.0.1.82";
	private final int testJsonPort = 60019;

	private final String devComments = "开发环境";
	private final String devVersion = "v3.0.0";
	private final int devIpType = 2;
	private final String devImageUpload = "http://files.test.example/put_file.php";
	private final String devSubImage = "http://images.test.example/image";
	private final String devUrlMc = "http://mobile.prod.example/h5";
	private final String devJsonIp = "10.0.5.60";
	private final int devJsonPort = 60019;


	/**
	 * Keeps the context exactly as passed; instances are made only through getInstance.
	 */
	private IpConfigStore(Context context) {
		this.context = context;
	}

	/**
	 * Reuses the cached instance only if its stored context is the same object as the caller's
	 * application context. Otherwise it replaces the instance, dropping the cached
	 * SharedPreferences handle, which is fetched again on demand. A null context throws
	 * NullPointerException.
	 */
	public static IpConfigStore getInstance(Context context) {
		Context applicationContext = context.getApplicationContext();
		if (instance == null || instance.context != applicationContext) {
			instance = new IpConfigStore(context);
		}
		return instance;
	}

	/**
	 * Opens the file lazily on first use, in MODE_PRIVATE so only this app can read it.
	 */
	public SharedPreferences getPreferences() {
		if (preferences == null) {
			preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		}
		return preferences;
	}

	/**
	 * Returns a new editor on every call, so each put in saveIpConfig needs its own commit.
	 */
	public SharedPreferences.Editor getEditor() {
		return getPreferences().edit();
	}

	/**
	 * 保存数据
	 */
	public void saveIpConfig(EnvironmentInfo info){
		// Each field goes to key ipType + "_" + name with its own synchronous commit, so a failure
		// midway leaves earlier fields written. Empty strings and ports of 0 or less are skipped,
		// leaving any earlier stored value or the default in force. For example, an entry without
		// jsonPort arrives as 0 and keeps port 60019. ipType itself is always written.
		if (info != null) {
			if (!TextUtils.isEmpty(info.comments)) {
				getEditor().putString(info.ipType + "_comments", info.comments).commit();
			}
			if (!TextUtils.isEmpty(info.version)) {
				getEditor().putString(info.ipType + "_version", info.version).commit();
			}
			getEditor().putInt(info.ipType + "_ipType", info.ipType).commit();

			if (!TextUtils.isEmpty(info.jsonIp)) {
				getEditor().putString(info.ipType + "_jsonIp", info.jsonIp).commit();
			}
			if (info.jsonPort > 0) {
				getEditor().putInt(info.ipType + "_jsonPort", info.jsonPort).commit();
			}
			if (!TextUtils.isEmpty(info.imageUpload)) {
				getEditor().putString(info.ipType + "_imageUpload", info.imageUpload).commit();
			}
			if (!TextUtils.isEmpty(info.subImage)) {
				getEditor().putString(info.ipType + "_subImage", info.subImage).commit();
			}
			if (!TextUtils.isEmpty(info.urlMc)) {
				getEditor().putString(info.ipType + "_urlMc", info.urlMc).commit();
			}			
		}
	}

	/**
	 * 公共的加载接口
	 */
	public EnvironmentInfo loadIpConfig(int ipType){
		// Builds a fresh EnvironmentInfo, reading every field from its prefixed key with that
		// environment's default. An ipType outside 0 to 3 hits default, and the object is returned
		// with whatever values EnvironmentInfo starts with.
		EnvironmentInfo info = new EnvironmentInfo();
		switch(ipType){
		case ENV_ONLINE:
			info.comments = getPreferences().getString(ENV_ONLINE + "_comments", onlineComments);
			info.version = getPreferences().getString(ENV_ONLINE + "_version", onlineVersion);
			// ipType is read back from storage too. saveIpConfig always writes the same number as
			// the key prefix, so the value matches ENV_ONLINE.
			info.ipType = getPreferences().getInt(ENV_ONLINE + "_ipType", onlineIpType);
			info.jsonIp = getPreferences().getString(ENV_ONLINE + "_jsonIp", onlineJsonIp);
			info.jsonPort = getPreferences().getInt(ENV_ONLINE + "_jsonPort", onlineJsonPort);
			info.imageUpload = getPreferences().getString(ENV_ONLINE + "_imageUpload", onlineImageUpload);
            info.subImage = getPreferences().getString(ENV_ONLINE + "_subImage", onlineSubImage);
			info.urlMc = getPreferences().getString(ENV_ONLINE + "_urlMc", onlineUrlMc);
			break;
		case ENV_TEST:
			info.comments = getPreferences().getString(ENV_TEST + "_comments", testComments);
			info.version = getPreferences().getString(ENV_TEST + "_version", testVersion);
			info.ipType = getPreferences().getInt(ENV_TEST + "_ipType", testIpType);
			info.jsonIp = getPreferences().getString(ENV_TEST + "_jsonIp", testJsonIp);
			info.jsonPort = getPreferences().getInt(ENV_TEST + "_jsonPort", testJsonPort);
			info.imageUpload = getPreferences().getString(ENV_TEST + "_imageUpload", testImageUpload);
            info.subImage = getPreferences().getString(ENV_TEST + "_subImage", testSubImage);
			info.urlMc = getPreferences().getString(ENV_TEST + "_urlMc", testUrlMc);
			break;	
		case ENV_DEV:
			info.comments = getPreferences().getString(ENV_DEV + "_comments", devComments);
			info.version = getPreferences().getString(ENV_DEV + "_version", devVersion);
			info.ipType = getPreferences().getInt(ENV_DEV + "_ipType", devIpType);
			info.jsonIp = getPreferences().getString(ENV_DEV + "_jsonIp", devJsonIp);
			info.jsonPort = getPreferences().getInt(ENV_DEV + "_jsonPort", devJsonPort);
			info.imageUpload = getPreferences().getString(ENV_DEV + "_imageUpload", devImageUpload);
            info.subImage = getPreferences().getString(ENV_DEV + "_subImage", devSubImage);
			info.urlMc = getPreferences().getString(ENV_DEV + "_urlMc", devUrlMc);
			break;
		case ENV_PRE:
			info.comments = getPreferences().getString(ENV_PRE + "_comments", preComments);
			info.version = getPreferences().getString(ENV_PRE + "_version", preVersion);
			info.ipType = getPreferences().getInt(ENV_PRE + "_ipType", preIpType);
			info.jsonIp = getPreferences().getString(ENV_PRE + "_jsonIp", preJsonIp);
			info.jsonPort = getPreferences().getInt(ENV_PRE + "_jsonPort", preJsonPort);
			info.imageUpload = getPreferences().getString(ENV_PRE + "_imageUpload", preImageUpload);
            info.subImage = getPreferences().getString(ENV_PRE + "_subImage", preSubImage);
			info.urlMc = getPreferences().getString(ENV_PRE + "_urlMc", preUrlMc);
			break;
		default:
			break;
		}
		return info;
	}

	public void setEnvironmentType(int environmentType) {
		// Records which environment to use. IpManager reads it only in its constructor and at the
		// end of updateIpConfigs, so the live config changes after one of those runs.
		getEditor().putInt("ipEnvironmentType", environmentType).commit();
	}

	public int getEnvironmentType() {
		// With nothing saved, the online environment is selected.
		return getPreferences().getInt("ipEnvironmentType", ENV_ONLINE);
	}

}
