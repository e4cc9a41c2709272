/*
 * Full-width dialog anchored to the top of the screen that shows an update title, a release-notes
 * block and a confirm button, with an optional close icon. Its setters can be chained before or
 * after show. Each setter stores its value in a field and also applies it to the view when the
 * view already exists. onCreate builds the views, then bindState replays every stored value, so
 * UpdateChecker can configure the dialog before its layout is inflated.
 */
package com.quavanor.mobile.ershoufang.agent.umeng.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.quavanor.mobile.ershoufang.agent.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.dialog_title_iv)
    ImageView mDialogTitleIv;
    @Bind(R.id.dialog_title_tv)
    TextView mDialogTitleTv;
    @Bind(R.id.dialog_close)
    ImageView mDialogClose;
    @Bind(R.id.dialog_content_title_tv)
    TextView mDialogContentTitleTv;
    @Bind(R.id.dialog_content_tv)
    TextView mDialogContentTv;
    @Bind(R.id.dialog_confirm_btn)
    TextView mDialogConfirmBtn;

    /**
     * Pending values, kept so that setters called before onCreate are applied later by bindState.
     */
    private int titleIconRes;
    private String titleText;
    private String contentTitleText;
    private String contentText;
    private String confirmText;
    /**
     * Defaults to false, so the close icon stays hidden unless setCloseButtonVisible(true) is
     * called.
     */
    private boolean closeButtonVisible;
    private View.OnClickListener confirmListener;
    private View.OnClickListener closeListener;


    /**
     * Default theme; this is the constructor UpdateChecker uses.
     */
    public UpdateDialog(Context context) {
        super(context);
    }

    protected UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * The order matters: initViews must create the views before bindState writes the stored values
     * into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindState();
    }

    private void initViews() {
        // requestWindowFeature has to come before setContentView, otherwise the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_update);
        this.mDialogTitleIv = (ImageView) findViewById(R.id.dialog_title_iv);
        this.mDialogTitleTv = (TextView) findViewById(R.id.dialog_title_tv);
        this.mDialogClose = (ImageView) findViewById(R.id.dialog_close);
        this.mDialogContentTitleTv = (TextView) findViewById(R.id.dialog_content_title_tv);
        this.mDialogContentTv = (TextView) findViewById(R.id.dialog_content_tv);
        this.mDialogConfirmBtn = (TextView) findViewById(R.id.dialog_confirm_btn);

        // Touches outside the dialog do not dismiss it; back-key cancelling is governed separately
        // by the cancelable setting.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.TOP);
        // MATCH_PARENT width together with zero decor padding makes the dialog span the full
        // screen width.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Default title icon, replaced in bindState when a positive titleIconRes has been set.
        this.mDialogTitleIv.setImageResource(R.mipmap.icon_title_update);
        // Default close handling; bindState swaps it for closeListener when one has been set.
        this.mDialogClose.setOnClickListener(this);

    }

    /**
     * Empty strings and non-positive icon ids leave the layout's defaults in place, while the
     * close icon's visibility is always applied from the flag.
     */
    private void bindState() {
        if (!this.closeButtonVisible) {
            this.mDialogClose.setVisibility(View.GONE);
        } else {
            this.mDialogClose.setVisibility(View.VISIBLE);
        }

        if (titleIconRes > 0) {
            this.mDialogTitleIv.setImageResource(titleIconRes);
        }

        if (!TextUtils.isEmpty(titleText)) {
            this.mDialogTitleTv.setText(titleText);
        }

        if (!TextUtils.isEmpty(contentTitleText)) {
            this.mDialogContentTitleTv.setText(contentTitleText);
        }

        if (!TextUtils.isEmpty(contentText)) {
            this.mDialogContentTv.setText(contentText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            this.mDialogConfirmBtn.setText(confirmText);
        }

        if (confirmListener != null) {
            this.mDialogConfirmBtn.setOnClickListener(confirmListener);
        }

        if (closeListener != null) {
            this.mDialogClose.setOnClickListener(closeListener);
        }

    }

    @Override
    public void show() {
        super.show();
    }

    public UpdateDialog setCloseButtonVisible(boolean closeButtonVisible) {
        this.closeButtonVisible = closeButtonVisible;
        if (this.mDialogClose != null) {
            if (!this.closeButtonVisible) {
                this.mDialogClose.setVisibility(View.GONE);
            } else {
                this.mDialogClose.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * When the view exists, resId is applied at once; before onCreate, bindState skips a
     * non-positive id and the default icon remains.
     */
    public UpdateDialog setTitleIcon(int resId) {
        this.titleIconRes = resId;
        if (this.mDialogTitleIv != null) {
            this.mDialogTitleIv.setImageResource(resId);
        }
        return this;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence); a String argument selects this version, which fills
     * the custom title view rather than the window title that FEATURE_NO_TITLE removes.
     */
    public UpdateDialog setTitle(String titleText) {
        this.titleText = titleText;
        if (this.mDialogTitleTv != null) {
            this.mDialogTitleTv.setText(this.titleText);
        }
        return this;
    }

    public UpdateDialog setContentTitle(String contentTitleText) {
        this.contentTitleText = contentTitleText;
        if (this.mDialogContentTitleTv != null) {
            this.mDialogContentTitleTv.setText(this.contentTitleText);
        }
        return this;
    }

    /**
     * Null or empty content set before onCreate leaves the layout's text unchanged; set
     * afterwards, it is written exactly as given.
     */
    public UpdateDialog setContent(String contentText) {
        this.contentText = contentText;
        if (this.mDialogContentTv != null) {
            this.mDialogContentTv.setText(this.contentText);
        }
        return this;

    }

    public UpdateDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (this.mDialogConfirmBtn != null) {
            this.mDialogConfirmBtn.setText(this.confirmText);
        }
        return this;
    }

    public UpdateDialog setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        if (this.mDialogConfirmBtn != null) {
            this.mDialogConfirmBtn.setOnClickListener(this.confirmListener);
        }
        return this;
    }

    /**
     * Replaces the default close handler, so the given listener must dismiss the dialog itself, as
     * DismissDialogListener does.
     */
    public UpdateDialog setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
        if (this.mDialogClose != null) {
            this.mDialogClose.setOnClickListener(this.closeListener);
        }
        return this;
    }

    /**
     * The default close-icon handler set in initViews, reached only while no closeListener has
     * replaced it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                this.dismiss();
                break;
            default:
                break;
        }

    }
}
