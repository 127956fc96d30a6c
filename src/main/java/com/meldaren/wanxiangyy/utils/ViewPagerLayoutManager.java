/*
 * Makes a linear RecyclerView layout behave as a pager that settles on one item per fling and
 * reports page events to an OnViewPagerListener. The snap helper and a child-detach listener are
 * attached when the RecyclerView attaches and removed when it detaches. The scroll overrides
 * record the sign of the latest delta in drift, which the detach listener reads to tell the
 * direction of a release. Layout completion reports the first page once per fill, and the scroll
 * turning idle reports the page the snap helper settled on.
 */
package com.meldaren.wanxiangyy.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose items are full-screen pages: a PagerSnapHelper snaps each fling to
 * one page, and an {@link OnViewPagerListener} hears when the first page is ready, when a page
 * is selected and when a page leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    /**
     * The same helper both snaps flings and, in onScrollStateChanged, finds which child is the
     * settled page.
     */
    private final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /**
     * Last scroll delta: positive towards later pages.
     */
    private int drift;
    /**
     * Guards onInitComplete so it fires once per fill; it stays false while no listener is set, so
     * a listener set later is still told on the next layout.
     */
    private boolean initNotified;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Paired with attachToRecyclerView(null) in onDetachedFromWindow, so the helper is bound
        // to this RecyclerView only while both are on screen.
        pagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener);
        pagerSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (state.getItemCount() == 0) {
            // Emptied (e.g. refreshed): the next fill reports onInitComplete again.
            initNotified = false;
        } else if (!initNotified && getChildCount() > 0 && onViewPagerListener != null) {
            // Set before the callback, so a layout the listener triggers from inside
            // onInitComplete does not report a second time.
            initNotified = true;
            onViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            // Null when there are no children, and then nothing is reported.
            View snapView = pagerSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // Fires on every change to idle, so a drag that settles back on the same page
                // reports that position again; with 10 items only position 9 gives isBottom true.
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the latest step is kept, so a release is judged by the last scroll step before the
        // page detached.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (onViewPagerListener != null) {
                        // drift is 0 before any scroll, and a 0 counts as moving forward, so such
                        // a release reports isNext true.
                        onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };
}
