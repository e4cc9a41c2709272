/*
 * Bottom-anchored dialog fragment that offers taking a photo, picking from the gallery, or
 * cancelling. Take and gallery taps only call the listener and leave dismissal to it; cancel only
 * dismisses.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * 用于显示选择照片来源的对话框
 *
 */
public class PhotoChooseDialog extends DialogFragment implements View.OnClickListener {

	public interface PhotoChooseListener {
		/**
		 * 拍照
		 */
		void onTakePhoto();

		/**
		 * 从相册选取
		 */
		void onPickFromGallery();

	}

	/**
	 * Held only in this field, so a fragment recreated by the system has no listener until
	 * setListener runs again; until then, taps on take or gallery do nothing.
	 */
	private PhotoChooseListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.choose_photo_dialog);
	}

	public void setListener(PhotoChooseListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_choose_photo, container,
				false);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		Window window = getDialog().getWindow();
		// Copies the current attributes first so that only width, height and gravity change, which
		// anchors the window full-width at the bottom of the screen.
		layoutParams.copyFrom(window.getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		window.setAttributes(layoutParams);

		view.findViewById(R.id.dialog_choose_photo_take).setOnClickListener(
				this);
		view.findViewById(R.id.dialog_choose_photo_gallery)
				.setOnClickListener(this);
		view.findViewById(R.id.dialog_choose_photo_cancel).setOnClickListener(
				this);

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_choose_photo_take:
			if (listener != null) {
				listener.onTakePhoto();
			}
			break;
		case R.id.dialog_choose_photo_gallery:
			if (listener != null) {
				listener.onPickFromGallery();
			}
			break;
		case R.id.dialog_choose_photo_cancel:
			// Only this case calls dismiss; the other two cases leave the dialog open for the
			// listener to close.
			dismiss();
			break;
		default:
			break;
		}
	}

}
