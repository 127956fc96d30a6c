/*
 * Item decoration that spaces fixed-width grid items so the gaps at both screen edges and between
 * columns come out equal. It takes the screen width once at construction and keeps a growing list
 * of right offsets, which it reads back when placing later columns.
 */
package com.meldaren.wanxiangyy.publish.main;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.publish.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Right offsets appended on every offset call and read by list position when computing the
     * next column's left offset.
     */
    private List<Integer> spanRightList;
    private int spanCount;
    private int screenWidth;
    private int itemWidth;

    public GridSpacingItemDecoration(Context context, int spanCount,int itemWidth) {
        this.spanCount = spanCount;
        this.itemWidth = itemWidth;
        screenWidth = ScreenUtils.getScreenWidth(context);
        spanRightList = new ArrayList<>();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        int left = 0;
        int right = 0;
        // If the items fill or overflow the screen width, no offsets are set.
        if (screenWidth - spanCount * itemWidth <= 0) {
            return;
        }
        //m 为剩余宽度平分成 spanCount + 1 份后每个间隔的宽度
        int m = (screenWidth - itemWidth * spanCount) / (spanCount + 1);
        //n 为每行平均分成 spanCount 份后每份的宽度
        int n = screenWidth / spanCount;

        // Column index within the row. Example: screen 1080, 4 spans, item 200 gives m=56 and
        // n=270. Column 0 gets left 56 and right 14. Column 1 gets left 56-14=42 and right 28.
        // Column 2 gets left 28 and right 42. Column 3 gets left 14 and right 56. Every gap is 56.
        int index = position % spanCount;
        if (index == 0) {
            //左边
            left = m;
            right = n - itemWidth - left;
            spanRightList.add(right);
        } else if (index == spanCount - 1) {
            //右边
            left = m - spanRightList.get(index - 1);
            right = n - itemWidth - left;
            spanRightList.add(right);
        } else {
            //中间
            left = m - spanRightList.get(index - 1);
            right = n - itemWidth - left;
            spanRightList.add(right);
        }
        outRect.left = left;
        outRect.right = right;
    }
}
