/*
 * Validates the price field on every edit and mirrors the accepted value into baseVo's price. The
 * activity's hint field serves as the last accepted text. Rejected input is replaced by that text,
 * a parse failure shows a toast, and a null trimmed value stores 0.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

class PriceTextWatcher2 implements TextWatcher {
    final PublishHouseDetailActivity activity;

    PriceTextWatcher2(PublishHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The same pattern as the area field: "350.25" and "0" pass, while "3.456" or "0350" are
        // reverted. Empty text is accepted.
        if (!String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") && !TextUtils.isEmpty(s.toString())) {
            // setText fires this watcher again, and the restored text then passes the check.
            activity.etPrice.setText(activity.hint);
        } else {
            activity.hint = s.toString();
            if (activity.getTrimmedText(activity.etPrice) != null) {
                try {
                    activity.baseVo.setPrice(Double.parseDouble(TextFormatter.trimTrailingZeros(activity.getTrimmedText(activity.etPrice))));
                } catch (Exception e) {
                    Toast.makeText(activity, "请输入有效价格", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else {
                // A null trimmed value stores 0 instead of keeping the previous price.
                activity.baseVo.setPrice(0);
            }
        }
    }
}
