/*
 * A Volley request that decodes a JSON envelope with "code", "msg" and "data" fields and turns
 * "data" into the caller's Type with Gson, or passes it through as raw text when that Type is
 * String. parseNetworkResponse runs first and stores code and msg in the request. deliverResponse
 * later reads them to choose between the DataCallback's onSuccess and onFailure. On failure, a
 * Toast shows msg unless the callback handles it. A code of "20151" also sends a local broadcast
 * that the session has expired. Every delivery path ends with onFinish.
 */
package com.quavanor.mobile.ershoufang.agent.api;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.network.api.base.BaseRequest;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义Gson解析网络请求
 */
public class GsonRequest<T> extends BaseRequest<T> {

    private static final String TAG = GsonRequest.class.getSimpleName();
    private final Gson gson = new Gson();
    /**
     * Target type for the "data" field, compared by reference against the String type to pick raw
     * or Gson parsing.
     */
    private Type type;

    /**
     * Overwritten on each parse with the cache headers of the latest response.
     */
    com.android.volley.Cache.Entry cacheEntry;

    public GsonRequest(int method, String url, Type type, DataCallback<T> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.type = type;
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        if (callback != null) {
            callback.onError(error);
            callback.onFinish(false);
        }
    }

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {

        Object obj;
        try {
            String strContent;
            // The body is decoded with the charset named in the headers, or as UTF-8 when none is named.
            if (com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers) != null) {
                strContent = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            } else {
                strContent = new String(response.data, "UTF-8");
            }
            cacheEntry = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response);

            // Throws JSONException when the body is not a JSON object, which lands in the fallback
            // path below.
            JSONObject jsonObject = new JSONObject(strContent);

            // Both default to "" so deliverResponse can call equalsIgnoreCase without a null check.
            code = jsonObject.optString("code", "");
            msg = jsonObject.optString("msg", "");

            // a String result is handed over raw instead of being parsed by Gson
            if (type == new StringTypeTokenD(this).getType()) {
                LogUtils.logDebug(TAG, "type is String");
                obj = jsonObject.optString("data", "");
            } else {
                LogUtils.logDebug(TAG, "type is not String");
                // A missing "data" becomes "", which Gson turns into null, so a success response
                // may carry a null payload; an object or array under "data" arrives here as its
                // JSON text.
                obj = gson.fromJson(jsonObject.optString("data", ""), type);
            }

            return (com.android.volley.Response<T>) com.android.volley.Response.success(
                    obj,
                    com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every exception above still yields a success response whose payload is null, because
        // Gson returns null for empty input. code and msg keep whatever values were set before the
        // failure.
        LogUtils.logError(TAG, "Gson解析出现错！！！");
        obj = gson.fromJson("", type);
        com.android.volley.Cache.Entry entry = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response);
        return (com.android.volley.Response<T>) com.android.volley.Response.success(
                obj,
                entry);
    }

    @Override
    protected void deliverResponse(T response) {
        if (callback != null) {
            boolean isSuccess;
            // Only the exact code "200", in any letter case, counts as success. For example, "201"
            // or "" goes to the failure branch.
            if (code.equalsIgnoreCase("200")) {
                isSuccess = true;
                callback.onSuccess(response, code, msg);

            } else {
                LogUtils.logError(TAG, msg);

                // session expired: tell the app to log in again
                if (code.equalsIgnoreCase("20151")) {
                    // For "20151" the server's msg is replaced before showResult, so that
                    // replacement text is what the callback or the Toast receives.
                    msg = "您的登录已过期，请重新登录";
                    Intent intent = new Intent();
                    intent.setAction("action_session_key_is_out_time");
                    android.support.v4.content.LocalBroadcastManager.getInstance(AgentApplication.getInstance()).sendBroadcast(intent);
                }

                isSuccess = false;
                showResult(response, code, msg);
            }
            // Runs after either branch, so callers can rely on onFinish closing every delivered
            // response.
            callback.onFinish(isSuccess);
        }

    }

    /**
     * onFailure returning true means the callback handled the error itself. The Toast appears only
     * when it returns false and msg is non-empty.
     */
    private void showResult(T result, String code, String msg) {
        if (callback != null) {
            if (!callback.onFailure(result, code, msg)) {
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(AgentApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
