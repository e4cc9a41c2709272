/*
 * Wires the describe screen's views into its activity: bind looks up the description input, the
 * commit row and the words-left text by resource id and casts each one to its field type, and
 * unbind clears those same three fields so the activity no longer holds the views.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class PublishHouseDescribeActivity$$ViewBinder<T extends PublishHouseDescribeActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field if the id is absent from the layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.etHouseDescribe = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_house_describe, "field 'etHouseDescribe'"), R.id.et_house_describe, "field 'etHouseDescribe'");
        target.llCommit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_commit, "field 'llCommit'"), R.id.ll_commit, "field 'llCommit'");
        target.tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_words_left, "field 'tag'"), R.id.tv_words_left, "field 'tag'");
    }

    @Override public void unbind(T target) {
        target.etHouseDescribe = null;
        target.llCommit = null;
        target.tag = null;
    }
}
