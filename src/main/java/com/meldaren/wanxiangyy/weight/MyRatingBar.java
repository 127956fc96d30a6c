/*
 * AppCompatRatingBar whose getStarRating and setStarRating pass straight through to getRating and
 * setRating, so the value is always a star count, fractional when the bar's step size allows it.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating bar that reports and takes its value as a star count.
 */
public class MyRatingBar extends AppCompatRatingBar {

    public MyRatingBar(Context context) {
        super(context);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前选中的星数
     */
    public float getStarRating() {
        return getRating();
    }

    /**
     * Values beyond the star count or off the step are handled by setRating itself.
     */
    public void setStarRating(float starRating) {
        setRating(starRating);
    }
}
