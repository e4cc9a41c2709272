/*
 * Base fragment that inflates its layout once from getLayoutId, binds views with ButterKnife and
 * reuses the same view when the view is created again. initViews runs only with the first
 * inflation, while initData runs after every view creation. It also offers toasts posted to the UI
 * thread, a loading dialog, network checks and keyboard hiding on click.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;
import com.quavanor.mobile.ershoufang.agent.ui.widget.LoadingDialog;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the most recently shown dialog, which is the one dismissLoadingDialog closes.
     */
    LoadingDialog loadingDialog;

    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflation and initViews run only on the first call. Later calls detach the
        // cached view from its old parent so it can be attached again, and bind it again.
        if (rootView == null) {
            // Inflated with no parent, so layout params on the layout's root element are not
            // applied.
            rootView = inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached view is reused.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here and bound again in onCreateView when the view comes back.
        ButterKnife.unbind(this);
    }

    /**
     * Subclasses must return a real layout id, because 0 is not one.
     */
    public int getLayoutId() {
        return 0;
    }

    public void initViews() {

    }

    public void initData() {

    }


    public void initEvents() {
    }

    /**
     * Returns null before the first onCreateView; the cast is unchecked, so a wrong target type
     * fails where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View v = null;
        if (rootView != null) {
            v = rootView.findViewById(id);
        }

        return (T) v;
    }

    public void showToast(String toast) {
        postToUi(new ShowFragmentToastTask(this,toast));
    }

    public void showLoadingDialog(String msg) {
        // Each call makes a new dialog and replaces the reference.
        loadingDialog = new LoadingDialog(msg);
        loadingDialog.show(getFragmentManager(), "progress_dialog");
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void postToUi(Runnable runnable) {
        CommonUtils.runOnUiThreadSafely(getActivity(), runnable);
    }


    @Override
    public void onClick(View v) {
        // Subclasses that override onClick should call super to keep this.
        hideKeyboard();
    }

    private Context getAppContext() {
        return AgentApplication.getInstance().getApplicationContext();
    }

    /**
     * Shows a toast and returns false when offline, true otherwise.
     */
    public boolean isNetworkAvailable() {
        if (!CommonUtils.isNetworkAvailable(getActivity())) {
            showToast("当前网络不可用");
            return false;
        } else {
            return true;
        }
    }

    protected void hideKeyboard() {
        try {
            Context cont = AgentApplication.getInstance();
            getAppContext();
            InputMethodManager imm = (InputMethodManager) cont.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Any failure here, such as having no focused view, is caught and only logged.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "NoFound inputwin");
        }

    }


    public void ensureNetwork(Object... params) {
        if (!CommonUtils.isNetworkAvailable(getAppContext())) {
            showToast("网络异常");
            return;
        }
    }

}
