/*
 * Dialog built through a nested builder. The setters store texts, a content view and listeners.
 * create inflates the tips layout into a dialog with the Dialog theme, fills the positive button
 * and the message area from the stored values, and returns it without showing it. The button's
 * click goes through CommissionTipsClickListener, which calls back with the dialog and
 * BUTTON_POSITIVE.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

public class CommissionTipsDialog extends Dialog {
    public CommissionTipsDialog(Context context) {
        super(context);
    }

    protected CommissionTipsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommissionTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter returns the builder so calls can be chained, and a later call overwrites an
     * earlier one.
     */
    public static class CommissionTipsBuilder {
        private Context context;
        private String message;
        private String title;
        private String positiveText;
        private String negativeText;
        private View contentView;
        /**
         * Package-private so that CommissionTipsClickListener can read positiveListener when the
         * button is clicked.
         */
        DialogInterface.OnClickListener positiveListener, negativeListener;

        public CommissionTipsBuilder(Context context) {
            // The context is used for resource lookups, for the inflater and for the dialog that
            // create builds.
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public CommissionTipsBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public CommissionTipsBuilder setMessage(int message) {
            // The resource must be plain text: getText returns a CharSequence, and the cast to
            // String throws ClassCastException for styled text.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public CommissionTipsBuilder setTitle(int title) {
            // Follows the same String cast rule as setMessage(int).
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */

        public CommissionTipsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. If a message is set, the contentView is not
         * added to the Dialog...
         */
        public CommissionTipsBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public CommissionTipsBuilder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            // Follows the same String cast rule as setMessage(int).
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public CommissionTipsBuilder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public CommissionTipsBuilder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            // Follows the same String cast rule as setMessage(int).
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public CommissionTipsBuilder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public CommissionTipsDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CommissionTipsDialog dialog = new CommissionTipsDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.commision_tips_dialog, null);
            // Attaches the layout at full width and wrapped height before its children are filled
            // in.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // With no positive text, the button is hidden. With text but no listener, the button
            // is shown but no click handler is attached here.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new CommissionTipsClickListener(this, dialog));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            }
            // By this point the message area shows the message if one was set; otherwise the
            // content view replaces the content container's children; with neither, the layout's
            // defaults remain.
            dialog.setContentView(layout);
            // Each create call builds a new dialog and layout and returns it unshown.
            return dialog;
        }
    }
}
