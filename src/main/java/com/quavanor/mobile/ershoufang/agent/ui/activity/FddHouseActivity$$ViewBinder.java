/*
 * Binds eleven views of FddHouseActivity by id. These are the text label and clickable container
 * for each of the four filters (district, price, house type, sort), plus the house list, its
 * refresh layout and the no-data view. bind resolves each id as a required view and casts it into
 * the matching field. unbind sets every one of those fields to null.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class FddHouseActivity$$ViewBinder<T extends FddHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view follows the same two steps: find by id, failing with the quoted field name if the
    // id is missing, then cast to the field's type.
    view = finder.findRequiredView(source, R.id.fdd_house_select_district_tv, "field 'mSelectDistrictTv'");
    target.mSelectDistrictTv = finder.castView(view, R.id.fdd_house_select_district_tv, "field 'mSelectDistrictTv'");
    view = finder.findRequiredView(source, R.id.fdd_house_select_district_ll, "field 'mSelectDistrictLl'");
    target.mSelectDistrictLl = finder.castView(view, R.id.fdd_house_select_district_ll, "field 'mSelectDistrictLl'");
    view = finder.findRequiredView(source, R.id.fdd_house_select_price_tv, "field 'mSelectPriceTv'");
    target.mSelectPriceTv = finder.castView(view, R.id.fdd_house_select_price_tv, "field 'mSelectPriceTv'");
    view = finder.findRequiredView(source, R.id.fdd_house_select_price_ll, "field 'mSelectPriceLl'");
    target.mSelectPriceLl = finder.castView(view, R.id.fdd_house_select_price_ll, "field 'mSelectPriceLl'");
    view = finder.findRequiredView(source, R.id.fdd_house_select_housetype_tv, "field 'mSelectHousetypeTv'");
    target.mSelectHousetypeTv = finder.castView(view, R.id.fdd_house_select_housetype_tv, "field 'mSelectHousetypeTv'");
    view = finder.findRequiredView(source, R.id.fdd_house_select_housetype_ll, "field 'mSelectHousetypeLl'");
    target.mSelectHousetypeLl = finder.castView(view, R.id.fdd_house_select_housetype_ll, "field 'mSelectHousetypeLl'");
    view = finder.findRequiredView(source, R.id.fdd_house_select_sort_tv, "field 'mSelectSortTv'");
    target.mSelectSortTv = finder.castView(view, R.id.fdd_house_select_sort_tv, "field 'mSelectSortTv'");
    view = finder.findRequiredView(source, R.id.fdd_house_select_sort_ll, "field 'mSelectSortLl'");
    target.mSelectSortLl = finder.castView(view, R.id.fdd_house_select_sort_ll, "field 'mSelectSortLl'");
    // The list, refresh layout and no-data view are bound the same way as the filter views.
    view = finder.findRequiredView(source, R.id.fdd_house_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fdd_house_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fdd_house_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fdd_house_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'mNoDataView'");
    target.mNoDataView = finder.castView(view, R.id.no_data_view, "field 'mNoDataView'");
  }

  /**
   * Nulling all eleven fields releases the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.mSelectDistrictTv = null;
    target.mSelectDistrictLl = null;
    target.mSelectPriceTv = null;
    target.mSelectPriceLl = null;
    target.mSelectHousetypeTv = null;
    target.mSelectHousetypeLl = null;
    target.mSelectSortTv = null;
    target.mSelectSortLl = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mNoDataView = null;
  }
}
