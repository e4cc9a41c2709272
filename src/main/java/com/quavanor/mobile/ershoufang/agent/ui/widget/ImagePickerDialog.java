/*
 * Builds its layout in code: three buttons stacked in a white column, in a window pinned to the
 * screen bottom at full width. The cancel button gets its own CancelClickListener, which holds
 * this dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Bottom sheet choosing a photo source: "从相册选择" (btn_select_pic) and "拍照" (btn_camera_pic) go
 * to the given listener, "取消" cancels the dialog.
 */
public class ImagePickerDialog extends Dialog {

    public ImagePickerDialog(Activity activity, View.OnClickListener listener) {
        super(activity, R.style.choose_photo_dialog);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Both photo buttons share the caller's listener, which must tell them apart by v.getId(),
        // btn_select_pic or btn_camera_pic.
        content.addView(createButton(R.id.btn_select_pic, "从相册选择", listener));
        content.addView(createButton(R.id.btn_camera_pic, "拍照", listener));
        // View.NO_ID, since nothing needs to recognise the cancel button by its id.
        content.addView(createButton(View.NO_ID, "取消", new CancelClickListener(this)));
        setContentView(content);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private Button createButton(int id, String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
