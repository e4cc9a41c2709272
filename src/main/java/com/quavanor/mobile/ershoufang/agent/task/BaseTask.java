/*
 * Base for background jobs run as an AsyncTask. The subclass does its work in queryImages off the
 * UI thread and updates views in showResult on it. dismissLoading does nothing here and may be
 * overridden to hide a progress indicator.
 */
package com.quavanor.mobile.ershoufang.agent.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs queryImages() in the background; back on the UI thread it calls dismissLoading() and, when
 * the step returned true, showResult(). An exception in the step counts as false.
 */
public abstract class BaseTask extends AsyncTask<Void, Void, Boolean> {
    protected Context context;

    public BaseTask(Context context) {
        this.context = context;
    }

    protected abstract boolean queryImages() throws Exception;

    protected abstract void showResult();

    protected void dismissLoading() {
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            return queryImages();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        dismissLoading();
        // success is never null because doInBackground returns a boolean on every path, so the
        // unboxing cannot fail.
        if (success) {
            showResult();
        }
    }
}
