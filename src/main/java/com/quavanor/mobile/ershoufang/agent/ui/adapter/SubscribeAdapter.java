/*
 * Renders owner viewing-appointment rows: owner name, visit time, status tip, building and room
 * numbers, call button state, the owner's star rating and the house summary. Taps on the call
 * button and on the house area are posted to the handler given at construction. The handler tells
 * them apart by the view id in the message and finds the row through arg1. Because rows are
 * recycled, each field is either written or hidden on every bind.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.SubscribeInfo;
import com.quavanor.mobile.ershoufang.agent.ui.widget.ViewFinder;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.util.DateUtils;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

import java.util.List;

public class SubscribeAdapter extends ListBaseAdapter<SubscribeInfo> {

    /**
     * Receives the call and house tap messages; the adapter only posts to it.
     */
    Handler handler;

    public SubscribeAdapter(Context context, List<SubscribeInfo> items, Handler handler) {
        super(context, items);
        this.handler = handler;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_owner_subscribe, null);
        }

        TextView ownerName = ViewFinder.findCachedView(view, R.id.item_subscribe_name_tv);
        TextView remindTv = ViewFinder.findCachedView(view, R.id.item_subscribe_status_tip_tv);
        TextView timeTv = ViewFinder.findCachedView(view, R.id.item_subscribe_time_tv);
        TextView building = ViewFinder.findCachedView(view, R.id.item_subscribe_loudong_tv);
        TextView room = ViewFinder.findCachedView(view, R.id.item_subscribe_fanghao_tv);
        LinearLayout callLayout = ViewFinder.findCachedView(view, R.id.owner_item_subscribe_call_bt_ll);
        TextView call = ViewFinder.findCachedView(view, R.id.item_subscribe_call_bt);
        SimpleDraweeView houseImage = ViewFinder.findCachedView(view, R.id.item_subscribe_image_dv);
        TextView price = ViewFinder.findCachedView(view, R.id.item_subscribe_price_tv);
        TextView houseName = ViewFinder.findCachedView(view, R.id.item_subscribe_cellname_tv);
        TextView houseInfo = ViewFinder.findCachedView(view, R.id.item_subscribe_house_info_tv);
        LinearLayout evaluationLayout = ViewFinder.findCachedView(view, R.id.owner_subscribe_evaluation_ll);
        LinearLayout evaluationContent = ViewFinder.findCachedView(view, R.id.owner_subscribe_evaluation_small_ll);
        TextView evaluationTime = ViewFinder.findCachedView(view, R.id.owner_subscribe_evaluation_time_tv);
        TextView evaluationContentTv = ViewFinder.findCachedView(view, R.id.owner_subscribe_evaluation_content_tv);
        RelativeLayout houseLayout = ViewFinder.findCachedView(view, R.id.owner_item_subscribe_house_rl);

        // New listeners are attached on each bind so a recycled row reports its current position,
        // not the one it was first created for.
        call.setOnClickListener(new SubscribeCallClickListener(this, i));
        houseLayout.setOnClickListener(new HouseClickListener(this, i));

        SubscribeInfo subscribeInfo = items2.get(i);
        ownerName.setText("业主：" + TextFormatter.formatOwnerName(subscribeInfo.owner.name, subscribeInfo.owner.gender));

        // A non-positive time shows the "none" text; withCust equal to 1 appends a suffix marking
        // a visit that brings a customer.
        if (subscribeInfo.subscribeTime > 0) {
            String tip = "";
            if (subscribeInfo.withCust == 1) {
                tip = "(带客看)";
            }
            timeTv.setText(TextFormatter.formatVisitTime(subscribeInfo.subscribeTime) + tip);
        } else {
            timeTv.setText("暂无");
        }

        // Status 2 is treated as owner-agreed, 3 as refused and any other value as pending; only
        // the agreed state shows the real building and room numbers.
        if (subscribeInfo.subscribeState == 2) {
            // 业主同意看房，显示楼栋房号
            if (subscribeInfo.ownerComment == null) {
                remindTv.setVisibility(View.VISIBLE);
                remindTv.setText("业主已同意看房，马上联系业主吧");
                remindTv.setTextColor(Color.rgb(62, 188, 19));
            } else {
                remindTv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(subscribeInfo.house.buildingNum)) {
                building.setText("楼栋：" + subscribeInfo.house.buildingNum);
            } else {
                building.setText("楼栋：- -");
            }

            if (!TextUtils.isEmpty(subscribeInfo.house.roomNum)) {
                room.setText("房号：" + subscribeInfo.house.roomNum);
            } else {
                room.setText("房号：- -");
            }
            // Enabling the call button also restores full opacity on its container, while the
            // disabled states use half opacity.
            call.setClickable(true);
            callLayout.setAlpha(1.0f);
        } else if (subscribeInfo.subscribeState == 3) {
            // 拒绝看房
            remindTv.setVisibility(View.VISIBLE);
            remindTv.setText("业主拒绝看房");
            remindTv.setTextColor(Color.rgb(255, 65, 0));
            building.setText("楼栋：- -");
            room.setText("房号：- -");
            call.setClickable(false);
            callLayout.setAlpha(0.5f);
        } else {
            // 未处理
            remindTv.setVisibility(View.VISIBLE);
            remindTv.setText("业主同意后将显示房源楼栋信息");
            remindTv.setTextColor(Color.rgb(245, 166, 35));
            building.setText("楼栋：- -");
            room.setText("房号：- -");

            // A pending appointment still allows calling when it brings a customer and the house's
            // autoPass is 0; for example, withCust 1 with autoPass 1 leaves the button disabled.
            if (subscribeInfo.withCust == 1 && subscribeInfo.house.autoPass == 0) {
                call.setClickable(true);
                callLayout.setAlpha(1.0f);
            } else {
                call.setClickable(false);
                callLayout.setAlpha(0.5f);
            }
        }

        // 业主评价
        if (subscribeInfo.ownerComment != null) {
            evaluationLayout.setVisibility(View.VISIBLE);
            renderStars(evaluationContent, subscribeInfo.ownerComment.getStar());
            evaluationTime.setText(DateUtils.formatMillis(subscribeInfo.ownerComment.getCreateTime(),
                    "yyyy-MM-dd"));
            evaluationContentTv.setText(subscribeInfo.ownerComment.getComment());
        } else {
            evaluationLayout.setVisibility(View.GONE);
        }

        // The house fields below are set from the house, or cleared when it is null, so a recycled
        // row keeps none of its earlier values.
        if (subscribeInfo.house != null) {
            // An empty image URL clears whatever image the view already held.
            if (!TextUtils.isEmpty(subscribeInfo.house.image)) {
                houseImage.setImageURI(Uri.parse(subscribeInfo.house.image));
            } else {
                houseImage.setImageURI((Uri) null);
            }

            // Prices above zero are formatted and given the 万 unit; zero or negative prices show
            // the "none" text.
            if (subscribeInfo.house.price > 0) {
                price.setText(TextFormatter.formatDecimal(subscribeInfo.house.price) + "万");
            } else {
                price.setText("暂无");
            }

            if (!TextUtils.isEmpty(subscribeInfo.house.cellName)) {
                houseName.setVisibility(View.VISIBLE);
                houseName.setText(subscribeInfo.house.cellName);
            } else {
                houseName.setVisibility(View.GONE);
            }

            // The summary joins the bedroom count and the area with no separator, leaving out any
            // part that is not positive; when both are missing, the text is empty.
            StringBuilder houseInfoBuilder = new StringBuilder();
            if (subscribeInfo.house.bedRoomCount > 0) {
                houseInfoBuilder.append(subscribeInfo.house.bedRoomCount).append("室");
            }

            if (subscribeInfo.house.area > 0) {
                houseInfoBuilder.append(TextFormatter.formatDecimal(subscribeInfo.house.area))
                        .append("平米");
            }
            houseInfo.setText(houseInfoBuilder.toString());
        } else {
            houseImage.setImageURI((Uri) null);
            price.setText("暂无");
            houseName.setVisibility(View.GONE);
            houseInfo.setText("");
        }
        return view;
    }

    /**
     * Rebuilds the rating as five star images, clearing the old ones first so a recycled row does
     * not accumulate stars. The first count stars are filled, black when count is at most 2 and
     * yellow otherwise, and the rest are white. For example, count 2 gives two black and three
     * white, and count 4 gives four yellow and one white. Counts above 5 fill all five, and zero
     * or negative counts fill none.
     */
    private void renderStars(LinearLayout layout, int count) {
        layout.removeAllViews();
        ImageView imageView;
        for (int i = 0; i < 5; i++) {
            imageView = new ImageView(context);
            if (i < count) {
                if (count <= 2) {
                    imageView.setImageResource(R.mipmap.evaluatetion_black);
                } else {
                    imageView.setImageResource(R.mipmap.evaluatetion_yellow);
                }
            } else {
                imageView.setImageResource(R.mipmap.evaluatetion_white);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each star sits 3 dp from its left neighbour, and the first sits 3 dp from the
            // layout's edge.
            layoutParams.leftMargin = CommonUtils.dpToPx(context, 3.0f);
            layout.addView(imageView, layoutParams);
        }
    }
}
