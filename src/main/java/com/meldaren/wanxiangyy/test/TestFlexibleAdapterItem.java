/*
 * Describes one plain row for FlexibleAdapter. The adapter inflates item_tab from getLayoutRes,
 * asks the item to wrap that view in a holder, and then binds it by writing a fixed text into the
 * title TextView.
 */
package com.meldaren.wanxiangyy.test;

import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class TestFlexibleAdapterItem extends AbstractFlexibleItem<TestFlexibleAdapterItem.TestFlexibleAdapterViewHolder> {

    @Override
    public TestFlexibleAdapterViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new TestFlexibleAdapterViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TestFlexibleAdapterViewHolder holder, int position, List<Object> payloads) {
        // Position and payloads are ignored, so every row of this type shows the same text, and a
        // partial update rebinds the whole row.
        holder.tv_tab_title.setText("我是好人啊");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tab;
    }

    /**
     * Identity equality keeps each instance distinct even though all of them carry the same
     * content, so the adapter can tell the rows apart.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    static class TestFlexibleAdapterViewHolder extends FlexibleViewHolder {
        private TextView tv_tab_title;

        public TestFlexibleAdapterViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The view is looked up once per holder, and bindViewHolder reuses this cached
            // reference on every rebind.
            tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
        }
    }
}
