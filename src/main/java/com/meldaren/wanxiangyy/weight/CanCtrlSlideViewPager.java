/*
 * ViewPager whose swiping can be switched off at runtime through setCanSlide. While it is off,
 * each dispatched event asks ancestors not to intercept, and onTouchEvent reports the event as
 * unhandled without letting ViewPager page.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanCtrlSlideViewPager extends ViewPager {

    boolean isCanSlide = true;

    public CanCtrlSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanCtrlSlideViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isCanSlide) {
            requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits so ViewPager's own touch handling is skipped entirely while sliding is
        // disabled.
        return isCanSlide && super.onTouchEvent(ev);
    }

    public void setCanSlide(boolean isCanSlide) {
        this.isCanSlide = isCanSlide;
    }

    public boolean isCanSlide() {
        return isCanSlide;
    }
}
