/*
 * Launch screen that shows the splash layout and, on a normal entry, hands off to
 * SplashToLoginRunnable after a delay. A launch event is tracked on every entry.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

public class SplashActivity extends BaseActivity {

    public static final String EXTRA_ENTER_TYPE = "extra_enter_type";

    public static final int ENTER_TYPE_NORMAL = 0;
    public static final int ENTER_TYPE_ALTERNATE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(true);
        setContentView(R.layout.activity_splash);

        Intent intent = getIntent();

        // 正常情况
        if (intent.getIntExtra(EXTRA_ENTER_TYPE, ENTER_TYPE_NORMAL) == ENTER_TYPE_NORMAL) {
            // Posting on the root view runs the runnable on the main thread 1500 ms later.
            findViewById(R.id.splash_root_rl).postDelayed(new SplashToLoginRunnable(this), 1500L);
        }
        AnalyticsEvents.trackEvent("event_id_app_lauch");
    }
}
