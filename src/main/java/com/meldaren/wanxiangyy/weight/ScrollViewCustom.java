/*
 * Detects the end of a horizontal scroll by sampling getScrollX every CHECK_DELAY ms after
 * startScrollerTask. While two samples differ, the task reposts itself. When two samples match, it
 * reports the stop and then which edge, if any, the view rests at. startScrollerTask removes any
 * pending check, so only one runs at a time, and detaching from the window cancels it.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that, after startScrollerTask (called on finger-up), polls until the fling
 * has stopped and then tells the listener it stopped and whether it rests at the left edge, the
 * right edge or in between.
 */
public class ScrollViewCustom extends HorizontalScrollView {
    /**
     * Milliseconds between samples, so a stop is reported at least 100 ms after the last movement.
     */
    private static final int CHECK_DELAY = 100;

    private int initialPosition;
    private OnScrollStopListner onScrollStopListner;
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newPosition = getScrollX();
            // A changed position means the view is still moving, so it becomes the new baseline
            // for the next check.
            if (initialPosition != newPosition) {
                initialPosition = newPosition;
                postDelayed(this, CHECK_DELAY);
                return;
            }
            // Without a listener the polling simply ends.
            if (onScrollStopListner == null) {
                return;
            }
            onScrollStopListner.onScrollStoped();
            View child = getChildAt(0);
            // The maximum scroll is the child width minus the width inside the padding. For
            // example, a 1000 px child in a 400 px view with 20 px padding per side gives 1000 −
            // 360 = 640. A narrower child, or no child, gives 0.
            int range = child == null ? 0 : Math.max(0, child.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
            // The left edge is checked first, so content that fits (range 0) is reported as
            // resting at the left edge.
            if (newPosition <= 0) {
                onScrollStopListner.onScrollToLeftEdge();
            } else if (newPosition >= range) {
                onScrollStopListner.onScrollToRightEdge();
            } else {
                onScrollStopListner.onScrollToMiddle();
            }
        }
    };

    public ScrollViewCustom(Context context) {
        super(context);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始检测滚动是否停止
     */
    public void startScrollerTask() {
        // The baseline is the position at the moment of the call; if nothing moves within 100 ms,
        // the first check already reports the stop.
        initialPosition = getScrollX();
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, CHECK_DELAY);
    }

    public void setOnScrollStopListner(OnScrollStopListner listner) {
        onScrollStopListner = listner;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollerTask);
        super.onDetachedFromWindow();
    }

    public interface OnScrollStopListner {
        void onScrollStoped();

        void onScrollToLeftEdge();

        void onScrollToRightEdge();

        void onScrollToMiddle();
    }
}
