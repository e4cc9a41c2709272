/*
 * Binds the list, the search box and two text buttons of ChooseCellNameActivity by resource id.
 * Each lookup is required and cast to the field's type, so a missing or mismatched view fails
 * during bind with the field name in the message. unbind sets all four fields back to null,
 * dropping the activity's references to its views.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class ChooseCellNameActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.ChooseCellNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
        target.etChooseCellName = finder.castView((View) finder.findRequiredView(source, R.id.et_choose_cell_name, "field 'etChooseCellName'"), R.id.et_choose_cell_name, "field 'etChooseCellName'");
        target.tvCancle = finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancle'"), R.id.tv_cancel, "field 'tvCancle'");
        target.tvClear = finder.castView((View) finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'"), R.id.tv_clear, "field 'tvClear'");
    }

    @Override public void unbind(T target) {
        target.mListView = null;
        target.etChooseCellName = null;
        target.tvCancle = null;
        target.tvClear = null;
    }
}
