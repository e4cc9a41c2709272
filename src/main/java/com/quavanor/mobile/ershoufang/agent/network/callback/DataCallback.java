package com.quavanor.mobile.ershoufang.agent.network.callback;

import com.android.volley.VolleyError;

/**
 * Callback of one server request; GsonRequest calls it.
 */
public interface DataCallback<T> {

    /** Called before the request is sent. */
    void onStart();

    /** The server answered with code "200". */
    void onSuccess(T data, String code, String msg);

    /** The server answered with another code; return true when handled, false to toast msg. */
    boolean onFailure(T data, String code, String msg);

    /** The request did not reach the server or got no answer. */
    boolean onError(VolleyError error);

    /** Called last, after onSuccess, onFailure or onError. */
    void onFinish(boolean success);
}
