/*
 * Builds its three children in code, stacked and centred: an ImageView and two TextViews. Callers
 * fill them through the setters. The second line starts gone and appears only when
 * setNoDataSecondTitle gives it text or its visibility is set directly.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-state view shown over a list: an icon above a title and a second title line.
 */
public class NoDataVie extends LinearLayout {

    private ImageView icon;
    private TextView title;
    private TextView secondTitle;

    public NoDataVie(Context context) {
        this(context, null);
    }

    public NoDataVie(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Opaque, so that the list it is laid over does not show through.
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        icon = new ImageView(context);
        addView(icon);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        // Text sizes are in sp, the unit setTextSize(float) uses.
        title.setTextSize(15);
        title.setGravity(Gravity.CENTER);
        // A 12dp gap between icon and title, converted with the screen density; at density 3 this
        // is 36 pixels, and the cast drops any fraction.
        title.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        addView(title);
        secondTitle = new TextView(context);
        secondTitle.setTextColor(Color.parseColor("#999999"));
        secondTitle.setTextSize(13);
        secondTitle.setGravity(Gravity.CENTER);
        secondTitle.setVisibility(GONE);
        addView(secondTitle);
    }

    public void setNoDataIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setNoDataTitle(String text) {
        title.setText(text);
    }

    /** Sets the second line and shows it. */
    public void setNoDataSecondTitle(String text) {
        secondTitle.setText(text);
        secondTitle.setVisibility(VISIBLE);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; unlike setNoDataSecondTitle, it leaves the text
     * unchanged.
     */
    public void setNoDataSecondTitleVisiable(int visibility) {
        secondTitle.setVisibility(visibility);
    }
}
