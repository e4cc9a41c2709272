/*
 * Shows push messages in a list, binding each row's title, content, formatted creation time and an
 * unread marker. The replace, append and clear methods change the held message list and then
 * notify the view. Rows are reused through a ViewHolder stored as the view's tag.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.PushMessage;
import com.quavanor.mobile.ershoufang.agent.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PushMessage> messages = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public MessageListAdapter(Context context, ArrayList<PushMessage> messages) {
        this.context = context;
        // This constructor keeps the caller's list itself, so later replaceAll, appendAll or
        // clearAll calls change that same list object.
        this.messages = messages;
    }

    /**
     * Passing null throws from addAll, after the existing messages have already been cleared.
     */
    public void replaceAll(List<PushMessage> data) {
        this.messages.clear();
        this.messages.addAll(data);
        notifyDataSetChanged();
    }

    public void appendAll(List<PushMessage> data) {
        this.messages.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        this.messages.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    public PushMessage getMessageAt(int position) {
        return messages.get(position);  
    }

    @Override
    public long getItemId(int position) {  
        return position;  
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row inflates the layout and caches its four child views in a holder; a recycled
        // row takes the holder from its tag and skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_message, null);
            holder = new ViewHolder();
            holder.contentView = (TextView)convertView.findViewById(R.id.tv_content);
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
            holder.readFlagView = (ImageView)convertView.findViewById(R.id.iv_read_flag);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        
        if (messages.get(position)!=null) {
            holder.contentView.setText(messages.get(position).getContent());
            holder.titleView.setText(messages.get(position).getTitle());
            // The creation time is given in milliseconds and shown to the minute as year-month-day
            // hour:minute.
            holder.timeView.setText(DateUtils.formatMillis(messages.get(position).getCreateTime(), "yyyy-MM-dd HH:mm"));
            // An isRead value of 0 shows the unread marker and any other value hides it, so a
            // recycled row never keeps the marker of its previous message.
            if (messages.get(position).getIsRead() == 0) {
                holder.readFlagView.setVisibility(View.VISIBLE);
            }else {
                holder.readFlagView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    
    public class ViewHolder{
        public TextView contentView;
        public TextView titleView;
        public TextView timeView;
        public ImageView readFlagView;
    }

}
