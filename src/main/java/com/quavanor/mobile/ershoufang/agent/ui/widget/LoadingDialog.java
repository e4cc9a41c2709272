/*
 * A dialog fragment that shows a spinner and a message, using the MyProgressDialog style and the
 * dialog_progress layout. Each time it resumes, its window is resized.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

public class LoadingDialog extends BaseDialogFragment {
	
	ProgressBar progressBar;
	TextView messageView;
	/**
	 * Defaults to empty so the no-argument constructor never passes null to setText.
	 */
	String message = "";
	
	public LoadingDialog(){
	}

	public LoadingDialog(String message){
		this.message = message;
	}

	@Override
	protected int styleId() {
		return R.style.MyProgressDialog;
	}

	@Override
	protected int layoutId() {
		return R.layout.dialog_progress;
	}

	@Override
	protected void onInitView(View view) {
		progressBar = (ProgressBar)view.findViewById(android.R.id.progress);
		messageView = (TextView)view.findViewById(android.R.id.message);
		messageView.setText(message);
	}
	
	/**
	 * Makes the window 70% opaque and square, half the screen width on each side; for example, a
	 * 1080 px screen gives a 540×540 window. This is applied again on every resume.
	 */
	public void onResume() {
		super.onResume();
		DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = 0.7f;
		params.width = metrics.widthPixels/2;
		params.height = params.width;
		window.setAttributes(params);
	}
}
