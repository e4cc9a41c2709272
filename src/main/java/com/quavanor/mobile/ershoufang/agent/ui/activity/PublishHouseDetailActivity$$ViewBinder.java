/*
 * Binds the fifteen views of the house detail form to the activity's fields. bind resolves each
 * view by resource id, requires it to exist and casts it to the field's widget type. unbind nulls
 * every one of those fields so the activity releases its view references.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class PublishHouseDetailActivity$$ViewBinder<T extends PublishHouseDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each line passes the field name twice, so a missing id (findRequiredView) or a view of the
     * wrong class (castView) is reported against that field. The ids must exist in
     * activity_publish_house_detail, which the activity uses as its layout; renaming an id there
     * without updating these lines makes binding fail in onCreate.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.etPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
        target.etArea = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_area, "field 'etArea'"), R.id.et_area, "field 'etArea'");
        target.llChooseDirection = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_direction, "field 'llChooseDirection'"), R.id.ll_choose_direction, "field 'llChooseDirection'");
        target.etWhichFloor = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_which_floor, "field 'etWhichFloor'"), R.id.et_which_floor, "field 'etWhichFloor'");
        target.etTotalFloor = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_total_floor, "field 'etTotalFloor'"), R.id.et_total_floor, "field 'etTotalFloor'");
        target.llChooseFiveyears = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_fiveyears, "field 'llChooseFiveyears'"), R.id.ll_choose_fiveyears, "field 'llChooseFiveyears'");
        target.llChooseHuxing = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_huxing, "field 'llChooseHuxing'"), R.id.ll_choose_huxing, "field 'llChooseHuxing'");
        target.llCommit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_commit, "field 'llCommit'"), R.id.ll_commit, "field 'llCommit'");
        target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.tvChosseHuxing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chosse_huxing, "field 'tvChosseHuxing'"), R.id.tv_chosse_huxing, "field 'tvChosseHuxing'");
        target.tvChooseDirection = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_direction, "field 'tvChooseDirection'"), R.id.tv_choose_direction, "field 'tvChooseDirection'");
        // The four radio groups bound here are used right after binding, when onCreate attaches
        // their listeners and checks a default button in each, so all four must be present for
        // those calls.
        target.rgIsSouth = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_is_south, "field 'rgIsSouth'"), R.id.rg_is_south, "field 'rgIsSouth'");
        target.rgFiveYears = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_five_years, "field 'rgFiveYears'"), R.id.rg_five_years, "field 'rgFiveYears'");
        target.rgIsHaveloan = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_is_haveloan, "field 'rgIsHaveloan'"), R.id.rg_is_haveloan, "field 'rgIsHaveloan'");
        target.rgIsOnlyhouse = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_is_onlyhouse, "field 'rgIsOnlyhouse'"), R.id.rg_is_onlyhouse, "field 'rgIsOnlyhouse'");
    }

    /**
     * Clears exactly the fields set in bind; any field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.etPrice = null;
        target.etArea = null;
        target.llChooseDirection = null;
        target.etWhichFloor = null;
        target.etTotalFloor = null;
        target.llChooseFiveyears = null;
        target.llChooseHuxing = null;
        target.llCommit = null;
        target.scrollView = null;
        target.tvChosseHuxing = null;
        target.tvChooseDirection = null;
        target.rgIsSouth = null;
        target.rgFiveYears = null;
        target.rgIsHaveloan = null;
        target.rgIsOnlyhouse = null;
    }
}
