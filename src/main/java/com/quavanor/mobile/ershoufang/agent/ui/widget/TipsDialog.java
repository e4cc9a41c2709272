/*
 * A Dialog whose nested Builder collects a positive button label, a listener for it and an
 * optional custom content view. build inflates dialog_publish_house_tips into a dialog themed with
 * R.style.Dialog and hides the positive button when no label was given. If a custom view was
 * supplied, it takes the place of everything in the content container.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

public class TipsDialog extends Dialog {

	public TipsDialog(Context context) {
		super(context);
	}

	public TipsDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	protected TipsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public static class Builder {
		private Context context;

		/**
		 * This holds the positive button's label, not a dialog title, and only setPositiveButton
		 * fills it. If it is null, build hides that button.
		 */
		private String title;
		private View customView;
		/**
		 * This is package-private so TipsButtonListener can read it at click time; after build,
		 * the current value is the one that runs.
		 */
		OnClickListener positiveListener;

		private OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * These setTitle and setMessage overloads return the builder without storing their
		 * argument.
		 */
		public Builder setTitle(String title) {
			return this;
		}

		public Builder setTitle(int titleId) {
			return this;
		}

		public Builder setMessageRes(int textId) {
			return this;
		}

		public Builder setMessage(String message) {
			return this;
		}

		/**
		 * Set a custom content view for the Dialog.
		 */
		public Builder setCustomView(View v) {
			customView = v;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 */
		public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
			title = (String) context.getText(positiveButtonText);
			positiveListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
			title = positiveButtonText;
			positiveListener = listener;
			return this;
		}

		public TipsDialog build() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final TipsDialog dialog = new TipsDialog(context, R.style.Dialog);
			View layout = inflater.inflate(R.layout.dialog_publish_house_tips, null);
			dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			// set the confirm button
			if (title != null) {
				((TextView) layout.findViewById(R.id.positiveButton)).setText(title);
				// A label with a null listener shows a button that has no click handler.
				if (positiveListener != null) {
					((TextView) layout.findViewById(R.id.positiveButton)).setOnClickListener(new TipsButtonListener(this, dialog));
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}

			// All existing children of the content container are removed first, so the custom view
			// is the only child, filling the container in both directions.
			if (customView != null) {
				((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
				((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			}
			dialog.setContentView(layout);
			return dialog;
		}

	}

}
