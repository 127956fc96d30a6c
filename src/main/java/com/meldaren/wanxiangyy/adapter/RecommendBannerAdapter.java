/*
 * Connects the zhpan banner view to the recommend banner layout. Each page gets a
 * RecommendBannerViewHolder, and all drawing is left to that holder.
 */
package com.meldaren.wanxiangyy.adapter;

import android.view.View;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.zhpan.bannerview.BaseBannerAdapter;

public class RecommendBannerAdapter extends BaseBannerAdapter<ResultBanner, RecommendBannerViewHolder> {
    @Override
    protected void onBind(RecommendBannerViewHolder holder, ResultBanner data, int position, int pageSize) {
        // Passes the page's data, position and page size straight to the holder.
        holder.bindData(data,position,pageSize);
    }

    @Override
    public RecommendBannerViewHolder createViewHolder(View view, int viewType) {
        return new RecommendBannerViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_recommend;
    }
}
