/*
 * Binds movie search results. Each row shows a cover, a title marked up for the search text, a
 * type line, directors, actors, either a score or an episode count, and a horizontal strip built
 * from the movie's tv list. Each holder owns a nested SearchTvPlayAdapter that is set up on its
 * first bind and refilled on later binds. Taps on the strip and on the row go to the
 * MovieClickListener, which is read at click time.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchMovieAdapter extends RecyclerView.Adapter<SearchMovieAdapter.ViewHolder> {

    private List<ResultHotMovie.Movie> items;
    private Context context;
    private MovieClickListener movieClickListener;
    /**
     * Has no default, so binding before setMatch passes null to Utils.matcherSearchTitle. setMatch
     * does not trigger a rebind by itself.
     */
    private String match;

    public SearchMovieAdapter(List<ResultHotMovie.Movie> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    /**
     * Reports a tap on a whole row, a tap on one entry of that row's strip (the row position plus
     * the entry index), or the strip's more action, each keyed by row position.
     */
    public interface MovieClickListener {
        void movieClick(int position);

        void tvSelect(int position, int tvi);

        void moreTvs(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultHotMovie.Movie movie = items.get(position);
        // A cover URL that ends in "gif" goes through the GIF loader; any other URL uses the 9:16
        // image loader.
        if (movie.getMoviePic().endsWith("gif")) {
            ImageLoader.loadGifImage(movie.getMoviePic(), holder.iv_cover);
        } else
            ImageLoader.loadImage9_16(movie.getMoviePic(), holder.iv_cover);
        // Nothing in this adapter shows these two name views, so they are hidden on every bind.
        holder.tv_tv_name1.setVisibility(View.GONE);
        holder.tv_tv_name2.setVisibility(View.GONE);
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getMovieName(), match)));
        holder.tv_type.setText("类型：" + movie.getRemark());

        // Only a type equal to "2" shows a score and hides the episode count. Any other type shows
        // the episode count and hides both score views.
        if (movie.getMovieTvType().equals("2")) {
            holder.tv_num.setVisibility(View.GONE);
            // An empty score hides both the score block and the no-score label. A score of exactly
            // "0.0" shows only the no-score label. Any other value shows the score block and is
            // passed to Utils.setScore with its two text views.
            if (movie.getMovieScore().isEmpty()) {
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_score_none.setVisibility(View.GONE);
            } else {

                holder.tv_num.setVisibility(View.GONE);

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
        } else {
            holder.ll_score.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_score_none.setVisibility(View.GONE);
            // The counts are compared as strings. A total of "30" with an update of "30" shows
            // "30集全", while a total of "30" with an update of "12" shows "更新至12集".
            if (movie.getMovieTotalNum().equals(movie.getMovieUpdateNum())) {
                holder.tv_num.setText(movie.getMovieTotalNum() + "集全");
            } else {
                holder.tv_num.setText("更新至" + movie.getMovieUpdateNum() + "集");
            }
        }
        // The strip is hidden when the list is empty, but the nested adapter below is still set up
        // and refilled, so a recycled holder always holds the current row's entries.
        if (movie.getTvList().size() > 0) {
            holder.rc_tvs.setVisibility(View.VISIBLE);
        } else {
            holder.rc_tvs.setVisibility(View.GONE);
        }
        // The nested adapter, layout manager and divider are built only once per holder. Because
        // addItemDecoration adds to a list of decorations, adding the divider on every rebind
        // would stack it.
        if (holder.tvPlayAdapter == null) {
            holder.tvPlayAdapter = new SearchTvPlayAdapter(holder.tvPlays, context);
            holder.tvPlayAdapter.setTvSelectListener(new SearchTvPlayAdapter.TvSelectListener() {
                @Override
                public void movieSelect(int tvi) {

                }

                @Override
                public void moreTvs() {
                    movieClickListener.moreTvs(position);
                }
            });
            // The holder is reused for other rows, so the row is read at click time
            holder.tvPlayAdapter.setTvSelectListener(new SearchTvPlayAdapter.TvSelectListener() {
                @Override
                public void movieSelect(int tvi) {
                    if (movieClickListener != null) {
                        movieClickListener.tvSelect(holder.getAdapterPosition(), tvi);
                    }
                }

                @Override
                public void moreTvs() {
                    if (movieClickListener != null) {
                        movieClickListener.moreTvs(holder.getAdapterPosition());
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rc_tvs.addItemDecoration(new DividerItemDecoration(context, 9));
            holder.rc_tvs.setLayoutManager(manager);
            holder.rc_tvs.setAdapter(holder.tvPlayAdapter);
        }
        // The list is cleared and refilled in place rather than replaced, because this same list
        // object was handed to SearchTvPlayAdapter when it was built. notifyDataSetChanged then
        // redraws the strip.
        holder.tvPlays.clear();
        holder.tvPlays.addAll(movie.getTvList());
        holder.tvPlayAdapter.notifyDataSetChanged();

        if (movie.getMovieDirector() == null || movie.getMovieDirector().isEmpty()) {
            holder.tv_director.setVisibility(View.GONE);
        } else {
            holder.tv_director.setVisibility(View.VISIBLE);
            // Directors are split on commas and joined again with "、", so "A,B" is shown as
            // "导演：A、B".
            String[] directors = movie.getMovieDirector().split(",");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < directors.length; i++) {
                if (i == 0) {
                    builder = new StringBuilder(directors[i]);
                } else {
                    builder.append("、").append(directors[i]);
                }
            }
            holder.tv_director.setText("导演：" + builder);
        }
        if (movie.getMovieActor() == null || movie.getMovieActor().isEmpty()) {
            holder.tv_performer.setVisibility(View.GONE);
        } else {
            // A value made only of commas splits to an empty array, because split drops trailing
            // empty strings, and in that case the performer line is hidden.
            String[] actors = movie.getMovieActor().split(",");

            if (actors.length > 0) {
                holder.tv_performer.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                // Each actor entry is cut at its first "/", dropping what follows it, so "A/X,B"
                // is shown as "主演：A、B".
                for (int i = 0; i < actors.length; i++) {
                    if (actors[i].contains("/")) {
                        actors[i] = actors[i].substring(0, actors[i].indexOf("/"));
                    }
                }
                for (int i = 0; i < actors.length; i++) {
                    if (i == 0) {
                        builder = new StringBuilder(actors[i]);
                    } else {
                        builder.append("、").append(actors[i]);
                    }
                }
                holder.tv_performer.setText("主演：" + builder);
            }else {
                holder.tv_performer.setVisibility(View.GONE);
            }
        }
        // A tap anywhere on the row reports a movie tap with the position given to this bind. With
        // no listener set, nothing happens.
        holder.ll_content.setOnClickListener(view -> {
            if (movieClickListener != null) {
                movieClickListener.movieClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stays null until the holder's first bind, and that null is the cue to set up the nested
         * RecyclerView.
         */
        SearchTvPlayAdapter tvPlayAdapter;
        /**
         * Owned by the holder and handed to its nested adapter at setup; between binds only its
         * contents change.
         */
        List<ResultHotMovie.Movie.MovieTv> tvPlays = new ArrayList<>();
        ImageView iv_cover;
        TextView tv_name;
        TextView tv_type;
        TextView tv_director;
        TextView tv_performer;
        TextView tv_score;
        TextView tv_score_point;
        TextView tv_num;
        TextView tv_score_none;
        View view_point;
        TextView tv_tv_name1;
        TextView tv_tv_name2;
        RecyclerView rc_tvs;
        LinearLayout ll_content;
        LinearLayout ll_score;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_director = itemView.findViewById(R.id.tv_director);
            tv_performer = itemView.findViewById(R.id.tv_performer);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_score_point = itemView.findViewById(R.id.tv_score_point);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_score_none = itemView.findViewById(R.id.tv_score_none);
            view_point = itemView.findViewById(R.id.view_point);
            tv_tv_name1 = itemView.findViewById(R.id.tv_tv_name1);
            tv_tv_name2 = itemView.findViewById(R.id.tv_tv_name2);
            rc_tvs = itemView.findViewById(R.id.rc_tvs);
            ll_content = itemView.findViewById(R.id.ll_content);
            ll_score = itemView.findViewById(R.id.ll_score);
        }
    }
    /**
     * Every row and strip callback reads this field when it fires, so it may be set after the
     * adapter is attached.
     */
    public void setMovieClickListener(MovieClickListener movieClickListener) {
        this.movieClickListener = movieClickListener;
    }
}
