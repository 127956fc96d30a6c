/*
 * Loads one banner page's image into banner_image. URLs ending in "gif" go through
 * ImageLoader.loadGifImage, and all others are loaded by Glide.
 */
package com.meldaren.wanxiangyy.discovery.adpter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.zhpan.bannerview.BaseViewHolder;

public class NewBannerViewHolder extends BaseViewHolder<String> {

    public NewBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(String data, int position, int pageSize) {
        ImageView viewById = findView(R.id.banner_image);
        // The check is case-sensitive, so a URL ending in "GIF" goes to Glide.
        if (data.endsWith("gif")){
            ImageLoader.loadGifImage(data,viewById);
        }else {
            Glide.with(viewById.getContext())
                    .load(data)
                    .into(viewById);
        }
    }
}
