/*
 * Base for a dialog that opens as a full-width sheet at the bottom of the screen. On create it
 * inflates the subclass layout as content, pins the window to the bottom and lets a touch outside
 * cancel it. It then runs initData and initViews, and stretches the window to the display width.
 * Subclasses supply only the layout id and the two init hooks.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.mobile.ershoufang.agent.R;

public abstract class BaseFollowDialog extends Dialog {
    /**
     * Kept from the constructor and handed to setupWindow in onCreate.
     */
    private final Context context;

    protected BaseFollowDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public BaseFollowDialog(Context context) {
        super(context, R.style.BaseFollowWeixinDialog);
        this.context = context;
    }

    public BaseFollowDialog(Context context, int themeResId) {
        super(context, R.style.BaseFollowWeixinDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        setContentView(getLayoutInflater().inflate(getLayoutId(), null));
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Both hooks run after the content view is set, so each can find views in the subclass
        // layout; initData runs first.
        initData();
        initViews();
        Window window = getWindow();
        //设置宽度为屏幕宽度
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width becomes the display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so
        // the sheet spans edge to edge; the height keeps the window's current value.
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected abstract void initData();
}
