/*
 * Feeds a list of image URL strings into a banner pager. The banner library inflates item_browsing
 * for every page through getLayoutId, wraps each view with createViewHolder, and then calls onBind
 * with that page's URL. The holder draws the page by loading the URL into the iv_pic view with
 * ImageLoader's GIF loader, so animated images play inside the page.
 */
package com.meldaren.wanxiangyy.discovery.adpter;

import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BrowsingBannerAdapter extends BaseBannerAdapter<String, BrowsingBannerAdapter.BrowsingViewHolder> {

    @Override
    protected void onBind(BrowsingViewHolder holder, String data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BrowsingViewHolder createViewHolder(View itemView, int viewType) {
        return new BrowsingViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_browsing;
    }

    public static class BrowsingViewHolder extends BaseViewHolder<String> {

        public BrowsingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(String data, int position, int pageSize) {
            SubsamplingScaleImageView showZoom = findView(R.id.iv_browsing);
            ImageView ivPic = findView(R.id.iv_pic);
            // Only the iv_pic view receives the image; the zoomable view looked up on the line
            // above is not given any data here.
            ImageLoader.loadGifImage(data, ivPic);
        }
    }
}
