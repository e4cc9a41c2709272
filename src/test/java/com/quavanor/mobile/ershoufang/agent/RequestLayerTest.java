package com.quavanor.mobile.ershoufang.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.db.TableDistrict;
import com.quavanor.mobile.ershoufang.agent.model.LoginResult;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The request layer (AgentApi → JsonObjectRequest → GsonRequest) and the LitePal city cache. */
public class RequestLayerTest extends AppTestBase {

    /** Records what the request layer calls, in order. */
    static class Recorder<T> implements DataCallback<T> {
        final List<String> calls = new ArrayList<>();
        T data;
        String code, msg;
        boolean finished;

        public void onStart() { calls.add("start"); }
        public void onSuccess(T data, String code, String msg) { calls.add("success"); this.data = data; this.code = code; }
        public boolean onFailure(T data, String code, String msg) { calls.add("failure"); this.code = code; this.msg = msg; return true; }
        public boolean onError(VolleyError error) { calls.add("error"); return true; }
        public void onFinish(boolean success) { calls.add("finish " + success); finished = true; }
    }

    private static JSONObject login(String phone, String password) throws Exception {
        return new JSONObject().put("username", phone).put("password", password).put("channel", "local");
    }

    @Test
    public void loginDeliversTheResultThenFinishes() throws Exception {
        Recorder<LoginResult> cb = new Recorder<>();
        AgentApi.getInstance().login(login("13800000001", "123456"), cb);
        waitFor("login", () -> cb.finished);
        assertEquals("[start, success, finish true]", cb.calls.toString());
        assertEquals(1L, cb.data.getAgent().userId);
        assertEquals(server.store().agent(1).token, cb.data.getToken());
    }

    @Test
    public void refusalDeliversServerCodeAndMsgThenFinishFalse() throws Exception {
        Recorder<LoginResult> cb = new Recorder<>();
        AgentApi.getInstance().login(login("13800000001", "wrong1"), cb);
        waitFor("login", () -> cb.finished);
        assertEquals("[start, failure, finish false]", cb.calls.toString());
        assertTrue(!"200".equals(cb.code));
        assertEquals("密码错误", cb.msg);
    }

    @Test
    public void unknownSessionSendsTheTimeoutBroadcast() {
        final List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("action_session_key_is_out_time"));
        Recorder<String> cb = new Recorder<>();
        AgentApi.getInstance().modifyTelephoneNumber(1, "13900000009", "000000", cb);
        waitFor("editphone", () -> cb.finished);
        assertEquals("20151", cb.code);
        assertEquals("[action_session_key_is_out_time]", received.toString());
    }

    @Test
    public void getBodyFieldsReachTheServer() {
        Recorder<?> cb = new Recorder<>();
        AgentApi.getInstance().getMyMessage(1, 2, 20, (DataCallback) cb);
        waitFor("messages", () -> cb.finished);
        assertEquals(2, lastRequest("GET", "/agent/1/messages").body.get("pageNo").getAsInt());
    }

    @Test
    public void networkErrorEndsInErrorThenFinishFalse() throws Exception {
        server.stop();
        Recorder<LoginResult> cb = new Recorder<>();
        AgentApi.getInstance().login(login("13800000001", "123456"), cb);
        waitFor("login", () -> cb.finished);
        assertEquals("[start, error, finish false]", cb.calls.toString());
    }

    @Test
    public void savedCityReadsBackWithDistrictsAndSections() {
        Recorder<ArrayList<TableCity>> cb = new Recorder<>();
        AgentApi.getInstance().getCityList(cb, 1);
        waitFor("city", () -> cb.finished);
        TableCity city = cb.data.get(0);
        assertTrue(city.save());
        List<TableCity> found = DataSupport.where("cityid=?", "1").find(TableCity.class);
        assertEquals(1, found.size());
        List<TableDistrict> districts = found.get(0).getDistricts();
        assertEquals(city.getDistricts().size(), districts.size());
        assertEquals(city.getDistricts().get(0).getDistrictName(), districts.get(0).getDistrictName());
        assertNotNull(districts.get(0).getSections());
        assertEquals(city.getDistricts().get(0).getSections().size(), districts.get(0).getSections().size());
    }
}
