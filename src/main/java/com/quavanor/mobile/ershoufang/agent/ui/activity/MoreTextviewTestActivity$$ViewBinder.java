/*
 * Binds the expandable-text demo screen's three views (text, toggle button and container) to a
 * MoreTextviewTestActivity, and clears them on unbind. Each view is found by id, cast to its field
 * type and stored. A missing id stops binding with an error that quotes the field description.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class MoreTextviewTestActivity$$ViewBinder<T extends MoreTextviewTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'");
    target.expandableText = finder.castView(view, R.id.expandable_text, "field 'expandableText'");
    view = finder.findRequiredView(source, R.id.expand_collapse, "field 'expandCollapse'");
    target.expandCollapse = finder.castView(view, R.id.expand_collapse, "field 'expandCollapse'");
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'expandTextView'");
    target.expandTextView = finder.castView(view, R.id.expand_text_view, "field 'expandTextView'");
  }

  @Override public void unbind(T target) {
    // Nulling the three fields drops the references to the screen's views.
    target.expandableText = null;
    target.expandCollapse = null;
    target.expandTextView = null;
  }
}
