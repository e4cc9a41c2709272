/*
 * Base class for dialog fragments in this package. A subclass supplies a layout and a style. The
 * base inflates the layout, binds ButterKnife fields to it, then calls onInitView with the root;
 * once the view exists it calls initData. The bindings are released in onDestroyView, and
 * showToast posts a toast through the activity's UI thread.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

public class BaseDialogFragment extends DialogFragment {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // STYLE_NO_TITLE drops the title bar and styleId gives the theme; setStyle has to run here in
    // onCreate, before the dialog is created.
    setStyle(STYLE_NO_TITLE, styleId());
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(layoutId(), container, false);
    // Binding happens before onInitView, so subclasses can already use their ButterKnife fields
    // there.
    ButterKnife.bind(this, root);
    onInitView(root);
    return root;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initData runs after onCreateView has returned the root, so the view and its bound fields
    // exist by then.
    initData();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  protected int styleId() {
    return R.style.bucket_dialog;
  }

  protected int layoutId() {
    // Zero names no layout, so a subclass must override this before onCreateView inflates it.
    return 0;
  }

  protected void onInitView(View root) {
  }

  protected void initData() {
  }

  public void runOnActivity(Runnable runnable) {
    CommonUtils.runOnUiThreadSafely(getActivity(), runnable);
  }

  public void showToast(String text) {
    runOnActivity(new ToastRunnable(this, text));
  }
}
