/*
 * A full-screen, focusable popup inflated from pw_register_layout over a translucent dark
 * background. The constructor runs initViews, initData and setListeners in that order. This popup
 * is the click listener for four buttons and the v_others view, and every click on one of them
 * closes the popup.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.quavanor.mobile.ershoufang.agent.R;

public class RegisterPopupWindow extends PopupWindow implements View.OnClickListener {
	
	private View contentView;
	private Button invalidAccountButton;
	private Button loginAuthCodeButton;
	private Button findPasswordButton;
	private Button cancelButton;
	private View othersView;
	
	private Activity activity;
	
	public RegisterPopupWindow(Activity activity){
		super(activity);
		LayoutInflater inflater =(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pw_register_layout, null);
		this.setContentView(contentView);	
		this.activity = activity;
		
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		// This is ARGB 0x88000000: black at alpha 136 out of 255, about 53% opaque.
		this.setBackgroundDrawable(new ColorDrawable(0x88000000));
		
		// initViews must come before setListeners, which calls setOnClickListener on the views it
		// finds.
		initViews();
		initData();
		setListeners();
	}
	
	public void initViews(){
		this.invalidAccountButton = (Button)contentView.findViewById(R.id.bt_accout_invalid);
		this.loginAuthCodeButton = (Button)contentView.findViewById(R.id.bt_login_auth_code);
		this.findPasswordButton = (Button)contentView.findViewById(R.id.bt_find_password);
		this.cancelButton = (Button)contentView.findViewById(R.id.bt_cancel);
		othersView = contentView.findViewById(R.id.v_others);
	}
	
	/**
	 * This has an empty body, so construction does no data loading.
	 */
	public void initData(){
		
	}
	
	public void setListeners(){
		this.invalidAccountButton.setOnClickListener(this);
		this.loginAuthCodeButton.setOnClickListener(this);
		this.findPasswordButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.othersView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_accout_invalid:
			onInvalidAccount();
			dismiss();
			break;

		case R.id.bt_login_auth_code:
			dismiss();
			break;

		case R.id.bt_find_password:
			onFindPassword();
			dismiss();
			break;

		case R.id.bt_cancel:
			dismiss();
			break;
			
		case R.id.v_others:
			dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * This hook and onInvalidAccount have empty bodies.
	 */
	private void onFindPassword() {
		
	}

	private void onInvalidAccount() {
	}
}
