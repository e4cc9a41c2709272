/*
 * Base for Volley requests whose subclasses parse the answer and report it through the stored
 * callback. code and msg start as empty strings rather than null. The body is whatever bytes
 * setBody was given.
 */
package com.quavanor.mobile.ershoufang.agent.network.api.base;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

/**
 * Volley request that hands its answer to a DataCallback, with the code and msg of the answer.
 */
public abstract class BaseRequest<T> extends Request<T> {

    protected DataCallback<T> callback;
    protected String code = "";
    protected String msg = "";
    private byte[] body;

    public BaseRequest(int method, String url, DataCallback<T> callback, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.callback = callback;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // Null when setBody was never called or was given null; Volley then writes no body.
        return body;
    }
}
