/*
 * Shows follow-up records in an expandable list with one group whose children are the records. The
 * header shows a down arrow when collapsed and an up arrow when expanded; each child shows a
 * record's text and its update time as year/month/day. The set, add and clear methods change the
 * held list in place and then refresh the view.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.FollowRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FollowRecordAdapter extends BaseExpandableListAdapter {
    /**
     * Changed in place by setRecords and clearRecords; after the second constructor this is the
     * caller's own list.
     */
    private ArrayList<FollowRecord> records = new ArrayList<FollowRecord>();
    private Context context;

    public FollowRecordAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Keeps a reference to the given list rather than filling the default one, so it must not be
     * null, since getChildrenCount calls size on it.
     */
    public FollowRecordAdapter(Context context, ArrayList<FollowRecord> records) {
        super();
        this.context = context;
        this.records = records;
    }

    /**
     * Clears before adding, so passing the very list already held leaves it empty.
     */
    public void setRecords(List<FollowRecord> records) {
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    public void addRecords(List<FollowRecord> records) {
        // Null or empty input is ignored and triggers no refresh.
        if (records != null && records.size() > 0) {
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }

    public void clearRecords() {
        this.records.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // With a single group, the group index given to the child methods is always 0.
        return 1;
    }

    @Override
    public int getChildrenCount(int i) {
        return records.size();
    }

    @Override
    public Object getGroup(int i) {
        // No data object is exposed; the views read the records list directly.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        // Ids are the positions themselves.
        return i;
    }

    @Override
    public long getChildId(int i, int i2) {
        return i2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header is inflated on every call instead of reusing convertView.
        LinearLayout list = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.expand_listview_header, parent, false);
        ImageView iv_group = (ImageView) list
                .findViewById(R.id.iv_group);
        if (!isExpanded) {
            iv_group.setImageResource(R.mipmap.icon_arrow_down);
        } else {
            iv_group.setImageResource(R.mipmap.icon_arrow_up);
        }
        return list;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FollowRecordViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_house_follow_record, parent, false);
            holder = new FollowRecordViewHolder();
            holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (FollowRecordViewHolder) convertView.getTag();
        }
        // A null record leaves the recycled row showing its previous text and time.
        if (records != null && records.get(childPosition) != null) {
            holder.messageView.setText(records.get(childPosition).getFollow());
            // The update time goes through Date, so it is treated as epoch milliseconds and shown
            // as four-digit year, month and day separated by slashes.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String time = sdf.format(new Date(records.get(childPosition).getUpdateTime()));
            holder.timeView.setText(time);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    /**
     * Builds a full-width text view 100 pixels tall, vertically centred, with 36 pixels of left
     * padding and 20sp black text.
     */
    TextView createEmptyView() {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 100);
        TextView v = new TextView(context);
        v.setLayoutParams(params);
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setPadding(36, 0, 0, 0);
        v.setTextSize(20);
        v.setTextColor(Color.BLACK);
        return v;
    }

    public class FollowRecordViewHolder {
        public TextView messageView;
        public TextView timeView;
    }
}
