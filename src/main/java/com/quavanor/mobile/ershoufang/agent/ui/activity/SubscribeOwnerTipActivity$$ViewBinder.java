/*
 * ButterKnife view binder for SubscribeOwnerTipActivity. bind finds the two required TextViews by
 * id in the source, casts them and assigns them to mTipSecond and mTipIknow. unbind nulls both
 * fields. findRequiredView fails when an id is absent, naming the quoted field in its message.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class SubscribeOwnerTipActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.SubscribeOwnerTipActivity> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View)finder.findRequiredView(source, R.id.subscribe_owner_tip_second, "field 'mTipSecond'");
		target.mTipSecond = (TextView) finder.castView(view, R.id.subscribe_owner_tip_second, "field 'mTipSecond'");
		view = (View)finder.findRequiredView(source, R.id.subscribe_owner_tip_iknow, "field 'mTipIknow'");
		target.mTipIknow = (TextView) finder.castView(view, R.id.subscribe_owner_tip_iknow, "field 'mTipIknow'");
	}

	@Override public void unbind(T target) {
		target.mTipSecond = null;
		target.mTipIknow = null;
	}
}
