/*
 * Binds six views of AgentMainActivity's layout to its fields. For each field, bind runs a
 * required lookup by resource id and casts the result to the field's declared type. A missing view
 * or a type mismatch therefore fails at bind time, with the field name in the message, instead of
 * later as a null. The target must already have its content view set, since the lookups search the
 * source that is passed in.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class AgentMainActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mSlideView = finder.castView((View) finder.findRequiredView(source, R.id.activity_main_slideview, "field 'mSlideView'"), R.id.activity_main_slideview, "field 'mSlideView'");
        target.mMainMyHouseLl = finder.castView((View) finder.findRequiredView(source, R.id.main_my_house_ll, "field 'mMainMyHouseLl'"), R.id.main_my_house_ll, "field 'mMainMyHouseLl'");
        target.mMainMyCustomerLl = finder.castView((View) finder.findRequiredView(source, R.id.main_my_customer_ll, "field 'mMainMyCustomerLl'"), R.id.main_my_customer_ll, "field 'mMainMyCustomerLl'");
        target.mMainFddHouseLl = finder.castView((View) finder.findRequiredView(source, R.id.main_fdd_house_ll, "field 'mMainFddHouseLl'"), R.id.main_fdd_house_ll, "field 'mMainFddHouseLl'");
        target.mMainMyOwnerLl = finder.castView((View) finder.findRequiredView(source, R.id.main_my_owner_ll, "field 'mMainMyOwnerLl'"), R.id.main_my_owner_ll, "field 'mMainMyOwnerLl'");
        target.mMainHouseAddIv = finder.castView((View) finder.findRequiredView(source, R.id.main_house_add_iv, "field 'mMainHouseAddIv'"), R.id.main_house_add_iv, "field 'mMainHouseAddIv'");
    }

    /**
     * Sets the same six fields back to null, releasing the activity's references to its views.
     */
    @Override public void unbind(T target) {
        target.mSlideView = null;
        target.mMainMyHouseLl = null;
        target.mMainMyCustomerLl = null;
        target.mMainFddHouseLl = null;
        target.mMainMyOwnerLl = null;
        target.mMainHouseAddIv = null;
    }
}
