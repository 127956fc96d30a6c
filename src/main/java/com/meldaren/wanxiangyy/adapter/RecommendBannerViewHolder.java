/*
 * Draws one recommend banner page: the title, the cover image, and a gradient over the top that is
 * chosen by the banner's link code.
 */
package com.meldaren.wanxiangyy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.zhpan.bannerview.BaseViewHolder;

public class RecommendBannerViewHolder extends BaseViewHolder<ResultBanner> {

    public RecommendBannerViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(ResultBanner data, int position, int pageSize) {

        // The views are looked up again on every bind rather than cached in fields.
        ImageView iv_cover = findView(R.id.banner_image);
        TextView tv_title = findView(R.id.tv_title);
        View view_top = findView(R.id.view_top);
        tv_title.setText(data.getTitle());
        ImageLoader.loadBannerImage(data.getPicUrl(), iv_cover);
        // Two fixed link codes each get their own gradient, and any other code falls back to
        // shape_gradient_banner3. The comparison is an exact string match.
        if(data.getLinkCode().equals("165543209782669312")){
            view_top.setBackgroundResource(R.drawable.shape_gradient_banner1);
        }else if(data.getLinkCode().equals("178573024033067008")){
            view_top.setBackgroundResource(R.drawable.shape_gradient_banner2);
        }else
            view_top.setBackgroundResource(R.drawable.shape_gradient_banner3);
    }
}
