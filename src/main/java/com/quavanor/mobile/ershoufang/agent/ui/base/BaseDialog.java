/*
 * Dialog base whose one-argument constructor applies the app's BaseDialog style; the other two
 * constructors pass the theme or cancel settings straight to Dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quavanor.mobile.ershoufang.agent.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {

        super(context, theme);

    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

        super(context, cancelable, cancelListener);

    }

    public BaseDialog(Context context) {

        super(context, R.style.BaseDialog);

    }


}
