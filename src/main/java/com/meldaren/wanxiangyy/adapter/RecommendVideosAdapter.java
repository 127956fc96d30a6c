/*
 * Shows recommended posts as cells with a cover and a title, and routes a tap on the cover either
 * to login or to one of three detail screens. onCreateViewHolder inflates each cell and ViewHolder
 * caches its three child views. onBindViewHolder picks the title and cover source from the item
 * and attaches the click handler, reading the caller's list on every bind.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class RecommendVideosAdapter extends RecyclerView.Adapter<RecommendVideosAdapter.ViewHolder> {

    private Context context;
    private List<ResultRecommend.UgcDynamic> items;

    public RecommendVideosAdapter(Context context, List<ResultRecommend.UgcDynamic> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecommendVideosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_videos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendVideosAdapter.ViewHolder holder, int position) {
        ResultRecommend.UgcDynamic item = items.get(position);
        // The child view with id view is shown only on the first row and hidden on every other
        // row; it is set on each bind because holders are recycled.
        holder.view.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // A non-empty photoUrl is loaded directly with infoName as the title; otherwise the title
        // falls back to infoContent.
        if (!item.getPhotoUrl().isEmpty()) {
            //展示头图
            holder.tv_title.setText(items.get(position).getInfoName());
            ImageLoader.loadImage9_16(item.getPhotoUrl(), holder.iv_cover);
        } else {
            holder.tv_title.setText(items.get(position).getInfoContent());
            // The cover is cleared first so a recycled holder never keeps the previous post's
            // image when this post has no usable picture.
            holder.iv_cover.setImageDrawable(null);
            if (!item.getPhotoStr().isEmpty()) {
                // photoStr is comma-separated; each entry becomes a full URL built with the post's
                // route, random number and user id, and the .mp4 test runs on that built URL. For
                // "a.jpg,b.mp4" only the URL from a.jpg is loaded; every non-video entry is loaded
                // into the same cover view, in order.
                String[] images = item.getPhotoStr().split(",");
                for (int i = 0; i < images.length; i++) {
                    String media = Utils.getUrl(item.getPushRoute(), item.getRandomNum(), item.getUserId(), images[i]);
                    if (!media.endsWith(".mp4")) {
                        ImageLoader.loadImage9_16(media, holder.iv_cover);
                    }
                }
            }
        }
        holder.iv_cover.setOnClickListener(v -> {
            // An empty stored user id sends the tap to the login screen instead of any detail
            // page.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent);
            } else {
                // With pushUserType "3", type "2" opens the video detail screen and any other type
                // opens the movie detail screen, both given infoCode; every other push user type
                // goes to DetailNewActivity with fixed extra arguments.
                if (item.getPushUserType().equals("3")) {
                    if (item.getType().equals("2")) {
                        Intent intent = new Intent(context, NewMovieVideoDetailActivity.class);
                        intent.putExtra("infoCode", item.getInfoCode());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, NewMovieDetailActivity.class);
                        intent.putExtra("infoCode", item.getInfoCode());
                        context.startActivity(intent);
                    }
                } else {
                    DetailNewActivity.startActivity(context, 6, item.getInfoCode(), "0", 0, "1", "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView iv_cover;
        TextView tv_title;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.view = view.findViewById(R.id.view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }
}
