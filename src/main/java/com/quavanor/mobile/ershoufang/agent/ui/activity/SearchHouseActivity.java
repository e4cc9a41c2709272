/*
 * Turns the house list screen from FddHouseActivity into a search screen. After the parent's
 * setup, the title bar switches to search mode with a cancel listener, a text watcher and its own
 * background colour. propertyType and loading are assigned after super.onCreate, so they override
 * whatever the parent set there.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.text.TextWatcher;

import com.quavanor.mobile.ershoufang.agent.R;

public class SearchHouseActivity extends FddHouseActivity{

    private static final String TAG = SearchHouseActivity.class.getSimpleName();


    private TextWatcher searchTextWatcher = new SearchHouseTextWatcher(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setSearchCancelOnClickListener(new SearchHouseCloseListener(this));
        titleBar.addSearchTextWatcher(searchTextWatcher);
        titleBar.setIsSearchTitleBar(true);
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_titlebar_search));
        propertyType = -1;
        loading = true;
    }


}
