/*
 * Header row for FlexibleAdapter that inflates the dialog_loading layout and binds nothing, so
 * each row shows that layout exactly as inflated. Its holder only passes the view and adapter on
 * to FlexibleViewHolder.
 */
package com.meldaren.wanxiangyy.test;

import android.view.View;

import com.meldaren.wanxiangyy.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class TestHeaderItem extends AbstractHeaderItem<TestHeaderItem.TestHeaderItemViewHolder> {

    @Override
    public TestHeaderItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new TestHeaderItemViewHolder(view, adapter);
    }

    /**
     * Left empty because the holder keeps no child views, so there is nothing to set when a row is
     * bound.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TestHeaderItemViewHolder holder, int position, List<Object> payloads) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    static class TestHeaderItemViewHolder extends FlexibleViewHolder {

        public TestHeaderItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
