/*
 * On a click of the tips dialog's positive button, calls the builder's positiveListener with the
 * dialog and BUTTON_POSITIVE. It does not dismiss the dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.DialogInterface;
import android.view.View;

class TipsButtonListener implements android.view.View.OnClickListener{

	final TipsDialog.Builder builder;
	final TipsDialog dialog;
	
	TipsButtonListener(TipsDialog.Builder builder,final TipsDialog dialog){
		super();
		this.builder = builder;
		this.dialog = dialog;
		
	}
	
	@Override
	public void onClick(final View v) {
		builder.positiveListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
	}
}
