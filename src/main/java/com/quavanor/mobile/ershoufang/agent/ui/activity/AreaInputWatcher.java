/*
 * Watches the area field of MyHouseEditActivity and keeps only numbers with at most six integer
 * digits and two decimals. After each edit it either puts back the last accepted text or records
 * the new text and parses it into the activity's area value, which reads 0 when the trimmed field
 * is null.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

class AreaInputWatcher implements TextWatcher {

    final MyHouseEditActivity activity;

    AreaInputWatcher(MyHouseEditActivity activity) {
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

        // 最多六位整数、两位小数，不合法时恢复上一次的输入
        String area = String.valueOf(s);
        // The pattern bans leading zeros, so "12.5" and "0.75" pass, while "007" and "12.345"
        // fail. Empty text does not match the pattern but is let through by the isEmpty check.
        if (!area.matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$")
                && !TextUtils.isEmpty(s.toString())) {
            // Putting back pendingText, the last accepted input, undoes the bad keystroke: typing
            // "12.345" after "12.34" restores "12.34".
            activity.etArea.setText(activity.pendingText);
        } else {
            // This is recorded before parsing, so even text that later fails to parse becomes the
            // fallback for the next rejected edit.
            activity.pendingText = s.toString();
            if (activity.getTrimmedText(activity.etArea) != null) {
                try {
                    activity.area = Double.parseDouble(TextFormatter.trimTrailingZeros("" + activity.getTrimmedText(activity.etArea)));
                } catch (Exception e) {
                    Toast.makeText(activity, "请输入有效面积", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else {
                // A null trimmed value, such as a cleared field, resets area to 0 instead of
                // keeping the old number.
                activity.area = 0;
            }

        }
    }
}
