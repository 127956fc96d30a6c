/*
 * Item decoration that turns a dp value into pixels once, then gives each item offsets based on
 * its layout manager. A grid spreads the gap over the cells of a row so columns stay equal in
 * width, and adds it above every row but the first. A linear list adds it before every item but
 * the first, on the axis it scrolls along.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given dp between items (no gap at the outer edges). Grids share the gap
 * evenly between columns and put it between rows; linear lists put it between neighbours in their
 * scroll direction.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerItemDecoration(Context context) {
        this(context, 10);
    }

    public DividerItemDecoration(Context context, int spaceDp) {
        // The dp value is rounded to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            int column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            int row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                // With 3 spans and a 30 px gap: column 0 gets left 0 and right 20, column 1 gets
                // 10 and 10, and column 2 gets 20 and 0. Every cell gives up 20 px, and each gap
                // between cells totals 30.
                outRect.left = column * space / spanCount;
                // Adding the item's span size makes a wide item take the right edge of the last
                // span it covers.
                outRect.right = space - (column + grid.getSpanSizeLookup().getSpanSize(position)) * space / spanCount;
                // Only rows after the first get a top gap, so the top edge stays flush.
                outRect.top = row > 0 ? space : 0;
            } else {
                outRect.top = column * space / spanCount;
                // The same split along the vertical axis, counting each item as one span.
                outRect.bottom = space - (column + 1) * space / spanCount;
                outRect.left = row > 0 ? space : 0;
            }
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            // Horizontal lists put the gap before every item but the first.
            outRect.left = position > 0 ? space : 0;
        } else {
            // Vertical lists, and any other layout manager, put the gap above every item but the
            // first.
            outRect.top = position > 0 ? space : 0;
        }
    }
}
