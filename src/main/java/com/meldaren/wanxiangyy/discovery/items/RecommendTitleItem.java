/*
 * Shows a section title row using item_recommend, with an optional text that replaces the layout's
 * own text when it is non-empty.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class RecommendTitleItem extends AbstractFlexibleItem<RecommendTitleItem.RecommendTitleViewHolder> {

    /**
     * Null when the item is built with the no-argument constructor.
     */
    private String title;

    public RecommendTitleItem() {
    }

    public RecommendTitleItem(String title) {
        this.title = title;
    }

    @Override
    public RecommendTitleItem.RecommendTitleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new RecommendTitleViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, RecommendTitleViewHolder holder, int position, List<Object> list) {
        // A null or empty title leaves the TextView's current text as it is; for a fresh holder,
        // that is the layout's text.
        if (!TextUtils.isEmpty(title)) {
            holder.tv.setText(title);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recommend;
    }

    static class RecommendTitleViewHolder extends FlexibleViewHolder {
        TextView tv;

        public RecommendTitleViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tv = view.findViewById(R.id.tv);
        }
    }

    /**
     * Returns false for every argument, itself included.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }
}
