/*
 * Backs the list of the agent's own houses, with each row showing name, layout, area, floor, price
 * and image. It then picks a status icon, the visible buttons and a notice line from the audit and
 * sale fields of the record. The record list is changed in place by replaceData, appendData and
 * clearData, and each of them then calls notifyDataSetChanged. Every bind attaches new listener
 * objects to the row's buttons, each holding this adapter and the row position, and the edit
 * listener reads context and records directly, which is why both fields are package-private.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyHouseListAdapter extends BaseAdapter {
    /**
     * This must be an Activity, because MyHouseEditListener casts it to one to start the edit
     * screen.
     */
    Context context;
    /**
     * This list stays empty until filled, unless the second constructor swaps in the caller's own
     * list, which later edits then change.
     */
    ArrayList<HouseSummary> records = new ArrayList<HouseSummary>();


    public MyHouseListAdapter(Context context) {
        this.context = context;
    }

    public MyHouseListAdapter(Context context, ArrayList<HouseSummary> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * 替换掉原有数据
     *
     * @param data 新数据
     */
    public void replaceData(List<HouseSummary> data) {
        // Null data throws after the list has already been cleared.
        records.clear();
        records.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * 追加数据到最后
     *
     * @param data 新数据
     */
    public void appendData(List<HouseSummary> data) {
        // Unlike the other two adapters, this one has no guard: null throws, and an empty list
        // still triggers a redraw.
        records.addAll(data);
        notifyDataSetChanged();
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

    public HouseSummary getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHouseHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent drops the root layout params from the XML, so the list
            // supplies default params instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_house_list, null);
            holder = new MyHouseHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_cell_name);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.tv_tag);
            holder.houseImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_housePic);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_house_type);
            holder.areaView = (TextView) convertView.findViewById(R.id.tv_area);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.followButton = (TextView) convertView.findViewById(R.id.tv_follow);
            holder.callButton = (TextView) convertView.findViewById(R.id.tv_call);
            holder.editButton = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.appointmentView = (TextView) convertView.findViewById(R.id.tv_yuyue);
            holder.totalPriceView = (TextView) convertView.findViewById(R.id.tv_total_price);
            holder.priceTagView = (TextView) convertView.findViewById(R.id.tv_price_tag);
            holder.moreInfoView = (TextView) convertView.findViewById(R.id.tv_more_info);
            holder.floorView = (TextView) convertView.findViewById(R.id.tv_floor);
            holder.moreInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_more_info);
            convertView.setTag(holder);
        } else {
            holder = (MyHouseHolder) convertView.getTag();

        }
        // A null entry skips binding, so a recycled row keeps its previous content.
        if (records != null && records.get(position) != null) {

            // The name is built as cell name, building number, 栋 and room number, so A, 3 and 201
            // show as A3栋201.
            holder.nameView.setText(records.get(position).cellName + records.get(position).buildingNum + "栋" + records.get(position).roomNum);
            holder.typeView.setText(records.get(position).bedRoomCount + "室" + records.get(position).livingRoomCount + "厅");
            // The area is cast to float before it is formatted.
            holder.areaView.setText(TextFormatter.formatArea((float) records.get(position).area));
            holder.contentView.setText(records.get(position).tips);
            holder.followButton.setText("跟进");
            holder.floorView.setText(records.get(position).floor + "/" + records.get(position).totalFloor + "层");
            holder.totalPriceView.setText(TextFormatter.trimTrailingZeros("" + records.get(position).price));
            // New listeners on every bind replace those from the row's previous position, so a
            // click always acts on the position shown.
            holder.editButton.setOnClickListener(new MyHouseEditListener(this,position));
            holder.followButton.setOnClickListener(new FollowClickListener(this, position));
            holder.deleteButton.setText("删除");
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
            holder.callButton.setOnClickListener(new CallClickListener(this, position));
            holder.editButton.setText("编辑");
            holder.callButton.setText("马上联系业服");
            holder.priceTagView.setText("万");
            // An empty or null image URL clears the image with a null Uri, so a recycled row does
            // not keep the previous house's picture.
            if (!TextUtils.isEmpty(records.get(position).image)) {
                holder.houseImage.setImageURI(Uri.parse(records.get(position).image));
            } else {
                holder.houseImage.setImageURI((Uri) null);
            }

            // Three states decide the look of a row: never audited, saleStatus 3, and any other
            // audited record. Each branch sets the icon and the visibility of the notice layout,
            // appointment, follow and call views every time, because rows are recycled.
            if (!records.get(position).auditedBefore) { //未审核
                // When auditType is 3, the reject icon is shown and the tips line is replaced with
                // auditRejectReason, while any other value gets the pending icon. In both cases
                // the follow, appointment and notice views are hidden and call is shown.
                if (records.get(position).auditType != 3) {

                    holder.moreInfoLayout.setVisibility(View.GONE);
                    holder.statusIcon.setImageResource(R.mipmap.ic_weishenhe);
                    holder.appointmentView.setVisibility(View.GONE);
                    holder.followButton.setVisibility(View.GONE);
                    holder.callButton.setVisibility(View.VISIBLE);
                } else {
                    holder.moreInfoLayout.setVisibility(View.GONE);
                    holder.statusIcon.setImageResource(R.mipmap.ic_shenhe_fail1);
                    holder.appointmentView.setVisibility(View.GONE);
                    holder.followButton.setVisibility(View.GONE);
                    holder.callButton.setVisibility(View.VISIBLE);
                    holder.contentView.setText(records.get(position).auditRejectReason);
                }
            } else if (records.get(position).saleStatus == 3) {
                // These rows show the appointment count and the follow button, hide call, and make
                // the notice layout visible before auditType refines it.
                holder.appointmentView.setVisibility(View.VISIBLE);
                holder.appointmentView.setText("预约  " + records.get(position).subscribeCount);
                holder.followButton.setVisibility(View.VISIBLE);
                holder.callButton.setVisibility(View.GONE);
                holder.statusIcon.setImageResource(R.mipmap.ic_yishangjia);
                holder.moreInfoLayout.setVisibility(View.VISIBLE);
                // auditType 1 and 3 set the notice text and 2 hides the layout again. Any other
                // value leaves the layout visible with the text from its last bind.
                if (records.get(position).auditType == 1) {
                    holder.moreInfoView.setText("您有修改的信息在审核");
                }
                if (records.get(position).auditType == 2) {
                    holder.moreInfoLayout.setVisibility(View.GONE);
                }
                if (records.get(position).auditType == 3) {
                    holder.moreInfoView.setText("您有修改的信息审核未通过");
                }
            } else {
                // Any other audited record differs from the saleStatus 3 branch only in hiding
                // follow, showing call and using a different icon.
                holder.appointmentView.setVisibility(View.VISIBLE);
                holder.appointmentView.setText("预约  " + records.get(position).subscribeCount);
                holder.followButton.setVisibility(View.GONE);
                holder.callButton.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.mipmap.ic_yixiajia);
                holder.moreInfoLayout.setVisibility(View.VISIBLE);
                // The same auditType rule for the notice line applies as in the saleStatus 3
                // branch.
                if (records.get(position).auditType == 1) {
                    holder.moreInfoView.setText("您有修改的信息在审核");
                }
                if (records.get(position).auditType == 2) {
                    holder.moreInfoLayout.setVisibility(View.GONE);
                }
                if (records.get(position).auditType == 3) {
                    holder.moreInfoView.setText("您有修改的信息审核未通过");
                }
            }

        }
        return convertView;
    }

    /**
     * Keeps the child views found once per inflated row and stored as that row's tag.
     */
    public class MyHouseHolder {
        public TextView nameView;
        public ImageView statusIcon;
        public TextView typeView;
        public TextView areaView;
        public TextView contentView;
        public TextView appointmentView;
        public TextView addressView;
        public TextView totalPriceView;
        public TextView priceTagView;
        public TextView remarkView;
        public TextView sellerView;
        public TextView infoView;
        public TextView followButton;
        public TextView editButton;
        public TextView deleteButton;
        public TextView callButton;
        public TextView moreInfoView;
        public TextView floorView;
        public LinearLayout moreInfoLayout;
        public SimpleDraweeView houseImage;

        public MyHouseHolder() {

        }

    }
}
