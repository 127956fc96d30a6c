/*
 * Supplies movie entries to a banner carousel from the com.youth.banner library. It inflates one
 * image page per entry and loads that movie's picture into the page's cover view.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CatFilmBannerAdapter extends BannerAdapter<ResultCatMovie, ImageHolder> {
    private Context context;

    public CatFilmBannerAdapter(Context context, List<ResultCatMovie> mDatas) {
        super(mDatas);
        this.context = context;
    }

    //创建Holder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; attachToRoot false leaves attaching the page to the
        // banner.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_film_banner, parent, false);
        return new ImageHolder(view);
    }

    //绑定
    @Override
    public void onBindView(ImageHolder holder, ResultCatMovie movie, int position, int size) {
        // Logs the picture URL at error level on every bind, then loads the same value into the
        // cover.
        Log.e("movieFilmPic", movie.getMoviePic());
        ImageLoader.loadImage9_16(movie.getMoviePic(), holder.iv_cover);
    }
}
