package com.quavanor.mobile.ershoufang.agent;

import static org.junit.Assert.assertEquals;

import java.util.List;

import server.StandInServer;

/** Looks at what the stand-in server received. */
final class StandInServerRequests {

    private StandInServerRequests() {
    }

    /** The last request to the path, with the given field. */
    static StandInServer.Request last(StandInServer server, String method, String path) {
        List<StandInServer.Request> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            StandInServer.Request r = requests.get(i);
            if (r.method.equals(method) && r.path.equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no " + method + " " + path + " in " + requests.size() + " requests");
    }

    static void assertLast(StandInServer server, String method, String path, String field, Object value) {
        StandInServer.Request r = last(server, method, path);
        assertEquals(String.valueOf(value), r.body.get(field).getAsString());
    }
}
