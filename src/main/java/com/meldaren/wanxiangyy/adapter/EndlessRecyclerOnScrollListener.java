/*
 * Calls onLoadMore when a horizontal scroll comes to rest with the last item fully in view.
 * onScrolled records the direction of the latest movement, and onScrollStateChanged checks it once
 * the list turns idle.
 */
package com.meldaren.wanxiangyy.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True when the latest dx was positive; vertical-only scrolling gives dx 0, so the flag stays
     * false.
     */
    private boolean isSlidingToLeft = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //获取最后一个完全显示的itemPosition
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The cast requires a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        int lastVisibleItemPosition = lm.findLastCompletelyVisibleItemPosition();
        int totalItemCount = lm.getItemCount();
        // Example: with 20 items, position 19 fully visible, a last dx of 12 and the idle state, a
        // load is triggered.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition == (totalItemCount - 1)) && isSlidingToLeft) {
            //加载更多
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isSlidingToLeft = dx > 0;
    }

    public abstract void onLoadMore();
}
