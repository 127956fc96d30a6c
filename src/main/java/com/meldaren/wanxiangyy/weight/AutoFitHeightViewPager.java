package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the content of the shown page. Each page registers its root view
 * with setViewPosition; the pager measures the current page's view and takes its height, so
 * pages of different lengths can sit inside a scrolling parent.
 */
public class AutoFitHeightViewPager extends ViewPager {
    private final SparseArray<View> views = new SparseArray<>();
    private int current;

    public AutoFitHeightViewPager(Context context) {
        this(context, null);
    }

    public AutoFitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Also follows swipes on its own, for screens that never call updateHeight.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHeight(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(current);
        if (view != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            view.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 切换到某一页后按该页内容重新计算高度
     */
    public void updateHeight(int position) {
        current = position;
        requestLayout();
    }

    /**
     * 记录每一页的根布局，用于测量该页高度
     */
    public void setViewPosition(View view, int position) {
        views.put(position, view);
        if (position == current) {
            requestLayout();
        }
    }
}
