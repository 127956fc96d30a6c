/*
 * Shows variety-show cards for ResultMovie entries, with a cover, a name, a blurb, a paid-status
 * badge and either a score or an episode-progress line. The entry's TV type decides which: type
 * "2" shows the score block and any other type shows the episode count. Only the first row shows
 * the child view with id view. Taps on the content area pass the bound position to a
 * VarietyListener installed through setVarietyListener.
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

public class VarietyAdapter extends RecyclerView.Adapter<VarietyAdapter.ViewHolder> {
    private Context context;
    private List<ResultMovie> items;
    private VarietyListener varietyListener;

    public VarietyAdapter(Context context, List<ResultMovie> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_variety, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultMovie movieBean = items.get(position);
        // Both states are set on every bind so that a recycled first-row holder doesn't carry this
        // view into later rows.
        if (position==0) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        // Always loads the vertical picture, with no fallback to another picture field.
        ImageLoader.loadImage9_16(movieBean.getMovieVerticalPic(), holder.iv_cover);
        holder.tv_name.setText(movieBean.getMovieName());

        // 设置简介
        holder.tv_introduction.setText(movieBean.getMovieBlurb());

        // "1" shows VIP on the theme background, "2" shows 付费 on the orange background, and "0" or
        // any other value hides the badge.
        if (movieBean.getMovieFree().equals("0")) {
            holder.tv_type.setVisibility(View.GONE);
        } else if (movieBean.getMovieFree().equals("1")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setBackgroundResource(R.drawable.shape_theme_notice);
            holder.tv_type.setText("VIP");
        } else if (movieBean.getMovieFree().equals("2")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setBackgroundResource(R.drawable.shape_orange_notice);
            holder.tv_type.setText("付费");
        } else {
            holder.tv_type.setVisibility(View.GONE);
        }

        // Type "2" hides the episode text and shows a score. An empty score or the exact text
        // "0.0" shows tv_score_none instead.
        if (movieBean.getMovieTvType().equals("2")) {
            holder.tv_num.setVisibility(View.GONE);
            if (movieBean.getMovieScore().isEmpty()) {
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_score_none.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setVisibility(View.GONE);
                if (!movieBean.getMovieScore().isEmpty()) {
                    if (movieBean.getMovieScore().equals("0.0")) {
                        holder.ll_score.setVisibility(View.GONE);
                        holder.tv_score_none.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_score.setVisibility(View.VISIBLE);
                        holder.tv_score_none.setVisibility(View.GONE);
                        // The raw score string and the two text views are handed to
                        // Utils.setScore, which fills in the digits.
                        Utils.setScore(movieBean.getMovieScore(), holder.tv_score, holder.tv_score_point);
                    }
                } else {
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Other types hide both score views and show tv_num. The counts are compared as
            // strings: total "12" with update "12" gives "12集全", while total "20" with update "8"
            // gives "更新至8集". "12" and "012" count as different.
            holder.ll_score.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_score_none.setVisibility(View.GONE);
            if (movieBean.getMovieTotalNum().equals(movieBean.getMovieUpdateNum())) {
                holder.tv_num.setText(movieBean.getMovieTotalNum() + "集全");
            } else {
                holder.tv_num.setText("更新至" + movieBean.getMovieUpdateNum() + "集");
            }
        }

        // The listener is read at tap time, and a null listener means the tap is ignored.
        holder.ll_content.setOnClickListener(v -> {
            if (varietyListener != null) {
                varietyListener.varietyClick(position);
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
        TextView tv_name, tv_type, tv_num, tv_introduction, tv_score, tv_score_point, tv_score_none;
        LinearLayout ll_score, ll_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            // this is needed because the constructor parameter shadows the field. The field stores
            // the child with id view, not the row root.
            this.view = view.findViewById(R.id.view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_type = view.findViewById(R.id.tv_type);
            tv_name = view.findViewById(R.id.tv_name);
            tv_num = view.findViewById(R.id.tv_num);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            ll_content = view.findViewById(R.id.ll_content);
            ll_score = view.findViewById(R.id.ll_score);
            tv_score = view.findViewById(R.id.tv_score);
            tv_score_point = view.findViewById(R.id.tv_score_point);
            tv_score_none = view.findViewById(R.id.tv_score_none);
        }
    }

    /**
     * Replaces any previous listener, and null turns click forwarding off.
     */
    public void setVarietyListener(VarietyListener varietyListener) {
        this.varietyListener = varietyListener;
    }

    public interface VarietyListener {
        void varietyClick(int position);
    }
}
