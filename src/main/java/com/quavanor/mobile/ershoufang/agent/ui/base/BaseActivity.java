/*
 * Base for plain activities. Its onCreate makes the window portrait with no title, registers local
 * broadcast receivers and shows any pending update. Its setContentView wraps each layout in a
 * shared frame with a CommonTitleBar unless a raw layout was requested. The protected setters
 * store flags that onCreate and setContentView read later, so subclasses must call them first. It
 * also manages one progress dialog and hides the soft keyboard when a touch lands outside the
 * focused EditText.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonTitleBar;
import com.quavanor.mobile.ershoufang.agent.ui.widget.LoadingDialog2;
import com.quavanor.mobile.ershoufang.agent.umeng.update.UpdateChecker;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class BaseActivity extends Activity {

    public CommonTitleBar titleBar;
    protected FrameLayout rootContainer;

    /**
     * Shared by showProgressDialog and dismissProgressDialog; null until the first show.
     */
    protected Dialog progressDialog;
    public Context appContext;

    /**
     * 是否使用用户自定义布局
     */
    private boolean useRawContentView = false;
    /**
     * 是否使用标题栏浮层效果
     */
    private boolean titleBarOverlay = false;

    /**
     * ActionReceiver 开关
     */
    private boolean receiverEnabled = false;

    private SessionTimeoutReceiver sessionReceiver = new SessionTimeoutReceiver();

    private LocalBroadcastManager broadcastManager;
    private IntentFilter intentFilter;
    /**
     * Filled by addAction and read only in onCreate, so actions added later do not change the
     * registration.
     */
    private ArrayList<String> actionList;
    private BroadcastReceiver actionReceiver = new ActivityActionReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = AgentApplication.getInstance();
        getWindow().setBackgroundDrawable(null);
        // This must run before any content is set, so subclasses call setContentView after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        broadcastManager = LocalBroadcastManager.getInstance(this);
        // This needs setReceiverEnabled(true) and addAction to have been called before this point,
        // which in a subclass means before super.onCreate.
        if (receiverEnabled && actionList.size() > 0) {
            intentFilter = new IntentFilter();
            for (String action : actionList) {
                intentFilter.addAction(action);
            }
            broadcastManager.registerReceiver(actionReceiver, intentFilter);
        }

        IntentFilter sessionFilter = new IntentFilter();
        sessionFilter.addAction("action_session_key_is_out_time");
        broadcastManager.registerReceiver(sessionReceiver, sessionFilter);

        // The WeakReference does not keep the activity alive while the checker holds it.
        UpdateChecker.getInstance().showPendingUpdate(new WeakReference<Activity>
                (this));

    }

    @Override
    public void setContentView(int layoutResID) {
        // 如果是用户自定义的contentView,调用父类的setContentView
        if (useRawContentView) {
            super.setContentView(layoutResID);
        } else {
            // 先用父类的setContentView方法调用我们封装的base_activity
            super.setContentView(R.layout.base_activity);
            titleBar = (CommonTitleBar) findViewById(R.id.base_activity_titlebar);
            // 找到存储用户自己的contentView布局的id 将用户的xml布局加载到这里
            rootContainer = (FrameLayout) findViewById(R.id.base_activity_root_contain);
            View contentView = getLayoutInflater().inflate(layoutResID, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            // titlebar设置浮层
            if (!titleBarOverlay) {
                // Without overlay, the content is pushed down by titlebar_height so it starts
                // below the bar; with overlay the margin stays 0 and the bar covers the top of the
                // content.
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
            }
            // Index 0 puts the content before any existing children, so those draw above it.
            rootContainer.addView(contentView, 0, layoutParams);
            // 设置默认titlebar back事件
            titleBar.setLeftOnClickListener(new BackClickListener(this));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics SDK sees each foreground period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sessionReceiver != null) {
            broadcastManager.unregisterReceiver(sessionReceiver);
        }
        // Uses the same condition as onCreate, so the flag and list must be unchanged since
        // creation for this to unregister what was registered.
        if (receiverEnabled && actionList.size() > 0) {
            broadcastManager.unregisterReceiver(actionReceiver);
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A new dialog is made only when none is showing; otherwise the visible one just gets the new
     * text, so repeated calls never stack dialogs.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = createProgressDialog(msg);
            progressDialog.show();
        } else {
            if (progressDialog instanceof ProgressDialog) {
                ((ProgressDialog) progressDialog).setMessage(msg);
            } else {
                try {
                    // Other dialog types need a public setMessage(String); if it is missing or the
                    // call fails, the trace is printed and the old text stays.
                    Method m = progressDialog.getClass().getMethod("setMessage", String.class);
                    m.invoke(progressDialog, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private Dialog createProgressDialog(String msg) {
        LoadingDialog2 dialog ;

        dialog = new LoadingDialog2(this,msg);

        dialog.setMessage(msg);

        return dialog;

    }

    /**
     * @param userCustomContentView true则将contentview作为根布局
     */
    protected void setUseRawContentView(boolean userCustomContentView) {
        this.useRawContentView = userCustomContentView;
    }

    /**
     * Read by setContentView, so set it before that call.
     */
    protected void setTitleBarOverlay(boolean overlay) {
        this.titleBarOverlay = overlay;
    }


    protected void setReceiverEnabled(boolean enable) {
        this.receiverEnabled = enable;
    }

    protected void addAction(String action) {
        if (actionList == null) {
            actionList = new ArrayList<String>();
        }
        actionList.add(action);
    }


    /**
     * Empty hook, called through actionReceiver for the actions registered in onCreate.
     */
    protected void onActionReceived(Context context, Intent intent) {

    }

    /**
     * For every session-timeout broadcast, logs the received action, then logs out through
     * AndroidUtils.logout with this activity.
     */
    private class SessionTimeoutReceiver extends BroadcastReceiver {
        private final String className = SessionTimeoutReceiver.class.getSimpleName();

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null && intent != null) {
                String action = intent.getAction();
                LogUtils.logDebug(className, action);
                AndroidUtils.logout(BaseActivity.this, true);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume;

        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            View view = getCurrentFocus();
            if (shouldHideKeyboard(view, ev)) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Non-down events take Activity's usual route: the window's views first, then onTouchEvent
        // if none of them consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        } else {
            consume = onTouchEvent(ev);
        }
        return consume;
    }

    /**
     * Returns whether the view is an EditText and the touch falls outside it.
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] l = {
                0,
                0
        };
        // Both this location and the event coordinates are relative to the window. Example: an
        // EditText at (40, 200) sized 300 by 80 spans x 40 to 340 and y 200 to 280, so a touch at
        // (100, 250) returns false and one at (100, 300) returns true.
        v.getLocationInWindow(l);
        int left = l[0];
        int top = l[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        // Bounds are strict, so a touch exactly on an edge counts as outside.
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            return false;
        }
        return true;
    }

}
