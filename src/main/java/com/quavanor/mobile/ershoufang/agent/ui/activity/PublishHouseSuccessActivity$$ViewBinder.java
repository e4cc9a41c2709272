/*
 * Binds the success screen's call and cancel texts by resource id, failing with the field name if
 * either is missing or of the wrong type; unbind clears both fields.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class PublishHouseSuccessActivity$$ViewBinder<T extends PublishHouseSuccessActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.tvCall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'"), R.id.tv_call, "field 'tvCall'");
        target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    }

    @Override public void unbind(T target) {
        target.tvCall = null;
        target.tvCancel = null;
    }
}
