/*
 * Subclass of CommonDialog whose constructors chain to the matching parent constructors and whose
 * overrides call the parent methods unchanged. The overrides return CommonDialog, so chained calls
 * continue on that type. It has no constructor taking a CharSequence title and message.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.view.View;

public class CommonDialogCompat extends CommonDialog{

    public CommonDialogCompat(Context context) {
        super(context);
    }

    public CommonDialogCompat(Context context, int titleResId, int messageResId) {
        super(context, titleResId, messageResId);
    }

    @Override
    public CommonDialog setRightButton(String text, View.OnClickListener listener) {
        return super.setRightButton(text, listener);
    }

    @Override
    public CommonDialog setLeftButton(String text, View.OnClickListener listener) {
        return super.setLeftButton(text, listener);
    }

    @Override
    public CommonDialog setMessage(CharSequence message) {
        return super.setMessage(message);
    }
}
