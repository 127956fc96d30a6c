/*
 * Binds a list of ResultMovie records into recommendation rows. Each row shows a cover, name and
 * blurb, then either a score (type "2") or an episode count (any other type), and a VIP or paid
 * badge. The adapter keeps the caller's list by reference, so the caller owns it and must notify
 * the adapter after changing it. A row tap is forwarded by position to the optional
 * LookDetailRecommendListener; with none set, taps do nothing.
 */
package com.meldaren.wanxiangyy.adapter;

import android.annotation.SuppressLint;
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

public class LookDetailMoreRecommendAdapter extends RecyclerView.Adapter<LookDetailMoreRecommendAdapter.ViewHolder> {

    private final Context context;
    /**
     * Stored as given; getItemCount and every bind read this same list, so its size and contents
     * must stay in step with notifications.
     */
    private final List<ResultMovie> items;

    /**
     * Null until setLookDetailRecommendListener runs; the click lambdas check it at tap time, so a
     * listener set after rows are bound still receives taps.
     */
    private LookDetailRecommendListener lookDetailRecommendListener;

    public LookDetailMoreRecommendAdapter(Context context, List<ResultMovie> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Caches each row's child views once per inflated row, so rebinding a recycled row needs no
     * further findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_cover;
        TextView tv_type;
        LinearLayout ll_score;
        LinearLayout ll_content;
        TextView tv_score, tv_score_point;
        TextView tv_name;
        TextView tv_num;
        TextView tv_introduction;
        TextView tv_score_none;

        public ViewHolder(@NonNull View view) {
            super(view);

            iv_cover = view.findViewById(R.id.iv_cover);
            tv_type = view.findViewById(R.id.tv_type);
            ll_score = view.findViewById(R.id.ll_score);
            ll_content = view.findViewById(R.id.ll_content);
            tv_score = view.findViewById(R.id.tv_score);
            tv_score_point = view.findViewById(R.id.tv_score_point);
            tv_name = view.findViewById(R.id.tv_name);
            tv_num = view.findViewById(R.id.tv_num);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            tv_score_none = view.findViewById(R.id.tv_score_none);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against parent with attachToRoot false, so the row takes the parent's layout
        // params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_detail_more_recommend, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ImageLoader.loadImage9_16(items.get(position).getMoviePic(), holder.iv_cover);
        holder.tv_name.setText(items.get(position).getMovieName());
        holder.tv_introduction.setText(items.get(position).getMovieBlurb());

        //1短剧 2电影
        if (items.get(position).getMovieTvType().equals("2")) {
            //电影
            holder.tv_num.setVisibility(View.GONE);
            // Movie rows: an empty score string hides the score block and shows the no-score text
            // in its place.
            if (items.get(position).getMovieScore().isEmpty()) {
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_score_none.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setVisibility(View.GONE);
                if (!items.get(position).getMovieScore().isEmpty()) {
                    // A score of exactly "0.0" is handled like no score. Any other string, for
                    // example "8.5", shows ll_score and is passed with the two score views to
                    // Utils.setScore.
                    if (items.get(position).getMovieScore().equals("0.0")) {
                        holder.ll_score.setVisibility(View.GONE);
                        holder.tv_score_none.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_score.setVisibility(View.VISIBLE);
                        holder.tv_score_none.setVisibility(View.GONE);

                        Utils.setScore(items.get(position).getMovieScore(), holder.tv_score, holder.tv_score_point);
                    }
                } else {
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //短剧
            holder.ll_score.setVisibility(View.GONE);
            // Non-movie rows hide both score views and show the episode text; all three
            // visibilities are set because a recycled row may still carry movie state.
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_score_none.setVisibility(View.GONE);
            // The counts are compared as strings. Total "30" with update "30" gives "30集全", while
            // total "30" with update "12" gives "更新至12集".
            if (items.get(position).getMovieTotalNum().equals(items.get(position).getMovieUpdateNum())) {
                holder.tv_num.setText(items.get(position).getMovieTotalNum() + "集全");
            } else {
                holder.tv_num.setText("更新至" + items.get(position).getMovieUpdateNum() + "集");
            }
        }

        // Badge by getMovieFree: "1" gives a VIP tag on the theme background, "2" a paid tag on
        // orange, and anything else hides it. Every branch sets visibility, so a recycled row
        // never keeps an old badge.
        switch (items.get(position).getMovieFree()) {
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
            default:
                holder.tv_type.setVisibility(View.GONE);
                break;
        }

        // The lambda captures the position as it was at bind time, and recommendClick receives
        // that value.
        holder.ll_content.setOnClickListener(view -> {
            if (lookDetailRecommendListener != null) {
                lookDetailRecommendListener.recommendClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //设置列表item的监听事件
    public void setLookDetailRecommendListener(LookDetailRecommendListener recommendListener) {
        this.lookDetailRecommendListener = recommendListener;
    }

    //设置item的点击方法
    public interface LookDetailRecommendListener {
        /**
         * Receives the adapter position of the tapped row; the caller looks it up in its own list.
         */
        void recommendClick(int position);
    }
}
