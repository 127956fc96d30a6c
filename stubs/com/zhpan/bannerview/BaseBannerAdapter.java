// Stand-in for BannerViewPager 3.1 (com.zhpan.bannerview), not served by any registry: says which
// layout a page inflates, makes its holder and binds a data item to it. BannerViewPager calls it.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    /** position is the index in the data list, pageSize the list's size. */
    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(View itemView, int viewType);

    public abstract int getLayoutId(int viewType);
}
