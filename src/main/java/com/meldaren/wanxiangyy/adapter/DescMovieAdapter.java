/*
 * Binds ResultMovie entries into poster rows showing a 9:16 cover, a title, either a score or an
 * episode label, and a VIP or paid badge. movieTvType decides the block: "2" takes the score path
 * and any other value takes the episode path. Every branch sets the visibility of ll_score,
 * tv_score_none and tv_count, because a recycled row would otherwise keep the previous item's
 * layout. Row taps are forwarded by position to the DescMovieListener registered through
 * setDescMovieListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class DescMovieAdapter extends RecyclerView.Adapter<DescMovieAdapter.ViewHolder> {

    /**
     * Holds the row's views, found once at creation; ll_score wraps the score pair that
     * Utils.setScore fills, and tv_score_none is the unrated label.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;//类型（VIP、付费）
        ImageView iv_cover;//封面
        TextView tv_score;//评分
        TextView tv_count;//集数
        TextView tv_score_point;//评分
        TextView tv_movie_name;//电影名称
        LinearLayout ll_score;//评分布局
        LinearLayout ll_content;//整体布局

        TextView tv_score_none;//未评分

        public ViewHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_score = view.findViewById(R.id.tv_score);
            tv_count = view.findViewById(R.id.tv_count);
            tv_score_point = view.findViewById(R.id.tv_score_point);
            tv_movie_name = view.findViewById(R.id.tv_movie_name);
            ll_score = view.findViewById(R.id.ll_score);
            ll_content = view.findViewById(R.id.ll_content);
            tv_score_none = view.findViewById(R.id.tv_score_none);
        }
    }

    /**
     * Null until set; taps are ignored while it is null.
     */
    private DescMovieListener descMovieListener;

    public void setDescMovieListener(DescMovieListener descMovieListener) {
        this.descMovieListener = descMovieListener;
    }

    public interface DescMovieListener {
        void descClick(int pos);
    }

    private Context context;
    private List<ResultMovie> items;

    public DescMovieAdapter(Context context, List<ResultMovie> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_desc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultMovie item = items.get(position);
        //宣传海报
        ImageLoader.loadImage9_16(item.getMoviePic(), holder.iv_cover);
        //片名
        holder.tv_movie_name.setText(item.getMovieName());
        //2 电影显示评分，其余显示集数
        if (item.getMovieTvType().equals("2")) {
            holder.tv_count.setVisibility(View.GONE);
            // An empty score hides both the score block and the unrated label, so the row shows no
            // rating at all.
            if (item.getMovieScore().isEmpty()) {
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_score_none.setVisibility(View.GONE);
            } else {
                holder.tv_count.setVisibility(View.GONE);
                if (!item.getMovieScore().isEmpty()) {
                    //未评分
                    if (item.getMovieScore().equals("0.0")) {
                        holder.ll_score.setVisibility(View.GONE);
                        holder.tv_score_none.setVisibility(View.VISIBLE);
                    } else {
                        // Any non-empty score other than the exact text "0.0" lands here. For
                        // example, "7.5" is handed to Utils.setScore, which fills tv_score and
                        // tv_score_point, and "0" also lands here because the check compares text.
                        holder.ll_score.setVisibility(View.VISIBLE);
                        holder.tv_score_none.setVisibility(View.GONE);
                        Utils.setScore(item.getMovieScore(), holder.tv_score, holder.tv_score_point);
                    }
                } else {
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any type other than "2" hides both score views and always shows the episode label.
            holder.ll_score.setVisibility(View.GONE);
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_score_none.setVisibility(View.GONE);
            //已完结
            if (item.getMovieTotalNum().equals(item.getMovieUpdateNum())) {
                // The counts are compared as strings, so "3" and "3" give "3集全" while "03" and "3"
                // would not. Unlike CreateCinemaMovieAdapter, the ongoing label uses the update
                // number: total 24 with update 10 gives "更新至10集".
                holder.tv_count.setText(item.getMovieTotalNum() + "集全"); //3集全
            } else {
                holder.tv_count.setText("更新至" + item.getMovieUpdateNum() + "集");
            }
        }
        //1 VIP 2 付费，其余不显示类型
        String movieFree = item.getMovieFree();
        // A String switch matches by equals no matter where default sits, so "1" and "2" still
        // reach their cases. The badge text here is literal rather than a string resource, and the
        // typeface is not changed.
        switch (movieFree) {
            default:
                holder.tv_type.setVisibility(View.GONE);
                break;
            case "1":
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setBackgroundResource(R.drawable.shape_theme_notice);
                holder.tv_type.setText("VIP");
                break;
            case "2":
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setBackgroundResource(R.drawable.shape_orange_notice);
                holder.tv_type.setText("付费");
                break;
        }
        // Reports the bind-time position to the listener if one is set.
        holder.ll_content.setOnClickListener(v -> {
            if (descMovieListener != null) {
                descMovieListener.descClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
