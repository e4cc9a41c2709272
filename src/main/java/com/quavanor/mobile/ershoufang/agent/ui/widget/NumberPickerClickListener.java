/*
 * Handles the picker's step buttons: it ends editing and clears the input field's focus, then
 * steps up for the increment button and down for any other view.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;

class NumberPickerClickListener implements View.OnClickListener {

	final NumberPicker picker;

	NumberPickerClickListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View view) {
		picker.endEditing();
		picker.inputText.clearFocus();
		if (view.getId() == R.id.np__increment) {
			picker.onAdd(true);
		} else {
			picker.onAdd(false);
		}
	}
}
