/*
 * Shows the fixed item_attention_none layout as a single row. It carries no data, so the holder
 * looks up no views and binding sets nothing.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.view.View;

import com.meldaren.wanxiangyy.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class AttentionNoneItem extends AbstractFlexibleItem<AttentionNoneItem.MostAttentionNoneItemViewHolder> {

    @Override
    public AttentionNoneItem.MostAttentionNoneItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MostAttentionNoneItemViewHolder(view, adapter);
    }

    /**
     * Empty on purpose: the layout's own content is all the row shows.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MostAttentionNoneItemViewHolder holder, int position, List<Object> list) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_attention_none;
    }

    static class MostAttentionNoneItemViewHolder extends FlexibleViewHolder {
        public MostAttentionNoneItemViewHolder(View itemView, FlexibleAdapter<IFlexible> adapter) {
            super(itemView, adapter);
        }
    }

    /**
     * Returns false for every argument, so no instance compares equal to another or even to
     * itself.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }
}
