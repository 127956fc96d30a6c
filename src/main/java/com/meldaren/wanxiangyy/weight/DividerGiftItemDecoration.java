/*
 * Item decoration for a grid. getItemOffsets reserves a strip of lineWidth to the right of and
 * below each cell, and onDraw fills the same strips with a translucent grey. Both use the same
 * last-column and last-row tests, so space is reserved exactly where lines are drawn. Row and
 * column are computed from the adapter position and the span count alone.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin grid lines between the cells of the gift grid: a line right of every cell but the last in
 * its row and below every cell but those in the last row.
 */
public class DividerGiftItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LINE_COLOR = 0x33999999;
    private final int lineWidth;
    private final Paint paint = new Paint();

    public DividerGiftItemDecoration(Context context) {
        // This is half a dp but at least one pixel: density 3 gives 1.5, truncated to 1, and
        // density 1 gives 0, raised to 1.
        lineWidth = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        paint.setColor(LINE_COLOR);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Items being removed can report NO_POSITION and are skipped above, so they get no
        // offsets.
        outRect.right = isLastColumn(parent, position) ? 0 : lineWidth;
        outRect.bottom = isLastRow(parent, position) ? 0 : lineWidth;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(parent, position)) {
                // The vertical line runs lineWidth past the cell's bottom so it fills the corner
                // where it crosses the horizontal line below.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineWidth, child.getBottom() + lineWidth, paint);
            }
            if (!isLastRow(parent, position)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + lineWidth, paint);
            }
        }
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a grid counts as one column, so every item is in the last
        // column and gets no right-hand line.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(RecyclerView parent, int position) {
        // With 4 spans, position 3 gives 4 % 4 == 0 and is last in its row. This assumes every
        // item takes one span.
        return (position + 1) % spanCount(parent) == 0;
    }

    private boolean isLastRow(RecyclerView parent, int position) {
        int spanCount = spanCount(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 10 items and 4 spans, the last row index is 9 / 4 = 2, so positions 8 and 9 (8 / 4
        // = 2) get no bottom line.
        return position / spanCount == (count - 1) / spanCount;
    }
}
