/*
 * Shows hot films in a vertical RecyclerView list, with a cover, a name and an optional score, and
 * reports row taps to an optional listener by position. The type and introduction fields of the
 * shared item layout are always hidden here. Only the first row shows the extra view, and rows
 * whose rating string is empty hide the score block.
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
import com.meldaren.wanxiangyy.beans.result.ResultFilm;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class HotFilmAdapter extends RecyclerView.Adapter<HotFilmAdapter.ViewHolder> {
    private List<ResultFilm.Film> items;
    private Context context;
    /**
     * Null until setFilmListener is called; taps before that are dropped by the null check.
     */
    private HotFilmListener filmListener;

    public HotFilmAdapter(Context context, List<ResultFilm.Film> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vertical_movie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultFilm.Film item = items.get(position);
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 and later reused at position 5 would otherwise keep the extra view visible.
        if (position == 0) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        ImageLoader.loadImage9_16(item.getFilmPhoto(), holder.iv_cover);
        holder.tv_name.setText(item.getFilmName());
        holder.tv_introduction.setVisibility(View.GONE);
        // getFilmRating must not return null, since isEmpty is called on it directly. An empty
        // string such as "" hides the whole score block.
        if (item.getFilmRating().isEmpty()) {
            holder.ll_score.setVisibility(View.GONE);
        } else {
            holder.ll_score.setVisibility(View.VISIBLE);
            // Hands the rating string and both score text views to Utils.setScore, which fills
            // them; the block is made visible first because a recycled holder may have hidden it.
            Utils.setScore(item.getFilmRating(), holder.tv_score, holder.tv_score_point);
        }

        holder.tv_type.setVisibility(View.GONE);

        // The reported index is the bind-time position captured by the lambda, not a value looked
        // up when the tap happens.
        holder.ll_content.setOnClickListener(v -> {
            if (filmListener != null) {
                filmListener.filmClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_type;
        ImageView iv_cover;
        TextView tv_score;
        TextView tv_score_point;
        TextView tv_name;
        TextView tv_introduction;
        LinearLayout ll_score;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_score_point = itemView.findViewById(R.id.tv_score_point);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            ll_score = itemView.findViewById(R.id.ll_score);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    public interface HotFilmListener {
        void filmClick(int position);
    }

    public void setFilmListener(HotFilmListener filmListener) {
        this.filmListener = filmListener;
    }
}
