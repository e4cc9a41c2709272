/*
 * Builds a full-size overlay holding a panel made of the inflated menu, which takes the spare
 * width, and a shadow strip at its right. The panel's right margin leaves part of the content
 * uncovered. The overlay itself listens for clicks, while the clickable panel keeps taps on the
 * menu from reaching it. showMenu makes the overlay visible and animates the panel to x 0.
 * showContent animates it one screen width to the left and posts this Runnable to hide the overlay
 * once the animation ends. Several setters accept settings but change nothing.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quavanor.mobile.ershoufang.agent.ui.widget.SlideView;

/**
 * A left drawer laid over the activity: the menu slides in from the left edge, leaving the behind
 * offset of the content uncovered; a tap on that strip closes it. The menu opens and closes only
 * in code (showMenu, showContent, toggle).
 */
public class SlidingMenu extends FrameLayout implements View.OnClickListener, Runnable {

    /**
     * Animation length in milliseconds, and also the delay before run hides the overlay.
     */
    private static final long DURATION = 250;

    /** Called each time the menu opens. */
    public interface OnMenuClickListener {
        void onMenuSelected();
    }

    private final LinearLayout panel;
    private final View shadow;
    private View menu;
    private int behindOffset;
    private int shadowWidth;
    private boolean fadeEnabled;
    /**
     * True from showMenu until showContent; the visibility lags behind it by the animation.
     */
    private boolean showing;
    private OnMenuClickListener openedListener;

    public SlidingMenu(Context context) {
        super(context);
        panel = new LinearLayout(context);
        // A clickable panel consumes its own taps, so only taps outside it reach onClick and close
        // the menu.
        panel.setClickable(true);
        shadow = new View(context);
        // Width 0 until setShadowWidthRes gives the real one.
        panel.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts one screen width to the left, so the first showMenu slides it in.
        panel.setTranslationX(-getResources().getDisplayMetrics().widthPixels);
        setOnClickListener(this);
        // Hidden until opened, so a closed drawer takes no touches.
        setVisibility(GONE);
    }

    /** slideStyle 0 covers the whole window, 1 the activity's content view. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = (ViewGroup) (slideStyle == 0 ? activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content));
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        if (menu != null) {
            panel.removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, panel, false);
        // Index 0 places the menu before, and so left of, the shadow. Width 0 with weight 1 gives
        // it all the width the shadow leaves.
        panel.addView(menu, 0, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public View getMenu() {
        return menu;
    }

    public void setBehindOffsetRes(int dimenRes) {
        behindOffset = getResources().getDimensionPixelSize(dimenRes);
        // updatePanelWidth reads both current values, so the offset and shadow width can be set in
        // either order.
        updatePanelWidth();
    }

    public void setShadowWidthRes(int dimenRes) {
        shadowWidth = getResources().getDimensionPixelSize(dimenRes);
        // The params are changed in place; the requestLayout in updatePanelWidth applies them.
        shadow.getLayoutParams().width = shadowWidth;
        updatePanelWidth();
    }

    public void setShadowDrawable(int drawableRes) {
        shadow.setBackgroundResource(drawableRes);
    }

    /** Fades the menu in and out as it slides. */
    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
        // While closed, the panel turns transparent at once so the first opening fades in; an open
        // panel stays opaque.
        panel.setAlpha(enabled && !showing ? 0 : 1);
    }

    public void setOnOpenedListener(OnMenuClickListener listener) {
        openedListener = listener;
    }

    /** 0 is the left drawer, the only mode drawn. */
    public void setMode(int mode) {
    }

    /** The menu has no swipe to open it (the caller turns touch off), so touch modes change nothing. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    /** No selector drawable is ever given, so there is no selector to draw. */
    public void setSelectorEnabled(boolean enabled) {
    }

    /** With no swipe, the carousel's swipes need no guarding from the menu. */
    public void attachSlideView(SlideView slideView) {
    }

    /** Takes the carousel off the screen when there is too little to show. */
    public void hideSlideView(SlideView slideView) {
        slideView.setVisibility(GONE);
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void showMenu() {
        // A second call while open does nothing, so the listener fires once per opening.
        if (showing) {
            return;
        }
        showing = true;
        setVisibility(VISIBLE);
        panel.animate().translationX(0).alpha(1).setDuration(DURATION);
        if (openedListener != null) {
            // Fires as the animation starts, not when it ends.
            openedListener.onMenuSelected();
        }
    }

    public void showContent() {
        showing = false;
        panel.animate().translationX(-getResources().getDisplayMetrics().widthPixels).alpha(fadeEnabled ? 0 : 1).setDuration(DURATION);
        // If showMenu runs again within the delay, run sees showing true and leaves the overlay
        // visible.
        postDelayed(this, DURATION);
    }

    public void toggle() {
        if (showing) {
            showContent();
        } else {
            showMenu();
        }
    }

    @Override
    public void onClick(View v) {
        showContent();
    }

    /** Once closed, the drawer is gone, so every touch reaches the content. */
    @Override
    public void run() {
        if (!showing) {
            setVisibility(GONE);
        }
    }

    private void updatePanelWidth() {
        ((LayoutParams) panel.getLayoutParams()).rightMargin = behindOffset - shadowWidth;
        panel.requestLayout();
    }
}
