/*
 * Attaches the five views of the change-phone screen to a ModifyTelephoneActivity's fields, and
 * detaches them again. bind finds each view by id in the source, casts it to the field's type and
 * stores it. unbind sets the same five fields to null. ModifyTelephoneActivity.onCreate calls
 * ButterKnife.bind after setting its layout, so the fields are filled before any click handler
 * reads them.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class ModifyTelephoneActivity$$ViewBinder<T extends ModifyTelephoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error that names the field from the
    // description text, instead of storing null.
    view = finder.findRequiredView(source, R.id.modify_telephone_new_num_et, "field 'mModifyTelephoneNewNumEt'");
    target.mModifyTelephoneNewNumEt = finder.castView(view, R.id.modify_telephone_new_num_et, "field 'mModifyTelephoneNewNumEt'");
    view = finder.findRequiredView(source, R.id.modify_telephone_submit_btn, "field 'mModifyTelephoneSubmitBtn'");
    target.mModifyTelephoneSubmitBtn = finder.castView(view, R.id.modify_telephone_submit_btn, "field 'mModifyTelephoneSubmitBtn'");
    view = finder.findRequiredView(source, R.id.modify_telephone_get_voice_code_tv, "field 'mModifyTelephoneGetVoiceCodeTv'");
    target.mModifyTelephoneGetVoiceCodeTv = finder.castView(view, R.id.modify_telephone_get_voice_code_tv, "field 'mModifyTelephoneGetVoiceCodeTv'");
    view = finder.findRequiredView(source, R.id.modify_telephone_second_tv, "field 'mModifyTelephoneSecondTv'");
    target.mModifyTelephoneSecondTv = finder.castView(view, R.id.modify_telephone_second_tv, "field 'mModifyTelephoneSecondTv'");
    view = finder.findRequiredView(source, R.id.modify_telephone_auth_code_et, "field 'mModifyTelephoneAuthCodeEt'");
    target.mModifyTelephoneAuthCodeEt = finder.castView(view, R.id.modify_telephone_auth_code_et, "field 'mModifyTelephoneAuthCodeEt'");
  }

  @Override public void unbind(T target) {
    // After unbind these fields are null, so the activity must not read them again.
    target.mModifyTelephoneNewNumEt = null;
    target.mModifyTelephoneSubmitBtn = null;
    target.mModifyTelephoneGetVoiceCodeTv = null;
    target.mModifyTelephoneSecondTv = null;
    target.mModifyTelephoneAuthCodeEt = null;
  }
}
