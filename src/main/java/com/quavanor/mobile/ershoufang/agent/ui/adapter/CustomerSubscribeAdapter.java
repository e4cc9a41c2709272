/*
 * Binds reception records into appointment rows: masked customer name and phone, when the booking
 * was made, the appointment date range, a status line and a summary of the house. View lookups go
 * through ViewFinder on each bind, and every field that can differ between records is set
 * explicitly because rows are recycled. Each bind attaches new click listeners carrying this
 * adapter and the row position to the call button and the house block.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.ReceptionRecord;
import com.quavanor.mobile.ershoufang.agent.ui.widget.ViewFinder;
import com.quavanor.mobile.ershoufang.agent.util.DateUtils;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

import java.util.List;

public class CustomerSubscribeAdapter extends ListBaseAdapter<ReceptionRecord> {
	/**
	 * Handler passed in at construction and kept on the adapter.
	 */
	Handler handler;

	public CustomerSubscribeAdapter(Context context, List<ReceptionRecord> items,Handler handler) {
		super(context, items);
		this.handler = handler;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_customer_subscribe, null);
		}


				TextView nameTv = ViewFinder.findCachedView(view, R.id.customer_subscribe_name_tv);
				TextView timeTv = ViewFinder.findCachedView(view, R.id.customer_subscribe_time_tv);
				TextView statusTv = ViewFinder.findCachedView(view, R.id.customer_subscribe_status_tv);
				TextView creatTimeTv = ViewFinder.findCachedView(view, R.id.customer_subscribe_create_time_tv);
				LinearLayout callBtLl = ViewFinder.findCachedView(view, R.id.customer_subscribe_call_bt_ll);
				TextView callBt = ViewFinder.findCachedView(view, R.id.customer_subscribe_call_bt);
				SimpleDraweeView imageDv = ViewFinder.findCachedView(view, R.id.customer_subscribe_image_dv);
				TextView priceTv = ViewFinder.findCachedView(view, R.id.customer_subscribe_price_tv);
				TextView cellnameTv = ViewFinder.findCachedView(view, R.id.customer_subscribe_cellname_tv);
				TextView houseInfoTv = ViewFinder.findCachedView(view,
						R.id.customer_subscribe_house_info_tv);
				TextView sourceTypeTv = ViewFinder.findCachedView(view,
						R.id.customer_subscribe_my_house_icon);
				RelativeLayout houseInfoRl = ViewFinder.findCachedView(view,
						R.id.customer_subscribe_house_rl);
				LinearLayout commentLl = ViewFinder.findCachedView(view,
						R.id.customer_subscribe_evaluation_ll);
				LinearLayout commentSmallLl = ViewFinder.findCachedView(view,
						R.id.customer_subscribe_evaluation_small_ll);
				TextView commentNameTv = ViewFinder.findCachedView(view,
						R.id.customer_subscribe_evaluation_name_tv);
				TextView commentContentTv = ViewFinder.findCachedView(view,
						R.id.customer_subscribe_evaluation_content_tv);


		// Each record is expected to carry customer and receptionCustomer; only house is checked
		// for null.
		ReceptionRecord entry = items2.get(position);
		String name = TextFormatter.formatOwnerName(entry.customer.name, entry.customer.gender);
		String phone = entry.customer.phone;
		// Phones longer than seven characters have characters 3 to 6 masked: "13812345678" becomes
		// "138****5678". Shorter or empty numbers show unchanged.
		if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
			phone = phone.substring(0, 3) + "****" + phone.substring(7);
		}
		nameTv.setText(name + " " + phone);
		// A createTime of 0 or less hides the line, so a recycled row never shows an old date.
		if (entry.receptionCustomer.createTime > 0) {
			creatTimeTv.setVisibility(View.VISIBLE);
			creatTimeTv.setText(DateUtils.formatMillis(entry.receptionCustomer.createTime, "yyyy-MM-dd") + "发起预约");
		} else {
			creatTimeTv.setVisibility(View.GONE);
		}

		// One millisecond is taken off the end so an end at midnight shows the day before: a range
		// ending at 00:00 on 06-06 shows as "06月05日". Either bound at 0 or less shows "- -".
		if (entry.receptionCustomer.appointTimeStart > 0 && entry.receptionCustomer.appointTimeEnd > 0) {
			timeTv.setText(DateUtils.formatMillis(entry.receptionCustomer.appointTimeStart, "MM月dd日") + "-"
					+ DateUtils.formatMillis(entry.receptionCustomer.appointTimeEnd - 1, "MM月dd日"));

		} else {
			timeTv.setText("- -");
		}

		// The default status and its color are set before the checks because a recycled row may
		// hold another record's text and color.
		String status = "客户已预约看房，赶紧联系客户";
		statusTv.setTextColor(context.getResources().getColor(R.color.text_subscribe_status));
		// Status 2 means cancelled and disables the call button; every other status enables it
		// again.
		if (entry.receptionCustomer.appointStatus == 2) {
			status = "客户已取消约看";
			callBt.setEnabled(false);
		} else {
			// A non-empty brokerage replaces the default prompt and switches the text to black.
			String contractNum = entry.receptionCustomer.brokerage;
			if (!TextUtils.isEmpty(contractNum)) {
				status = "预约时佣金：" + contractNum;
				// A brokerage containing "%" is a rate and gets no 元 suffix: "2%" shows as
				// "预约时佣金：2%", while "5000" shows as "预约时佣金：5000元".
				boolean isRate = contractNum.contains("%");
				if (!isRate) {
					status += "元";
				}
				statusTv.setTextColor(context.getResources().getColor(R.color.text_black_1));
			}
			callBt.setEnabled(true);
		}
		statusTv.setText(status);

		if (entry.house != null) {

			// An empty image path clears the picture so the recycled row shows none.
			if (!TextUtils.isEmpty(entry.house.image)) {
				imageDv.setImageURI(Uri.parse(entry.house.image));
			} else {
				imageDv.setImageURI((Uri) null);
			}

			// price is shown in 万; zero or less shows "- -".
			if (entry.house.price > 0) {
				priceTv.setText(TextFormatter.formatDecimal(entry.house.price) + "万");
			} else {
				priceTv.setText("- -");
			}
			if (!TextUtils.isEmpty(entry.house.cellName)) {
				cellnameTv.setVisibility(View.VISIBLE);
				cellnameTv.setText(entry.house.cellName);
			} else {
				cellnameTv.setVisibility(View.GONE);
			}
			// Missing parts are skipped: 3 bedrooms with no area give "3室", and an empty builder
			// clears the text.
			StringBuilder houseInfo = new StringBuilder();
			if (entry.house.bedRoomCount > 0) {
				houseInfo.append(entry.house.bedRoomCount).append("室");
			}
			if (entry.house.area > 0) {
				houseInfo.append(TextFormatter.formatDecimal(entry.house.area)).append("平米");
			}
			houseInfoTv.setText(houseInfo.toString());


            // Only type 3 shows the icon, and every other value hides it again.
            if(entry.house != null && entry.house.type == 3){
                sourceTypeTv.setVisibility(View.VISIBLE);
            } else {
                sourceTypeTv.setVisibility(View.GONE);
            }
		} else {
			// Without a house every house view is reset to its empty state.
			imageDv.setImageURI((Uri) null);
			priceTv.setText("- -");
			cellnameTv.setVisibility(View.GONE);
			houseInfoTv.setText("");
			sourceTypeTv.setVisibility(View.GONE);
		}

		//点击拨打电话
		callBt.setOnClickListener(new CustomerCallClickListener(this, position));

		// 到房源详情
		houseInfoRl.setOnClickListener(new CustomerHouseClickListener(this, position));

		return view;
	}
}
