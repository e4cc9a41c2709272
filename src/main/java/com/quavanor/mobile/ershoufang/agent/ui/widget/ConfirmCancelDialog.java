/*
 * A dialog with a title and two text buttons, inflated from dialog_onsale_and_down_house in
 * onCreate. The constructor texts are applied there, and the window is widened to the full display
 * width. Each button click is forwarded by view id to a ConfirmListener set through setListener.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

public class ConfirmCancelDialog extends Dialog {

	private Context context;
	private String title;
	private String confirmText;
	private String cancelText;
	
	private ConfirmListener listener;

	public ConfirmCancelDialog(Context context, String title, String confirmText, String cancelText) {
		super(context);
		this.context = context;
		this.title = title;
		this.confirmText = confirmText;
		this.cancelText = cancelText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
	}

	/**
	 * This runs from onCreate, so the constructor values must already be in place. It also reads
	 * getWindow, which is only ready once the dialog is being created.
	 */
	public void initViews() {
		// 设置布局
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_onsale_and_down_house, null);
		this.setContentView(contentView);
		TextView tvTitle = (TextView) contentView.findViewById(R.id.title);
		TextView tvConfirm = (TextView) contentView.findViewById(R.id.confirm);
		TextView tvCancel = (TextView) contentView.findViewById(R.id.cancel);
		tvTitle.setText(title);
		tvConfirm.setText(confirmText);
		tvCancel.setText(cancelText);
		
		tvConfirm.setOnClickListener(new ButtonClickListener());
		tvCancel.setOnClickListener(new ButtonClickListener());
		
		// 设置宽度
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		// The factor of 1 makes the window exactly the screen width; for example, a 1080 px
		// display gives a 1080 px dialog.
		p.width = (int) (d.widthPixels * 1);
		dialogWindow.setAttributes(p);
	}
	
	/**
	 * Set this before either button can be tapped, because onClick calls the listener without
	 * checking it.
	 */
	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}
	
	private class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Clicks are only forwarded. The dialog does not close itself, so closing is up to the
			// listener.
			switch (v.getId()) {
			case R.id.confirm:
				listener.onConfirm();
				break;
			case R.id.cancel:
				listener.onCancel();
				break;
			}
		}
		
	}
	
	public static interface ConfirmListener {
		public void onConfirm();
		public void onCancel();
	}

}
