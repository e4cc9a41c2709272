/*
 * Base for fragment activities that drives setup from onCreate: it registers a logout receiver for
 * the session-timeout action, shows any pending update, then calls setContentView with
 * getLayoutId. The overridden setContentView binds ButterKnife and then calls initViews and
 * initData in that order. Subclasses therefore supply a layout id and fill those hooks instead of
 * setting content themselves. It also carries the progress dialog, toast and keyboard-hiding
 * helpers that BaseActivity has.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.ui.widget.LoadingDialog2;
import com.quavanor.mobile.ershoufang.agent.umeng.update.UpdateChecker;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    BaseFragmentActivity self;

    protected Dialog progressDialog;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver logoutReceiver = new LogoutReceiver(this);

    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        self = this;
        super.onCreate(savedInstanceState);

        broadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_session_key_is_out_time");
        broadcastManager.registerReceiver(logoutReceiver, filter);

        UpdateChecker.getInstance().showPendingUpdate(new WeakReference<Activity>
                (this));

        // Runs last, so the receiver and update prompt are set up before initViews and initData;
        // getLayoutId must be overridden, since 0 is no layout.
        setContentView(getLayoutId());
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens before initViews, so bound fields are ready there; calling
        // setContentView again rebinds and runs both hooks again.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        broadcastManager.unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    public void initViews() {
    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Lets code written for fragments call getActivity here too; it returns this.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Unchecked cast: a wrong target type fails where the result is assigned, and a missing id
     * gives null.
     */
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }


    /**
     * The return type is inferred from the assignment target.
     */
    public <T> T getIntentExtra(String key) {
        return CommonUtils.getExtra(getIntent(), key);
    }

    public void ensureNetwork(Object... params) {
        if (!CommonUtils.isNetworkAvailable(this)) {
            showToast("网络异常");
            return;
        }
    }

    /**
     * The toast helpers go through here so they can be called from any thread.
     */
    public void postToUi(Runnable runnable) {
        CommonUtils.runOnUiThreadSafely(this, runnable);
    }

    public void showToast(String str) {
        postToUi(new ShowToastTask(this, str));
    }

    public void showToastRes(int resId) {
        // The string is looked up when the task runs, on the UI thread.
        postToUi(new ShowToastResTask(this,resId));
    }

    /**
     * Shows a toast and returns false when offline, true otherwise.
     */
    public boolean isNetworkAvailable() {
        if (!CommonUtils.isNetworkAvailable(getActivity())) {
            showToast("网络异常");
            return false;
        } else {
            return true;
        }
    }


    protected void handleIntent(Intent intent) {
        intent.getIntExtra("what", 0);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same rule as in BaseActivity: a new LoadingDialog2 is made when none is showing. Otherwise
     * only the visible dialog's text changes, through setMessage on a ProgressDialog or by
     * reflection on other types, and any failure is printed and ignored.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = createDialog(msg);
            progressDialog.show();
        } else {
            if (progressDialog instanceof ProgressDialog) {
                ((ProgressDialog) progressDialog).setMessage(msg);
            } else {
                try {
                    Method m = progressDialog.getClass().getMethod("setMessage", String.class);
                    m.invoke(progressDialog, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private Dialog createDialog(String msg) {
        LoadingDialog2 dialog ;
        dialog = new LoadingDialog2(this,msg);
        dialog.setMessage(msg);

        return dialog;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume;

        // On the first press, a touch outside the focused EditText hides the soft keyboard before
        // normal dispatch.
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
        // Later events go to the window's views first and to onTouchEvent only if none of them
        // consumed the event.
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
        v.getLocationInWindow(l);
        int left = l[0];
        int top = l[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        // Example: an EditText at (40, 200), 300 wide and 80 tall; a touch at (100, 250) is inside
        // and returns false, while one at (100, 300) returns true. Touches exactly on an edge
        // count as outside.
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            return false;
        }
        return true;
    }
}
