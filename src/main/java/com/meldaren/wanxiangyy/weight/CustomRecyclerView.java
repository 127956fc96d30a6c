/*
 * Settles who owns a drag inside a nested scroll. On touch down it claims the gesture from the
 * parent. On each move it compares total horizontal and vertical travel and keeps or releases the
 * claim. When the gesture ends it gives the claim back. The RecyclerView's own handling still runs
 * on every event afterwards.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal RecyclerView for use inside a vertical list: it keeps a sideways drag for itself and
 * hands a mostly vertical drag back to the parent.
 */
public class CustomRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocking the parent at once makes sure the first move events reach this list,
                // before the parent could take over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Travel is measured from the down point, not the previous move: 30 px across and
                // 10 px down keeps the claim, while 10 across and 30 down lets the parent
                // intercept. A tie counts as horizontal.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the claim so the parent's next gesture is not blocked.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
