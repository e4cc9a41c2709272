/*
 * Keeps its own copy of the ad list and shows it through AdPagerAdapter inside a ViewPager. Auto
 * turning is one delayed MSG_NEXT on SlideTouchHandler: each delivery turns the page and posts the
 * next. scheduleNext always removes a pending message first, so at most one is queued. Turning
 * runs only while autoScroll is on and there are at least two ads, and every touch is passed to
 * SlideTouchListener from dispatchTouchEvent.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.db.TableAd;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner carousel: one picture per ad, swiped by hand or turned every few seconds while auto
 * scroll runs. A touch pauses the turning until it ends. Tapping a picture opens the ad's page.
 */
public class SlideView extends FrameLayout {

    private static final int MSG_NEXT = 0;
    /**
     * Milliseconds between turns, as sendEmptyMessageDelayed takes them.
     */
    private static final long INTERVAL = 4000;

    /** Turns to the next picture and schedules the following turn. */
    static class SlideTouchHandler extends Handler {
        final SlideView slideView;

        SlideTouchHandler(SlideView slideView) {
            this.slideView = slideView;
        }

        @Override
        public void handleMessage(Message msg) {
            slideView.showNext();
            // Posting again here keeps the cycle going; stopAutoScroll breaks it by clearing
            // autoScroll.
            slideView.scheduleNext();
        }
    }

    /**
     * A copy, so later changes to the caller's list reach the pager only through another setData.
     */
    private final List<TableAd> ads = new ArrayList<>();
    private final ViewPager pager;
    private final SlideTouchHandler handler = new SlideTouchHandler(this);
    private final SlideTouchListener touchListener = new SlideTouchListener(handler);
    private boolean autoScroll;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new AdPagerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** ads: the ads to show, in order; null shows none. */
    public void setData(List<TableAd> list) {
        ads.clear();
        if (list != null) {
            ads.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
        // Shown again with new ads; the caller hides it when there are too few.
        setVisibility(VISIBLE);
        // Restarts the countdown for the new list, or cancels it when fewer than two ads remain.
        scheduleNext();
    }

    public void startAutoScroll() {
        autoScroll = true;
        scheduleNext();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeMessages(MSG_NEXT);
    }

    void handleTouchStart() {
        // Only the pending turn is dropped; autoScroll stays on, so handleTouchEnd can resume.
        handler.removeMessages(MSG_NEXT);
    }

    void handleTouchEnd() {
        scheduleNext();
    }

    void scheduleNext() {
        handler.removeMessages(MSG_NEXT);
        if (autoScroll && ads.size() > 1) {
            handler.sendEmptyMessageDelayed(MSG_NEXT, INTERVAL);
        }
    }

    void showNext() {
        if (ads.size() > 1) {
            // Wraps from the last ad to the first; with 3 ads, position 2 goes to 0, scrolling
            // back across the pages.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % ads.size(), true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the listener, whichever child takes it.
        touchListener.onTouch(this, ev);
        // The listener's return value is not used, so it observes events without consuming them.
        return super.dispatchTouchEvent(ev);
    }

    class AdPagerAdapter extends PagerAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes notifyDataSetChanged destroy and recreate every page, so no stale picture
            // stays after setData.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(getContext());
            TableAd ad = ads.get(position);
            // Without an image address, the page stays blank but still opens the link.
            if (ad.getImageUrl() != null) {
                image.setImageURI(Uri.parse(ad.getImageUrl()));
            }
            // The ad rides on the view's tag so the one shared click listener knows which ad was
            // tapped.
            image.setTag(ad);
            image.setOnClickListener(this);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onClick(View v) {
            TableAd ad = (TableAd) v.getTag();
            // Ads without a link do nothing on tap.
            if (ad.getLinkUrl() == null || ad.getLinkUrl().length() == 0) {
                return;
            }
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra(WebViewActivity.KEY_URL, ad.getLinkUrl());
            intent.putExtra(WebViewActivity.KEY_TITLE, ad.getTitle());
            getContext().startActivity(intent);
        }
    }
}
