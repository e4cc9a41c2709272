/*
 * Checks each edit of MyHouseFollowActivity's price field and parses accepted text into price;
 * draftContent holds the last accepted text.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

class PriceTextWatcher implements TextWatcher {
    final MyHouseFollowActivity activity;

    PriceTextWatcher(MyHouseFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Accept up to six integer digits and two decimals; otherwise restore the last accepted text
        if (String.valueOf(editable).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$")
                || TextUtils.isEmpty(editable.toString())) {
            this.activity.draftContent = editable.toString();
            // For example, "12.5" passes the pattern and gives a price of 12.5, while "012" and
            // "1234567" fail it. A parse failure shows a toast and keeps the old price.
            if (this.activity.getTrimmedText(this.activity.etPrice) != null) {
                try {
                    this.activity.price = Double.parseDouble(TextFormatter.trimTrailingZeros(this.activity.getTrimmedText(this.activity.etPrice)));
                } catch (Exception e) {
                    Toast.makeText(this.activity, "请输入有效价格", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else {
                // A null trimmed text resets price to 0.
                this.activity.price = 0.0d;
            }
        } else {
            // setText runs this watcher again, this time with text that was accepted earlier, so
            // the rejected edit is undone.
            this.activity.etPrice.setText(this.activity.draftContent);
        }
    }
}
