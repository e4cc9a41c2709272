/*
 * Backs a list of follow-up notes, with each row showing the note text and its update time to the
 * minute. The data list is edited in place by replaceData, appendData and clearData, and each of
 * them then calls notifyDataSetChanged. getView reuses recycled rows through a holder kept in the
 * view's tag.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.FollowRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FollowRecordAdapter2 extends BaseAdapter {

    /**
     * This list is empty unless the second constructor hands in the caller's list, in which case
     * later edits change that caller list too.
     */
    private ArrayList<FollowRecord> records = new ArrayList<FollowRecord>();
    private Context context;

    public FollowRecordAdapter2(Context context) {
        this.context = context;
    }

    public FollowRecordAdapter2(Context context, ArrayList<FollowRecord> records) {
        this.context = context;
        this.records = records;

    }

    /**
     * 替换掉原有数据
     *
     * @param data 新数据
     */
    public void replaceData(List<FollowRecord> data) {
        records.clear();
        // Null data throws here after clear has already emptied the list.
        records.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * 追加数据到最后
     *
     * @param data 新数据
     */
    public void appendData(List<FollowRecord> data) {
        // Null or empty input is ignored without a redraw.
        if (data != null && data.size() > 0) {
            records.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        records.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowRecordHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching it keeps the root layout params from
            // the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_house_follow_record, parent, false);
            holder = new FollowRecordHolder();
            holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (FollowRecordHolder) convertView.getTag();

        }
        // A null entry skips binding, so a recycled row keeps its old text and time.
        if (records != null && records.get(position) != null) {
            holder.messageView.setText(records.get(position).getFollow());
            // getUpdateTime is read as epoch milliseconds and formatted to the minute in the
            // device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
            String formatStr = formatter.format(new Date(records.get(position).getUpdateTime()));
            holder.timeView.setText(formatStr + "");
        }
        return convertView;
    }

    public class FollowRecordHolder {
        public TextView messageView;
        public TextView timeView;

        public FollowRecordHolder() {

        }
    }
}
