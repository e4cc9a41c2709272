/*
 * Calls AgentApi directly with a callback that records each call. It checks the order in which the
 * request layer reports a request that cannot reach the server.
 */
package com.quavanor.mobile.ershoufang.agent;

import static org.junit.Assert.assertEquals;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.model.LoginResult;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The request layer (AgentApi → JsonObjectRequest → GsonRequest). */
public class RequestLayerTest extends AppTestBase {

    /** Records what the request layer calls, in order. */
    static class Recorder<T> implements DataCallback<T> {
        /**
         * Entries are kept in call order, and finish includes its flag so the whole sequence can
         * be compared as one string.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * waitFor polls this field, which becomes true only in onFinish.
         */
        boolean finished;

        public void onStart() { calls.add("start"); }
        public void onSuccess(T data, String code, String msg) { calls.add("success"); }
        public boolean onFailure(T data, String code, String msg) { calls.add("failure"); return true; }
        public boolean onError(VolleyError error) { calls.add("error"); return true; }
        public void onFinish(boolean success) { calls.add("finish " + success); finished = true; }
    }

    @Test
    public void networkErrorEndsInErrorThenFinishFalse() throws Exception {
        // Stopping the server before the call makes the login fail at the network level, with no
        // server answer at all.
        server.stop();
        Recorder<LoginResult> cb = new Recorder<>();
        AgentApi.getInstance().login(new JSONObject().put("username", "13800000001").put("password", "123456")
                .put("channel", "local"), cb);
        waitFor("login", () -> cb.finished);
        // An unreachable server gives onError and never onSuccess or onFailure, with onFinish last
        // and false.
        assertEquals("[start, error, finish false]", cb.calls.toString());
    }
}
