/*
 * Backs a list of customers who booked viewings of one house, with each row showing the name, the
 * viewing date span and a masked phone number. The records sit in a single list that replaceData,
 * appendData and clearData change in place, and each of them then calls notifyDataSetChanged. A
 * tap on a row's call area does not dial here: a CustomerCallListener posts the row position to
 * handler, and the handler's owner decides what happens next. callCustomer builds a confirm-mode
 * contact from agentProfile and the row's customer id and shows it in one reused dialog.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.AppointCustomer;
import com.quavanor.mobile.ershoufang.agent.model.HouseContact;
import com.quavanor.mobile.ershoufang.agent.model.HouseDetail;
import com.quavanor.mobile.ershoufang.agent.ui.widget.FollowCallDialog;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list starts empty for the handler constructor, while the other constructor keeps the
     * caller's own list, so later edits change that caller list too.
     */
    private ArrayList<AppointCustomer> records = new ArrayList<AppointCustomer>();
    /**
     * Supplies the house id, name, room counts and area that callCustomer puts into the contact
     * dialog.
     */
    private HouseDetail agentProfile;

    /**
     * Created on the first callCustomer and reused after that, with only its contact swapped.
     */
    private FollowCallDialog contactDialog;
    /**
     * Package-private so that CustomerCallListener can post to it.
     */
    Handler handler;


    /**
     * Only this constructor takes the caller's handler. CustomerCallListener sends a message to it on every call
     * click.
     */
    public CustomerRecordAdapter(Context context, HouseDetail agentProfile,Handler handler) {
        this.context = context;
        this.agentProfile = agentProfile;
        this.handler = handler;

    }

    public CustomerRecordAdapter(Context context, ArrayList<AppointCustomer> records, HouseDetail agentProfile) {
        this.context = context;
        this.records = records;
        this.agentProfile = agentProfile;
        // With no handler passed in, the adapter falls back to a new plain Handler on the
        // context's main looper.
        this.handler = new Handler(context.getMainLooper());

    }

    /**
     * 替换掉原有数据
     *
     * @param data 新数据
     */
    public void replaceData(List<AppointCustomer> data) {
        // Null data throws at addAll after the list has already been cleared, while an empty list
        // simply empties the adapter.
        records.clear();
        records.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * 追加数据到最后
     *
     * @param data 新数据
     */
    public void appendData(List<AppointCustomer> data) {
        // Null or empty input is ignored and skips the redraw.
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
        return getRecord(position);
    }

    public AppointCustomer getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a record when replaceData reorders the
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CustomerRecordHolder holder = null;
        // Only a fresh row is inflated and gets its child views cached in a holder set as the tag,
        // while a recycled row reads that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_house_customer_record, parent, false);
            holder = new CustomerRecordHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_cellnum);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_context);
            holder.callLayout = (LinearLayout) convertView.findViewById(R.id.ll_call);
            convertView.setTag(holder);
        } else {
            holder = (CustomerRecordHolder) convertView.getTag();

        }
        // A null entry skips binding, so a recycled row keeps the content from its previous
        // position.
        if (records != null && records.get(position) != null) {

            holder.nameView.setText(records.get(position).getCustomerName());
            // The pattern has no time part and formats in the device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            Date appointStartDate = new Date(records.get(position).getAppointTimeStart());
            // One millisecond is subtracted so that an end falling exactly on midnight shows the
            // day before, which lets a window running from one midnight to the next show the same
            // date on both sides.
            Date appointEndDate = new Date(records.get(position).getAppointTimeEnd() - 1);
            String startTime = formatter.format(appointStartDate);
            String endTime = formatter.format(appointEndDate);
            holder.contentView.setText("看房时间：" + startTime + "-" + endTime);
            // The first three and last four characters are kept with four asterisks between them,
            // so an 11-character number abcdefghijk shows as abc****hijk. A number shorter than
            // four characters throws, and one of four to six characters shows overlapping digits.
            holder.phoneView.setText(records.get(position).getCustomerNum().substring(0, 3) + "****" + records.get(position).getCustomerNum().substring(records.get(position).getCustomerNum().length() - 4));
            // A new listener on every bind replaces the one left from the row's previous position.
            holder.callLayout.setOnClickListener(new CustomerCallListener(this,position));
        }
        return convertView;
    }

    /**
     * This method logs the same event as a call click, then builds a confirm-mode HouseContact
     * from agentProfile, the row's customer id and a summary text before showing it.
     */
    private void callCustomer(int position) {
        AnalyticsEvents.trackEvent("event_id_myhouse_detail_contact_customer");

        String text = TextFormatter.buildHouseSummary(
                agentProfile.cellName, agentProfile.bedroomCount,
                agentProfile.livingRoomCount, agentProfile.toiletCount, agentProfile.area);

        HouseContact contact = new HouseContact(
                agentProfile.houseId, getRecord(position).getCustomerId(), FollowCallDialog.MODE_CONFIRM,
                null, null, text, null
        );

        // The first use builds the dialog and later uses only swap in the new contact, so a single
        // dialog instance serves every row.
        if (contactDialog == null)
            contactDialog = new FollowCallDialog(context, contact, false);
        else
            contactDialog.setInfo(contact);
        contactDialog.show();
    }

    /**
     * Keeps the child views that are looked up once per inflated row and stored as that row's tag.
     */
    public class CustomerRecordHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView contentView;
        public LinearLayout callLayout;

        public CustomerRecordHolder() {

        }

    }



}
