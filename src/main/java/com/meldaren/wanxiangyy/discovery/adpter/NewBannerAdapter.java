/*
 * Builds banner pages from image URL strings, inflating item_banner_new for each page and passing
 * the URL, position and page size on to NewBannerViewHolder.
 */
package com.meldaren.wanxiangyy.discovery.adpter;

import android.view.View;

import com.meldaren.wanxiangyy.R;
import com.zhpan.bannerview.BaseBannerAdapter;

public class NewBannerAdapter extends BaseBannerAdapter<String, NewBannerViewHolder> {
    @Override
    protected void onBind(NewBannerViewHolder holder, String data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public NewBannerViewHolder createViewHolder(View itemView, int viewType) {
        return new NewBannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_new;
    }
}
