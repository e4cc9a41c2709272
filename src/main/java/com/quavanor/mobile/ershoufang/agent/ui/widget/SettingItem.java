/*
 * Lays out three TextViews in one row. The title has zero width and weight 1, so it takes all free
 * space and pushes the status and the " >" arrow to the right edge. The title comes from the
 * settingTitle attribute at inflation and can be replaced later; the status stays empty until
 * setItemSettingStatus.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * A settings row: its title (XML attribute settingTitle) on the left, a status text and an arrow
 * on the right.
 */
public class SettingItem extends LinearLayout {

    private TextView titleView;
    private TextView statusView;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 16dp side padding in pixels; at density 1.5 it is 24.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(16);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        statusView = new TextView(context);
        statusView.setTextColor(Color.parseColor("#999999"));
        statusView.setTextSize(14);
        addView(statusView);
        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.parseColor("#999999"));
        addView(arrow);
        // With null attrs, as from the one-argument constructor, no attribute is found and the
        // title gets null, which TextView shows as empty text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        titleView.setText(a.getString(R.styleable.SettingItem_settingTitle));
        // TypedArray must be recycled once read.
        a.recycle();
    }

    public void setItemSettingTitle(String title) {
        titleView.setText(title);
    }

    public void setItemSettingStatus(String status) {
        statusView.setText(status);
    }

    /** color: a colour value, not a resource id. */
    public void setStatusTextColor(int color) {
        statusView.setTextColor(color);
    }
}
