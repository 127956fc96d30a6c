/*
 * Feeds the youth banner with one page per ResultCatMovie. Each page inflates item_film_banner and
 * loads the movie's picture into the holder's cover image through ImageLoader.loadImage9_16.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FilmBannerAdapter extends BannerAdapter<ResultCatMovie, ImageHolder> {

    private Context context;

    public FilmBannerAdapter(Context context, List<ResultCatMovie> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, attaching to the parent
        // only for layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_banner, parent, false);
        return new ImageHolder(itemView);
    }

    @Override
    public void onBindView(ImageHolder holder, ResultCatMovie data, int position, int size) {
        ImageLoader.loadImage9_16(data.getMoviePic(),holder.iv_cover);
    }
}
