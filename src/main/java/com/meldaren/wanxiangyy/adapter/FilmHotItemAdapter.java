/*
 * Binds each hot film to a row with cover, name, director, cast and score, and wires three taps:
 * the row opens the film's detail screen, the look button opens cinema selection, and the buy
 * button opens purchase. The score logic shows the no-score text for an empty rating or exactly
 * "0.0" and otherwise fills the score views through Utils.setScore, setting both score views on
 * every path so recycled rows stay consistent. The buy tap checks the stored user id at tap time,
 * so a login that happens after binding is honoured.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CatPurchaseActivity;
import com.meldaren.wanxiangyy.activities.FilmDetailActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.SelectCinemaActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

/**
 * 热映电影主界面适配器
 */
public class FilmHotItemAdapter extends RecyclerView.Adapter<FilmHotItemAdapter.ViewHolder> {

    private List<ResultFilmHot.FilmHot> items;
    private Context context;

    public FilmHotItemAdapter(List<ResultFilmHot.FilmHot> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public FilmHotItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_hot_film, parent, false);
        return new FilmHotItemAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilmHotItemAdapter.ViewHolder holder, int position) {
        // Captured for the fields bound here and for the row click; the buy click below reads the
        // list again at tap time.
        ResultFilmHot.FilmHot hot = items.get(position);
        //图片
        ImageLoader.loadImage9_16(hot.getFilmPhoto(), holder.iv_cover);
        //片名
        holder.tv_name.setText(hot.getFilmName());
        //导演
        holder.tv_director.setText("导演：" + hot.getDirector());
        //演员
        holder.tv_actor.setText("演员：" + hot.getFilmStar());

        // Hidden on every bind, so the layout's own visibility for it never shows.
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
                // Exact string match: only "0.0" is treated as unrated; any other non-empty text
                // goes to Utils.setScore.
                if (hot.getFilmRating().equals("0.0")) {
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                } else {
                    // Both score views are set in each branch so a recycled row does not keep the
                    // prior film's visibility.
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

        holder.ll_content.setOnClickListener(v -> FilmDetailActivity.startActivity(context, hot.getFilmCode()));

        // Opens cinema selection with no extras, so that screen gets no film code from this tap.
        holder.tv_look.setOnClickListener(v -> {
            Intent intent = new Intent(context, SelectCinemaActivity.class);
            context.startActivity(intent);
        });
        holder.tv_buy.setOnClickListener(v -> {
            // An empty stored user id sends the user to LoginCodeActivity instead of purchase.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, CatPurchaseActivity.class);
                // Builds the purchase url by filling the {filmCode} and {cityId} placeholders of
                // BaseContent.catMovieToCinema; an empty stored city id falls back to "1". For a
                // film code F with no stored city, both placeholders become F and 1. The film code
                // comes from whatever item is at this position when tapped.
                intent.putExtra("url", BaseContent.catMovieToCinema.replace("{filmCode}", items.get(position).getFilmCode())
                        .replace("{cityId}", SharedPreferencesUtils.getCityId().isEmpty() ? "1" : SharedPreferencesUtils.getCityId()));
                context.startActivity(intent);
            }
        });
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
        TextView tv_actor;
        TextView tv_buy;
        TextView tv_look;
        TextView tv_director;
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
            this.tv_actor = itemView.findViewById(R.id.tv_actor);
            this.tv_buy = itemView.findViewById(R.id.tv_buy);
            this.tv_look = itemView.findViewById(R.id.tv_look);
            this.tv_director = itemView.findViewById(R.id.tv_director);
            this.ll_score = itemView.findViewById(R.id.ll_score);
            this.ll_content = itemView.findViewById(R.id.ll_content);
            this.tv_score_none = itemView.findViewById(R.id.tv_score_none);
        }
    }

}
