/*
 * Wraps one JSON call. send tells the callback it starts, then encodes the JSONObject into either
 * the URL or the body bytes. It then builds a GsonRequest that parses the answer into type, tags
 * it with the given key and adds it to the single Volley queue shared by every instance.
 */
package com.quavanor.mobile.ershoufang.agent.network.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quavanor.mobile.ershoufang.agent.api.GsonRequest;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sends one JSON request of AgentApi on the app's Volley queue. POST and PUT carry the JSON object
 * as their body; GET and DELETE (bodyInQuery) carry it as the query parameter "data", since Volley
 * sends no body with them.
 */
public class JsonObjectRequest<T> {

    /**
     * Created lazily on the first send, then shared by all instances for the life of the process.
     */
    private static RequestQueue queue;

    private final Context context;
    private final int method;
    private final String url;
    private final DataCallback<T> callback;
    private final Type type;
    private final JSONObject body;
    private final boolean bodyInQuery;

    public JsonObjectRequest(Context context, int method, String url, DataCallback<T> callback, boolean a,
                             boolean b, Type type, JSONObject body, boolean bodyInQuery) {
        this.context = context;
        this.method = method;
        this.url = url;
        this.callback = callback;
        this.type = type;
        this.body = body;
        this.bodyInQuery = bodyInQuery;
    }

    public void send(String key) {
        if (callback != null) {
            callback.onStart();
        }
        String requestUrl = url;
        byte[] content = null;
        if (body != null) {
            try {
                if (bodyInQuery) {
                    // The separator depends on whether the URL already has a query: .../list
                    // becomes .../list?data=%7B... and .../list?page=1 becomes
                    // .../list?page=1&data=.... URL-encoding keeps the JSON's braces, quotes and
                    // ampersands from breaking the query.
                    requestUrl += (url.contains("?") ? "&" : "?") + "data=" + URLEncoder.encode(body.toString(), "UTF-8");
                } else {
                    content = body.toString().getBytes("UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this is not expected; it is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }
        GsonRequest<T> request = new GsonRequest<T>(method, requestUrl, type, callback, null);
        request.setBody(content);
        // Requests sent with the same key can be cancelled together through
        // RequestQueue.cancelAll(key).
        request.setTag(key);
        getQueue(context).add(request);
    }

    private static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            // The application context is kept, not the caller's, because the queue outlives any
            // one activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
