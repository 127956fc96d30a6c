/*
 * Binds movies into rows that show a cover, a name, an episode-count or score badge, a VIP or paid
 * tag, a type, directors, actors and a nested horizontal strip of episodes run by
 * SheetTvPlayAdapter. Each holder creates its nested adapter once, on its first bind, and shares
 * its own episode list with it; every later bind refills that list in place and switches the
 * nested adapter's movie. Tapping the row opens LookDetailActivity when a user id is stored,
 * otherwise LoginCodeActivity. Tapping the strip's "more" cell sends the row's adapter position to
 * SheetListener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SheetAdapter extends RecyclerView.Adapter<SheetAdapter.ViewHolder> {
    private Context context;
    private List<ResultMovie> items;
    /**
     * Receives the row position when that row's episode strip reports its "more" cell; taps do
     * nothing while it is null.
     */
    private SheetListener sheetListener;

    public SheetAdapter(Context context, List<ResultMovie> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sheet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ResultMovie movie = items.get(position);
        ImageLoader.loadImage9_16(movie.getMovieVerticalPic(), holder.iv_cover);
        holder.tv_name.setText(movie.getMovieName());
        // movieTvType "2" shows a score badge; any other value shows an episode count. Every
        // branch sets the visibility of ll_score, tv_count and tv_score_none, because a recycled
        // holder would otherwise keep views shown for its previous movie.
        switch (movie.getMovieTvType()) {
            default:
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_count.setVisibility(View.VISIBLE);
                holder.tv_score_none.setVisibility(View.GONE);

                // Total and update counts are compared as strings: total "24" and update "24"
                // shows "24集全", while update "12" shows "更新至12集".
                if (movie.getMovieTotalNum().equals(movie.getMovieUpdateNum())) {
                    holder.tv_count.setText(movie.getMovieTotalNum() + "集全");
                } else {
                    holder.tv_count.setText("更新至" + movie.getMovieUpdateNum() + "集");
                }
                break;
            case "2":
                holder.tv_count.setVisibility(View.GONE);
                // An empty score, or a score that is exactly the text "0.0", hides ll_score and
                // shows the tv_score_none placeholder; any other score is split into tv_score and
                // tv_score_point by Utils.setScore.
                if (movie.getMovieScore().isEmpty()) {
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_count.setVisibility(View.GONE);
                    if (!movie.getMovieScore().isEmpty()) {
                        if (movie.getMovieScore().equals("0.0")) {
                            holder.ll_score.setVisibility(View.GONE);
                            holder.tv_score_none.setVisibility(View.VISIBLE);
                        } else {
                            holder.ll_score.setVisibility(View.VISIBLE);
                            holder.tv_score_none.setVisibility(View.GONE);
                            Utils.setScore(movie.getMovieScore(), holder.tv_score, holder.tv_score_point);
                        }
                    } else {
                        holder.ll_score.setVisibility(View.GONE);
                        holder.tv_score_none.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

        // movieFree "1" shows a "VIP" tag on the theme background, "2" shows a "付费" tag on the
        // orange background, and anything else hides the tag.
        switch (movie.getMovieFree()) {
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
        holder.tv_movie_type.setText("类型：" + movie.getRemark());
        // Comma-separated directors are rejoined with "、": "A,B,C" becomes "导演：A、B、C". The builder
        // is replaced on the first name so that no separator leads.
        if (movie.getMovieDirector() != null && !movie.getMovieDirector().isEmpty()) {
            holder.tv_director.setVisibility(View.VISIBLE);
            String[] ss = movie.getMovieDirector().split(",");
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    s = new StringBuilder(ss[i]);
                } else {
                    s.append("、").append(ss[i]);
                }
            }
            holder.tv_director.setText("导演：" + s);
        } else {
            holder.tv_director.setVisibility(View.GONE);
        }

        // The strip is hidden when the movie has no episodes; getTvList is read with no null
        // check, so it has to return a list.
        if (movie.getTvList().size() > 0) {
            holder.rc_tv.setVisibility(View.VISIBLE);
        } else {
            holder.rc_tv.setVisibility(View.GONE);

        }

        // For example, "A/role1,B" becomes "主演：A、B". A value made only of commas, such as ",",
        // splits into zero parts, and the else branch then hides the view.
        if (movie.getMovieActor() != null && !movie.getMovieActor().isEmpty()) {
            String[] ss = movie.getMovieActor().split(",");
            if (ss.length > 0) {
                holder.tv_performer.setVisibility(View.VISIBLE);
                StringBuilder s = new StringBuilder();
                // Keep only the actor name before any "/" suffix
                for (int i = 0; i < ss.length; i++) {
                    if (ss[i].contains("/")) {
                        // Only the text before the first "/" is kept in each actor entry.
                        ss[i] = ss[i].substring(0, ss[i].indexOf("/"));
                    }
                }
                for (int i = 0; i < ss.length; i++) {
                    if (i == 0) {
                        s = new StringBuilder(ss[i]);
                    } else {
                        s.append("、").append(ss[i]);
                    }
                }
                holder.tv_performer.setText("主演：" + s);
            } else {
                holder.tv_performer.setVisibility(View.GONE);
            }
        } else {
            holder.tv_performer.setVisibility(View.GONE);
        }

        // The layout manager and nested adapter are built once per holder. The "more" callback
        // reads holder.getAdapterPosition() at tap time, so it reports the row the holder shows
        // now, not the row it was created for.
        if (holder.sheetTvPlayAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rc_tv.setLayoutManager(linearLayoutManager);
            holder.sheetTvPlayAdapter = new SheetTvPlayAdapter(holder.items, context, movie.getMovieTvType(),
                    movie.getMovieCode());
            holder.sheetTvPlayAdapter.setMovieTvClickListener(() -> {
                if (sheetListener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder
                    // is being removed; the value is passed on as is.
                    sheetListener.sheetMoreTv(holder.getAdapterPosition());
                }
            });
            holder.rc_tv.setAdapter(holder.sheetTvPlayAdapter);
        }
        // A recycled holder gets this row's movie and episodes. The nested adapter shares
        // holder.items by reference, so the notify below picks up the new list.
        holder.sheetTvPlayAdapter.setMovie(movie.getMovieTvType(), movie.getMovieCode());
        // The list is changed in place, clear then addAll; assigning a new list to holder.items
        // would leave the nested adapter reading the old one.
        holder.items.clear();
        holder.items.addAll(movie.getTvList());
        // Rebinds the strip's labels and its cell count for the new episodes. The nested adapter
        // reads movie code and type from its fields at tap time, so the setMovie call above
        // already sends taps to the new movie.
        holder.sheetTvPlayAdapter.notifyDataSetChanged();

        // The tap looks up items at the position captured when the row was bound, then checks
        // whether a user id is stored before opening the detail screen or the login screen.
        holder.ll_content.setOnClickListener(view -> {
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(context, LookDetailActivity.class);
                intent.putExtra("movieCode", items.get(position).getMovieCode());
                intent.putExtra("movieTvType", items.get(position).getMovieTvType());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rc_tv;
        ImageView iv_cover;
        TextView tv_type;
        TextView tv_score;
        TextView tv_score_point;
        LinearLayout ll_score;
        TextView tv_score_none;
        TextView tv_count;
        LinearLayout ll_content;
        TextView tv_name;
        TextView tv_movie_type;
        TextView tv_director;
        TextView tv_performer;
        SheetTvPlayAdapter sheetTvPlayAdapter;
        /**
         * Episode list owned by this holder and shared by reference with its SheetTvPlayAdapter;
         * SheetAdapter refills it on every bind.
         */
        List<ResultMovie.MovieTv> items = new ArrayList<>();

        public ViewHolder(View view) {
            super(view);
            rc_tv = view.findViewById(R.id.rc_tv);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_type = view.findViewById(R.id.tv_type);
            tv_score = view.findViewById(R.id.tv_score);
            tv_score_point = view.findViewById(R.id.tv_score_point);
            ll_score = view.findViewById(R.id.ll_score);
            tv_score_none = view.findViewById(R.id.tv_score_none);
            tv_count = view.findViewById(R.id.tv_count);
            ll_content = view.findViewById(R.id.ll_content);
            tv_name = view.findViewById(R.id.tv_name);
            tv_movie_type = view.findViewById(R.id.tv_movie_type);
            tv_director = view.findViewById(R.id.tv_director);
            tv_performer = view.findViewById(R.id.tv_performer);
        }
    }

    public void setSheetListener(SheetListener sheetListener) {
        this.sheetListener = sheetListener;
    }

    /**
     * Receives the adapter position of the row whose "more" cell was tapped.
     */
    public interface SheetListener {
        /**
         * Called only from the nested strip's "more" cell.
         */
        void sheetMoreTv(int p);
    }

}
