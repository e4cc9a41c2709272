/*
 * Centered dialog with a title bar, a message area and a two-button bottom bar, all taken from the
 * common_dialog layout and sized to 90% of the display width. Setters fill the bound views and
 * return the dialog for chaining, and the button setters also make their button visible. Both
 * buttons dismiss the dialog until a caller replaces their listener. Whole regions can be swapped
 * for another layout or view.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * 通用Dialog
 */
public class CommonDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;

    private Button leftButton;
    private Button rightButton;

    private RelativeLayout titleBar;
    private LinearLayout contentLayout;
    protected LinearLayout bottomLayout;

    public CommonDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.common_dialog);
        setCanceledOnTouchOutside(false); // 触摸Dialog之外的地方，不让窗口消失
        getWindow().setGravity(Gravity.CENTER);
        Window dialogWindow = getWindow();

        WindowManager m = dialogWindow.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A 1080 px wide display gives a 972 px dialog; only the width is changed.
        lp.width = (int) (0.9 * dm.widthPixels);
        dialogWindow.setAttributes(lp);

        // Must follow setContentView, since the lookups search the inflated layout.
        bindViews();
    }

    public CommonDialog(Context context, CharSequence title, CharSequence message) {
        this(context);
        titleView.setText(title);
        messageView.setText(message);
    }

    public CommonDialog(Context context, int titleResId, int messageResId) {
        this(context);
        // A resource id of 0 skips that field and leaves the layout's text.
        if (titleResId != 0) titleView.setText(context.getString(titleResId));
        if (messageResId != 0) messageView.setText(context.getString(messageResId));
    }

    public CommonDialog setRightButtonText(int resid) {
        return setRightButtonText(getContext().getString(resid));
    }

    public CommonDialog setRightButtonText(CharSequence text) {
        // Setting a button's text or listener makes that button visible, along with the middle
        // divider.
        showRightButton();
        rightButton.setText(text);
        return this;
    }

    public CommonDialog setRightButtonListener(View.OnClickListener listener) {
        showRightButton();
        // Replaces the default dismiss listener, so the dialog stays open after the tap unless the
        // new listener dismisses it.
        rightButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setLeftButtonText(int resid) {
        return setLeftButtonText(getContext().getString(resid));
    }

    public CommonDialog setLeftButtonText(CharSequence text) {
        showLeftButton();
        leftButton.setText(text);
        return this;
    }

    public CommonDialog setLeftButtonListener(View.OnClickListener listener) {
        showLeftButton();
        leftButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setRightButton(String text, View.OnClickListener listener) {
        showRightButton();
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setLeftButton(String text, View.OnClickListener listener) {
        showLeftButton();
        leftButton.setText(text);
        leftButton.setOnClickListener(listener);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Also writes the custom title view, so the layout's own title bar shows the title; the
        // int overload routes through this method.
        titleView.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public CommonDialog setMessage(int resId) {
        return setMessage(getContext().getString(resId));
    }

    public CommonDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    private void fillView(ViewGroup parent, View child) {
        // Both helpers clear the region first, so the new content replaces what was there instead
        // of adding to it.
        parent.removeAllViews();
        parent.addView(child);
    }

    private void inflateInto(ViewGroup parent, int resId) {
        parent.removeAllViews();
        // Inflating with the parent as root attaches the new views directly to it.
        getLayoutInflater().inflate(resId, parent);
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        LinearLayout linearLayout = ((LinearLayout) findViewById(R.id.common_ll_content_parent));
        // Only the title bar is hidden; the message and buttons keep their state.
        titleBar.setVisibility(View.GONE);
    }

    /**
     * 隐藏底部控件
     */
    public void hideBottom() {
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏底部的左按钮
     */
    public void hideLeftButton() {
        leftButton.setVisibility(View.GONE);
        // The divider follows whichever button was last shown or hidden: hiding one button hides
        // it even if the other button stays visible, and showing either button brings it back.
        findViewById(R.id.vMiddleLine).setVisibility(View.GONE);
    }

    /**
     * 隐藏底部的右按钮
     */
    public void hideRightButton() {
        rightButton.setVisibility(View.GONE);
        findViewById(R.id.vMiddleLine).setVisibility(View.GONE);
    }

    /**
     * 显示底部左按钮
     */
    public void showLeftButton() {
        leftButton.setVisibility(View.VISIBLE);
        findViewById(R.id.vMiddleLine).setVisibility(View.VISIBLE);
    }

    /**
     * 显示底部右按钮
     */
    public void showRightButton() {
        rightButton.setVisibility(View.VISIBLE);
        findViewById(R.id.vMiddleLine).setVisibility(View.VISIBLE);
    }

    public void setTitleBarLayout(int resId) {
        inflateInto(titleBar, resId);
    }

    public void setContentLayout(int resId) {
        inflateInto(contentLayout, resId);
    }

    public void setBottomLayout(int resId) {
        inflateInto(bottomLayout, resId);
    }

    public void setTitleBarView(View view) {
        fillView(titleBar, view);
    }

    public void setContentLayoutView(View view) {
        fillView(contentLayout, view);
    }

    public void setBottomView(View view) {
        fillView(bottomLayout, view);
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.common_txt_title);
        messageView = (TextView) findViewById(R.id.common_txt_content);

        leftButton = (Button) findViewById(R.id.common_btn_left);
        rightButton = (Button) findViewById(R.id.common_btn_right);

        titleBar = (RelativeLayout) findViewById(R.id.common_ll_title_bar);
        contentLayout = (LinearLayout) findViewById(R.id.common_ll_content);
        bottomLayout = (LinearLayout) findViewById(R.id.common_ll_bottom);

        // dismissListener is a field initializer, so it is already set when the constructor calls
        // bindViews.
        leftButton.setOnClickListener(dismissListener);
        rightButton.setOnClickListener(dismissListener);
    }

    /**
     * 关闭对话框
     */
    public View.OnClickListener dismissListener = new CommonDialogDismissListener(this);
}
