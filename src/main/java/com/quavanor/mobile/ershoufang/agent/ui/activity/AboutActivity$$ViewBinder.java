/*
 * Wires the three TextView fields of AboutActivity to views in its layout: bind looks up each view
 * by resource id through the ButterKnife finder and casts it to the field's type. The quoted field
 * descriptions are only used in the finder's error message when a view is absent or has the wrong
 * type.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class AboutActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mAboutVersionTv = finder.castView((View) finder.findRequiredView(source, R.id.about_version_tv, "field 'mAboutVersionTv'"), R.id.about_version_tv, "field 'mAboutVersionTv'");
        target.mAboutWelcomeTv = finder.castView((View) finder.findRequiredView(source, R.id.about_welcome_tv, "field 'mAboutWelcomeTv'"), R.id.about_welcome_tv, "field 'mAboutWelcomeTv'");
        target.mAboutCheckeUpdateTv = finder.castView((View) finder.findRequiredView(source, R.id.about_checke_update_tv, "field 'mAboutCheckeUpdateTv'"), R.id.about_checke_update_tv, "field 'mAboutCheckeUpdateTv'");
    }

    /**
     * Clears the same three fields that bind set, so the activity keeps no references to its views
     * after unbinding.
     */
    @Override public void unbind(T target) {
        target.mAboutVersionTv = null;
        target.mAboutWelcomeTv = null;
        target.mAboutCheckeUpdateTv = null;
    }
}
