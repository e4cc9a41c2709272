/*
 * Validates the commission field after every edit, using rules chosen by the fragment's
 * isPercentMode. When the text breaks a rule, it shows a toast and rewrites the field, usually
 * dropping the last character, then moves the cursor to the end. Because setText fires this
 * watcher again, each rewrite is checked again. The chain stops once the text passes or becomes
 * empty, and empty text is skipped by the isEmpty guard.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

class CommissionValueWatcher implements TextWatcher {

    final MyCommissionSettingFragment fragment;

    CommissionValueWatcher(MyCommissionSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String editStr = editable == null ? null : editable.toString();
        if (!TextUtils.isEmpty(editStr)) {
            if (fragment.isPercentMode) {//比例模式
                if (editStr.startsWith(".")) {//第一个字符为小数点，提示必须输入数字
                    Toast.makeText(fragment.getActivity(), "请输入正确的格式，第一位必须是数字", Toast.LENGTH_SHORT).show();
                    fragment.mCommissionValueEt.setText("");
                } else if (editStr.endsWith(".") && editStr.substring(0, editStr.length() - 1).contains(".")) {
                    //已经有了一个小数点，就不能再输入小数点
                    Toast.makeText(fragment.getActivity(), "请输入正确的小数格式", Toast.LENGTH_SHORT).show();
                    String subEditStr = editStr.substring(0, editStr.length() - 1);
                    fragment.mCommissionValueEt.setText(subEditStr);
                    fragment.mCommissionValueEt.setSelection(subEditStr.length());
                } else if (editStr.contains(".") && !editStr.endsWith(".") && editStr.substring(0, editStr.length() - 2).endsWith(".")) {
                    //小数点后已有两位，删除最后一位
                    Toast.makeText(fragment.getActivity(), "最多输入一位小数", Toast.LENGTH_SHORT).show();
                    String subEditStr = editStr.substring(0, editStr.length() - 1);
                    fragment.mCommissionValueEt.setText(subEditStr);
                    fragment.mCommissionValueEt.setSelection(subEditStr.length());
                } else if (editStr.startsWith("0") && editStr.startsWith("00")) {
                    //前两位都是0，提示输入小数点
                    Toast.makeText(fragment.getActivity(), "请输入小数点", Toast.LENGTH_SHORT).show();
                    String subEditStr = editStr.substring(0, editStr.length() - 1);
                    fragment.mCommissionValueEt.setText(subEditStr);
                    fragment.mCommissionValueEt.setSelection(subEditStr.length());
                } else if (Float.valueOf(editStr) > 100.00001f) {
                    //百分比不能超过100%
                    editStr = editStr.substring(0, editStr.length() - 1);
                    fragment.mCommissionValueEt.setText(editStr);
                    Toast.makeText(fragment.getActivity(), "请设置小于100%的比例", Toast.LENGTH_SHORT).show();
                    fragment.mCommissionValueEt.setSelection(editStr.length());
                }
            } else {//金额模式
                // In amount mode a leading zero clears the whole field instead of trimming one
                // character.
                if (editStr.startsWith("0")) {
                    Toast.makeText(fragment.getActivity(), "第一位数字不能为0", Toast.LENGTH_SHORT).show();
                    fragment.mCommissionValueEt.setText("");
                } else if (editStr.endsWith(".")) {//只能输入整数，去掉小数点
                    Toast.makeText(fragment.getActivity(), "只能输入整数", Toast.LENGTH_SHORT).show();
                    // A lone "." has length 1, so it becomes empty directly; "12." becomes "12".
                    editStr = editStr.length() == 1 ? "" : editStr.substring(0, editStr.length() - 1);
                    fragment.mCommissionValueEt.setText(editStr);
                    fragment.mCommissionValueEt.setSelection(editStr.length());
                } else if (editStr.length() > 6) {
                    Toast.makeText(fragment.getActivity(), "不能超过6位数", Toast.LENGTH_SHORT).show();
                    editStr = editStr.substring(0, editStr.length() - 1);
                    fragment.mCommissionValueEt.setText(editStr);
                    fragment.mCommissionValueEt.setSelection(editStr.length());
                }
            }
        }
    }
}
