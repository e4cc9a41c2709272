/*
 * Binds house summaries to list rows showing image, community name, room counts, area, district,
 * subscription count and price. Rows are recycled through a holder kept in the view tag. The set,
 * add and clear methods change the list without refreshing, so callers must call
 * notifyDataSetChanged afterwards.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseSummary;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter extends BaseAdapter {
    /**
     * After the second constructor this is the caller's own list, so later set, add and clear
     * calls change that list.
     */
    private ArrayList<HouseSummary> houses = new ArrayList<HouseSummary>();
    private Context context;

    public HouseListAdapter(Context context) {
        super();
        this.context = context;
    }

    public HouseListAdapter(Context context, ArrayList<HouseSummary> houses) {
        super();
        this.context = context;
        this.houses = houses;
    }

    /**
     * Clears before adding, so passing the very list already held leaves it empty.
     */
    public void setHouses(List<HouseSummary> houses) {
        this.houses.clear();
        this.houses.addAll(houses);
    }

    public void addHouses(List<HouseSummary> houses) {
        this.houses.addAll(houses);
    }

    public void clearHouses() {
        this.houses.clear();
    }

    public int getCount() {
        return houses.size();
    }

    @Override
    public Object getItem(int i) {
        return getHouse(i);
    }

    public HouseSummary getHouse(int i) {
        return houses.get(i);
    }

    public long getItemId(int i) {
        // Ids are row positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HouseViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_house_list, null);
            holder = new HouseViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HouseViewHolder) view.getTag();
        }
        HouseSummary houseSummary = houses.get(i);
        // An empty image string clears the image view.
        if (!TextUtils.isEmpty(houseSummary.image)) {
            holder.image.setImageURI(Uri.parse(houseSummary.image));
        } else {
            // The cast selects the Uri overload of setImageURI.
            holder.image.setImageURI((Uri) null);
        }
        // no status icon is set for any house status
        if (houseSummary.trueHouseStatus == 1 || houseSummary.trueHouseStatus == 2 || houseSummary.trueHouseStatus != 3) {
        }
        holder.cellName.setText(houseSummary.cellName);
        // The resource format takes the bedroom count first, then the living room count.
        holder.houseNum.setText(context.getResources().getString(R.string.item_house_list_room_num, houseSummary.bedRoomCount, houseSummary.livingRoomCount));
        holder.area.setText(context.getResources().getString(R.string.item_house_list_area, TextFormatter.formatDecimal(houseSummary.area)));
        holder.district.setText(houseSummary.sectionName + " " + houseSummary.blockName);
        holder.subscribe.setText(context.getResources().getString(R.string.item_house_list_subscribe, houseSummary.subscribeCount));
        // A price of zero or less shows the no-price label; otherwise the formatted price gets the
        // ten-thousand unit suffix.
        if (houseSummary.price > 0) {
            holder.price.setText(TextFormatter.formatDecimal(houseSummary.price) + "万");
        } else {
            holder.price.setText("暂无");
        }
        return view;
    }

    /**
     * Looks up every row view once at inflation so getView can bind without repeated findViewById
     * calls.
     */
    class HouseViewHolder {
        // 图片
        SimpleDraweeView image;
        // 状态图标
        ImageView status;
        // 小区名
        TextView cellName;
        // 房型
        TextView houseNum;
        // 面积
        TextView area;
        // 区域
        TextView district;
        // 关注量
        TextView subscribe;
        // 价格
        TextView price;

        public HouseViewHolder(View view) {
            super();
            image = (SimpleDraweeView) view.findViewById(R.id.item_house_list_image);
            status = (ImageView) view.findViewById(R.id.item_house_list_status);
            cellName = (TextView) view.findViewById(R.id.item_house_list_cellname);
            houseNum = (TextView) view.findViewById(R.id.item_house_list_housenum);
            area = (TextView) view.findViewById(R.id.item_house_list_area);
            district = (TextView) view.findViewById(R.id.item_house_list_district);
            subscribe = (TextView) view.findViewById(R.id.item_house_list_subscribe);
            price = (TextView) view.findViewById(R.id.item_house_list_price);
        }
    }
}
