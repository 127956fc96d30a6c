/*
 * Places the fixed item_comment_title layout as a header row in a comment list; it holds no data
 * and binds nothing.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.view.View;

import com.meldaren.wanxiangyy.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class CommentTitleItem extends AbstractFlexibleItem<CommentTitleItem.RecommendTitleViewHolder> {

    public CommentTitleItem() {
    }

    @Override
    public CommentTitleItem.RecommendTitleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new RecommendTitleViewHolder(view, adapter);
    }

    /**
     * Nothing to bind; the header shows whatever the layout itself defines.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, RecommendTitleViewHolder holder, int position, List<Object> list) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_comment_title;
    }

    static class RecommendTitleViewHolder extends FlexibleViewHolder {

        public RecommendTitleViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }

    /**
     * Returns false for any argument, including the same instance.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }
}
