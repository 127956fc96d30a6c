/*
 * Binds one search-result row per movie or series. Each row shows the cover, the formatted title,
 * genre, directors and actors, plus either a score or an episode count depending on movieTvType.
 * Each ViewHolder keeps a list, tvPlays, that it shares with a SearchTvAdapter built on its first
 * bind. Each later bind retargets that adapter with setMovie, refills the list in place and
 * notifies it. Row taps, episode picks and the "more" button are reported through the optional
 * MovieClickListener. Each report carries the row position, and episode picks also carry an index
 * into the movie's tvList.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchMoviesAdapter extends RecyclerView.Adapter<SearchMoviesAdapter.ViewHolder> {
    private List<ResultMovie> items;
    private Context context;
    /**
     * Search text passed to Utils.matcherSearchTitle for the title, director line and actor line.
     */
    private String match;
    /**
     * Stays null until setMovieClickListener is called; every click path checks for null before
     * reporting.
     */
    private MovieClickListener movieClickListener;

    public SearchMoviesAdapter(List<ResultMovie> items, Context context,String match) {
        this.items = items;
        this.context = context;
        this.match = match;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movies_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMoviesAdapter.ViewHolder holder, int position) {
        ResultMovie movie = items.get(position);
        // The vertical cover is preferred; the plain picture is used only when the vertical one is
        // an empty string.
        ImageLoader.loadImage9_16(movie.getMovieVerticalPic().isEmpty()? movie.getMoviePic() : movie.getMovieVerticalPic(), holder.iv_cover);

        // Type "2" rows hide every episode element and show a score instead. An empty score hides
        // both score views. "0.0" shows the no-score label. Any other value is shown through
        // Utils.setScore.
        if (movie.getMovieTvType().equals("2")){
            holder.rc_tvs.setVisibility(View.GONE);
            holder.tv_tv_name1.setVisibility(View.GONE);
            holder.tv_tv_name2.setVisibility(View.GONE);
            holder.ll_more_tvs.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.GONE);
            if(movie.getMovieScore().isEmpty()){
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_score_none.setVisibility(View.GONE);
            }else{
                holder.tv_num.setVisibility(View.GONE);
                if(!movie.getMovieScore().isEmpty()){
                    if(movie.getMovieScore().equals("0.0")){
                        holder.ll_score.setVisibility(View.GONE);
                        holder.tv_score_none.setVisibility(View.VISIBLE);
                    }else{
                        holder.ll_score.setVisibility(View.VISIBLE);
                        holder.tv_score_none.setVisibility(View.GONE);
                        Utils.setScore(movie.getMovieScore(),holder.tv_score,holder.tv_score_point);
                    }
                }else{
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // Other types show an episode count instead of a score. When the total equals the
            // update count, for example "24" and "24", the text reads "24集全" (all 24 episodes).
            // Otherwise, for example with an update count of "10", it reads "更新至10集" (updated to
            // episode 10). The two values are compared as strings.
            holder.ll_score.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_score_none.setVisibility(View.GONE);
            if(movie.getMovieTotalNum().equals(movie.getMovieUpdateNum())){
                holder.tv_num.setText(movie.getMovieTotalNum()+"集全");
            }else{
                holder.tv_num.setText("更新至" + movie.getMovieUpdateNum() + "集");
            }
            // When picIsFul is "1", the horizontal episode list is replaced by up to two name
            // labels showing the last entries of tvList. With one entry, only the second label
            // shows item 0. With two entries, the labels show items 0 and 1. With five entries,
            // they show items 3 and 4 and the "more" button appears. Any other picIsFul value
            // shows the full horizontal list instead.
            if(movie.getPicIsFul().equals("1")){
                holder.rc_tvs.setVisibility(View.GONE);
                if(movie.getTvList().size()!=0){
                    if (movie.getTvList().size() == 1) {
                        holder.tv_tv_name1.setVisibility(View.GONE);
                        holder.tv_tv_name2.setVisibility(View.VISIBLE);
                        holder.ll_more_tvs.setVisibility(View.GONE);
                        holder.tv_tv_name2.setText(movie.getTvList().get(0).getMovieName());

                    } else if (movie.getTvList().size() == 2) {
                        holder.tv_tv_name1.setVisibility(View.VISIBLE);
                        holder.tv_tv_name2.setVisibility(View.VISIBLE);
                        holder.ll_more_tvs.setVisibility(View.GONE);
                        holder.tv_tv_name1.setText(movie.getTvList().get(movie.getTvList().size() - 2).getMovieName());
                        holder.tv_tv_name2.setText(movie.getTvList().get(movie.getTvList().size() - 1).getMovieName());
                    } else {
                        holder.tv_tv_name1.setVisibility(View.VISIBLE);
                        holder.tv_tv_name2.setVisibility(View.VISIBLE);
                        holder.ll_more_tvs.setVisibility(View.VISIBLE);
                        holder.tv_tv_name1.setText(movie.getTvList().get(movie.getTvList().size() - 2).getMovieName());
                        holder.tv_tv_name2.setText(movie.getTvList().get(movie.getTvList().size() - 1).getMovieName());
                    }
                }else{
                    holder.tv_tv_name1.setVisibility(View.GONE);
                    holder.tv_tv_name2.setVisibility(View.GONE);
                    holder.ll_more_tvs.setVisibility(View.GONE);
                }
            }else {
                holder.rc_tvs.setVisibility(View.VISIBLE);
                holder.tv_tv_name1.setVisibility(View.GONE);
                holder.tv_tv_name2.setVisibility(View.GONE);
                holder.ll_more_tvs.setVisibility(View.GONE);
            }
        }


        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getMovieName(),match)));
        // Hyphens in remark2 become slashes, so "a-b" is shown as "类型：a/b" (genre: a/b).
        holder.tv_type.setText("类型：" + movie.getRemark2().replace("-", "/"));



        // The adapter, decoration and layout manager are set up only once per holder. Adding the
        // DividerItemDecoration on every bind would stack a new divider each time the row is
        // recycled.
        if(holder.tvPlayAdapter == null) {
            holder.tvPlayAdapter = new SearchTvAdapter(holder.tvPlays, context,movie.getMovieTvType(),movie.getMovieCode());
            holder.tvPlayAdapter.setTvSelectListener(new SearchTvAdapter.TvSelectListener() {
                @Override
                public void movieSelect(int tPosition) {
                    if (movieClickListener != null) {
                        // getAdapterPosition is read at tap time because this listener outlives
                        // the bind that created it. The click listeners further down capture
                        // position at bind time instead.
                        movieClickListener.tvSelect(holder.getAdapterPosition(), tPosition);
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
        // The adapter was built with the first bound movie's type and code, so a recycled holder
        // must retarget it before the list is refilled.
        holder.tvPlayAdapter.setMovie(movie.getMovieTvType(), movie.getMovieCode());
        // tvPlays is the list the adapter holds, so it is cleared and refilled rather than
        // reassigned, and the adapter is notified afterwards.
        holder.tvPlays.clear();

        holder.tvPlays.addAll(movie.getTvList());

        holder.tvPlayAdapter.notifyDataSetChanged();

        if (movie.getMovieDirector() != null && !movie.getMovieDirector().isEmpty()) {
            holder.tv_director.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // Comma-separated director names are rejoined with "、". For example, "A,B" becomes
            // "导演：A、B" (director: A、B). The whole line goes through matcherSearchTitle, so matches
            // in the prefix count too.
            String[] directorsName = movie.getMovieDirector().split(",");
            for (int i = 0; i < directorsName.length; i++) {
                if (i == 0) {
                    builder = new StringBuilder(directorsName[i]);
                } else {
                    builder.append("、");
                    builder.append(directorsName[i]);
                }
            }
            holder.tv_director.setText(Html.fromHtml(Utils.matcherSearchTitle("导演：" + builder,match)));
        } else {
            holder.tv_director.setVisibility(View.GONE);
        }

        if (movie.getMovieActor() != null && !movie.getMovieActor().isEmpty()) {
            String[] arr = movie.getMovieActor().split(",");
            // This check matters: a value made only of commas, such as ",", splits into an empty
            // array, and the actor line is hidden.
            if(arr.length>0){
                holder.tv_performer.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();

                // Anything from the first slash onward is dropped from each entry. For example,
                // "A/x,B" is shown as "主演：A、B" (starring: A、B).
                for (int i = 0;i<arr.length;i++){
                    if(arr[i].contains("/")){
                        arr[i] = arr[i].substring(0,arr[i].indexOf("/"));
                    }
                }

                for (int i=0;i<arr.length;i++){
                    if(i==0){
                        builder = new StringBuilder(arr[i]);
                    }else{
                        builder.append("、");
                        builder.append(arr[i]);
                    }
                }
                holder.tv_performer.setText(Html.fromHtml(Utils.matcherSearchTitle("主演：" + builder,match))) ;

            }else{
                holder.tv_performer.setVisibility(View.GONE);
            }
        } else {
            holder.tv_performer.setVisibility(View.GONE);
        }

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieClickListener != null) {
                    movieClickListener.movieClick(position);
                }
            }
        });

        holder.tv_tv_name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieClickListener != null) {
                    // The index size minus 2 matches the item shown in the first label whenever
                    // that label is visible, which requires at least two entries. The second label
                    // below uses size minus 1.
                    movieClickListener.tvSelect(position, movie.getTvList().size() - 2);
                }
            }
        });

        holder.tv_tv_name2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieClickListener != null) {
                    movieClickListener.tvSelect(position, movie.getTvList().size() - 1);
                }
            }
        });

        holder.ll_more_tvs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieClickListener != null) {
                    // Asks the listener to show every episode of the movie at this row position.
                    movieClickListener.moreTvs(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_name, tv_type, tv_director, tv_performer, tv_num,tv_score, tv_score_point, tv_score_none;
        private View view_point;

        private TextView tv_tv_name1, tv_tv_name2;
        private RecyclerView rc_tvs;
        private LinearLayout ll_content,ll_score;
        private FrameLayout ll_more_tvs;
        /**
         * Built on the holder's first bind and reused afterwards; setMovie keeps its type and code
         * current.
         */
        SearchTvAdapter tvPlayAdapter;
        /**
         * Backing list shared with tvPlayAdapter and owned by this holder.
         */
        List<ResultMovie.MovieTv> tvPlays = new ArrayList<>();

        public ViewHolder(@NonNull View view) {
            super(view);

            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_type = view.findViewById(R.id.tv_type);
            tv_director = view.findViewById(R.id.tv_director);
            tv_performer = view.findViewById(R.id.tv_performer);
            tv_score = view.findViewById(R.id.tv_score);
            tv_num = view.findViewById(R.id.tv_num);
            tv_score_point = view.findViewById(R.id.tv_score_point);

            view_point = view.findViewById(R.id.view_point);

            tv_tv_name1 = view.findViewById(R.id.tv_tv_name1);
            tv_tv_name2 = view.findViewById(R.id.tv_tv_name2);

            rc_tvs = view.findViewById(R.id.rc_tvs);
            ll_content = view.findViewById(R.id.ll_content);
            ll_score = view.findViewById(R.id.ll_score);
            tv_score_none = view.findViewById(R.id.tv_score_none);

            ll_more_tvs = view.findViewById(R.id.ll_more_tvs);

        }
    }

    /**
     * Callbacks for taps on a row. position is the row index in items, and tPosition is an index
     * into that movie's tvList.
     */
    public interface MovieClickListener {
        void movieClick(int position);

        void tvSelect(int position, int tPosition);

        void moreTvs(int position);
    }

    public void setMovieClickListener(MovieClickListener listener) {
        this.movieClickListener = listener;
    }
}
