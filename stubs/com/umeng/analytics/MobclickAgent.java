// Stand-in for the Umeng analytics service (com.umeng.analytics.MobclickAgent): it sends nothing and
// keeps the event ids it is given in EVENTS, in order, for tests to read.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    /** Session start; the stand-in counts no sessions. */
    public static void onResume(Context context) {
    }

    /** Session end; the stand-in counts no sessions. */
    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }
}
