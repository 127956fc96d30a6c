/*
 * Shows a vertical list of hot films, each with cover, name and score, and opens the film's detail
 * screen when its row is tapped. The introduction, count and type views are hidden on every bind.
 * The score block and the no-score text are both set on every path, so a recycled row never keeps
 * the previous film's score state.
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
import com.meldaren.wanxiangyy.activities.FilmDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class FilmHotAdapter extends RecyclerView.Adapter<FilmHotAdapter.ViewHolder> {

    private List<ResultFilmHot.FilmHot> items;
    private Context context;

    public FilmHotAdapter(List<ResultFilmHot.FilmHot> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public FilmHotAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vertical_movie, null);
        return new FilmHotAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilmHotAdapter.ViewHolder holder, int position) {
        // The item is captured once here; the click handler below uses this same object, not a
        // fresh lookup.
        ResultFilmHot.FilmHot hot = items.get(position);
        ImageLoader.loadImage9_16(hot.getFilmPhoto(), holder.iv_cover);
        holder.tv_name.setText(hot.getFilmName());
        // These views are hidden on every bind, so the layout's own visibility for them never
        // shows.
        holder.tv_introduction.setVisibility(View.GONE);

        holder.tv_num.setVisibility(View.GONE);

        //评分
        if (hot.getFilmRating().isEmpty()) {
            // An empty rating hides the score block and shows the no-score text.
            holder.ll_score.setVisibility(View.GONE);
            holder.tv_score_none.setVisibility(View.VISIBLE);
        } else {
            //评论
            holder.tv_num.setVisibility(View.GONE);
            //评分
            if (!hot.getFilmRating().isEmpty()) {
                // The check is a string comparison, so only the exact text "0.0" counts as no
                // score; "0" or "0.00" would take the score branch and be passed to
                // Utils.setScore.
                if (hot.getFilmRating().equals("0.0")) {
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                } else {
                    // A real rating such as "8.5" shows the score block, hides the no-score text,
                    // and passes the string to Utils.setScore to fill the two score views.
                    holder.ll_score.setVisibility(View.VISIBLE);
                    holder.tv_score_none.setVisibility(View.GONE);
                    Utils.setScore(hot.getFilmRating(), holder.tv_score, holder.tv_score_point);
                }
            } else {
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_score_none.setVisibility(View.VISIBLE);
            }
        }

        //类型
        holder.tv_type.setVisibility(View.GONE);

        // Tapping the row opens FilmDetailActivity with this film's code.
        holder.ll_content.setOnClickListener(v -> FilmDetailActivity.startActivity(context, hot.getFilmCode()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches view lookups once per inflated row; a field stays null if the layout has no view with
     * that id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_type;
        TextView tv_num;
        ImageView iv_cover;
        TextView tv_score;
        TextView tv_score_point;
        TextView tv_name;
        TextView tv_introduction;
        LinearLayout ll_score;
        LinearLayout ll_content;
        TextView tv_score_none;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView.findViewById(R.id.view);
            this.tv_type = itemView.findViewById(R.id.tv_type);
            this.tv_num = itemView.findViewById(R.id.tv_num);
            this.iv_cover = itemView.findViewById(R.id.iv_cover);
            this.tv_score = itemView.findViewById(R.id.tv_score);
            this.tv_score_point = itemView.findViewById(R.id.tv_score_point);
            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.tv_introduction = itemView.findViewById(R.id.tv_introduction);
            this.ll_score = itemView.findViewById(R.id.ll_score);
            this.ll_content = itemView.findViewById(R.id.ll_content);
            this.tv_score_none = itemView.findViewById(R.id.tv_score_none);
        }
    }

}
