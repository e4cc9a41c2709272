/*
 * Validates the area field on every edit and mirrors the accepted value into the activity's
 * baseVo. Text that fails the pattern is replaced with the last accepted text. Accepted text is
 * remembered, then parsed into baseVo's area. A parse failure shows a toast, and a null trimmed
 * value stores 0.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

class AreaTextWatcher implements TextWatcher {
    /**
     * Last text that passed validation; it is null until the first accepted edit.
     */
    private String lastText;
    final PublishHouseDetailActivity activity;

    AreaTextWatcher(PublishHouseDetailActivity activity) {
        this.activity = activity;
        lastText = null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The pattern allows either a single 0 or one to six digits with no leading zero,
        // optionally followed by a point and at most two decimals. "120.5" and "0." pass; "0123",
        // "1234567" and "3.456" fail. Empty text is also accepted by the isEmpty test. A rejected
        // edit is reverted by setText, which fires this watcher again with the restored text.
        if (!String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") && !TextUtils.isEmpty(s.toString())) {
            activity.etArea.setText(lastText);
        } else {
            lastText = s.toString();

            if (activity.getTrimmedText(activity.etArea) != null) {
                try {
                    // If parsing throws, the toast is shown and baseVo keeps its previous area.
                    activity.baseVo.setArea(Double.parseDouble(TextFormatter.trimTrailingZeros(activity.getTrimmedText(activity.etArea))));
                } catch (Exception e) {
                    Toast.makeText(activity, "请输入有效面积", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else {
                // A null trimmed value resets the area to 0 rather than leaving the old number.
                activity.baseVo.setArea(0);
            }
        }
    }
}
