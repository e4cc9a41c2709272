/*
 * Lets the agent search for and pick a community by name. onCreate binds the views, attaches
 * listener objects for item clicks, text changes, cancel and clear, and then requests page 0.
 * loadCells sends the agent id, city id and current keyword to the cell-list API, with a callback
 * that holds this activity. refreshList shows the cells field through a new adapter that also
 * receives the keyword.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.model.CommunityInfo;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.CellAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseFragmentActivity;

import java.util.ArrayList;

public class ChooseCellNameActivity extends BaseFragmentActivity {

    @Bind(R.id.et_choose_cell_name)
    EditText etChooseCellName;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.tv_cancel)
    TextView tvCancle;
    @Bind(R.id.tv_clear)
    TextView tvClear;


    CellAdapter adapter;
    /**
     * Holds the results shown by refreshList; refreshList sets it to null when empty, so any code
     * reading it must allow for null.
     */
    ArrayList<CommunityInfo> cells = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cell_name);
        ButterKnife.bind(this);
        mListView.setOnItemClickListener(new CellNameItemClickListener(this));
        etChooseCellName.addTextChangedListener(new CellNameSearchWatcher(this));

        tvCancle.setOnClickListener(new CellNameCloseListener(this));

        tvClear.setOnClickListener(new CellNameClearListener(this));

        loadCells(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_cell_name;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onAfterBack();
    }

    void loadCells(int page) {
        int cityId = AgentPrefs.getInstance().getAgentCityId();
        // getKeyword returns null for empty input, which becomes an empty string in the request.
        String keyword = getKeyword() == null ? "" : getKeyword();
        AgentApi.getInstance().getCellList(AgentPrefs.getInstance().getAgentId(),
                keyword, cityId, page, null,
                new CellNameLoadCallback(this));
    }

    final void onAfterBack() {
    }

    protected String getKeyword() {
        // Returns the trimmed text, or null for empty input. Whitespace-only input such as "  "
        // gives an empty string, not null.
        String st = etChooseCellName.getText().toString();
        if (st != null && st.length() > 0) {
            return st.trim();
        }
        return null;
    }


    protected void refreshList() {
        // With no results the list's adapter is removed; the list is made visible only on the
        // non-empty path.
        if (cells != null && cells.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            adapter = new CellAdapter(this, cells, getKeyword());
            mListView.setAdapter(adapter);
        } else {
            cells = null;
            mListView.setAdapter(null);
        }
    }

}
