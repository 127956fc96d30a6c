/*
 * Binds one search-result row per movie star. Each row shows the avatar, the name formatted
 * against the search text, the occupation, an optional star-circle link and a horizontal strip of
 * that star's titles. Each ViewHolder owns a list, starMovies, which it hands to a HotMovieAdapter
 * built on the holder's first bind. Later binds and the four category tabs refill that same list
 * in place and then notify the adapter. setMovieTypes restyles the tabs so that at most one is
 * bold. Taps on the row, the more-movies area and the star-circle link each start an activity
 * keyed by the star's actorCode.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.ActorActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchMovieStarTypeAdapter extends RecyclerView.Adapter<SearchMovieStarTypeAdapter.ViewHolder>{
    private List<ResultSearchAll.SearchStarInfo.MovieStar> items;
    private Context context;
    /**
     * Search text that onBindViewHolder passes to Utils.matcherSearchTitle along with the star's
     * name.
     */
    private String match = "";

    public SearchMovieStarTypeAdapter(List<ResultSearchAll.SearchStarInfo.MovieStar> items, Context context, String match){
        this.items = items;
        this.context = context;
        this.match = match;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_movie_star_type,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMovieStarTypeAdapter.ViewHolder holder, int position) {

        // The listeners below capture this star. Every bind replaces them, so a recycled holder's
        // taps always act on the star bound last.
        ResultSearchAll.SearchStarInfo.MovieStar  star = items.get(position);

        ImageLoader.loadHeadImage(items.get(position).getActorPic(),holder.iv_star_head);
        holder.tv_star_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getActorName(),match)));

        // The empty case is set explicitly because holders are recycled. Without the else branch,
        // the previous star's occupation would stay on screen.
        if(!star.getActorType().isEmpty()){
            holder.tv_occupation.setText(Utils.tagToOccupation(star.getActorType()));
        }else{
            holder.tv_occupation.setText("");
        }
        // The star-circle link shows only when isStarCircle is exactly "1"; any other value hides
        // it.
        holder.tv_star_page.setVisibility(star.getIsStarCircle().equals("1") ? View.VISIBLE : View.GONE);

        holder.tv_star_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,StarCircleDetailActivity.class);
                intent.putExtra("actorCode",star.getActorCode());
                context.startActivity(intent);
            }
        });
        holder.fl_more_movie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActorActivity.class);
                intent.putExtra("actorCode",star.getActorCode());
                context.startActivity(intent);
            }
        });

        // The inner adapter, layout manager and listener are set up once per holder. The adapter
        // keeps holder.starMovies by reference, so every later change must clear and refill that
        // list rather than assign a new one.
        if(holder.hotMovieAdapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rc_star_movie.setLayoutManager(manager);

            holder.hotMovieAdapter =  new HotMovieAdapter(context,holder.starMovies);
            holder.hotMovieAdapter.setMovieListener(new HotMovieAdapter.HotMovieListener() {
                @Override
                public void movieClick(int position) {
                    // Opening a title requires a stored user id. Without one, the tap goes to the
                    // login screen instead of the detail screen.
                    if(!SharedPreferencesUtils.getUserId().isEmpty()){
                        Intent intent = new Intent(context, LookDetailActivity.class);
                        // The position is an index into holder.starMovies. That list holds
                        // whichever category is currently selected.
                        intent.putExtra("movieCode",holder.starMovies.get(position).getMovieCode());
                        intent.putExtra("movieTvType",holder.starMovies.get(position).getMovieTvType());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
            holder.rc_star_movie.setAdapter(holder.hotMovieAdapter);
        }

        // Clearing first means that when all four lists are empty, the strip shows nothing rather
        // than the previous star's titles.
        holder.starMovies.clear();
        // Lists are checked from lowest to highest priority, and each non-empty one overwrites
        // starMovies and shownType. Movies therefore win over series, series over variety, and
        // variety over documentaries. For example, with no movies, three series and two
        // documentaries, the documentaries load first, then the series replace them, and shownType
        // ends as 1. If every list is empty, the value stays -1.
        int shownType = -1;
        if(star.getDocumentaryList().size()>0){
            holder.tv_documentary.setVisibility(View.VISIBLE);
            holder.starMovies.clear();
            holder.starMovies.addAll(star.getDocumentaryList());
            shownType = 3;
        }else{
            holder.tv_documentary.setVisibility(View.GONE);
        }
        if(star.getVarietyList().size()>0){
            holder.tv_variety.setVisibility(View.VISIBLE);
            holder.starMovies.clear();
            holder.starMovies.addAll(star.getVarietyList());
            shownType = 2;
        }else{
            holder.tv_variety.setVisibility(View.GONE);
        }
        if(star.getMovieTvList().size()>0){
            holder.tv_tvs.setVisibility(View.VISIBLE);
            holder.starMovies.clear();
            holder.starMovies.addAll(star.getMovieTvList());
            shownType = 1;
        }else{
            holder.tv_tvs.setVisibility(View.GONE);
        }
        if(star.getMovieList().size()>0){
            holder.tv_movie.setVisibility(View.VISIBLE);
            holder.starMovies.clear();
            holder.starMovies.addAll(star.getMovieList());
            shownType = 0;
        }else{
            holder.tv_movie.setVisibility(View.GONE);
        }
        // When shownType is -1, every tab is left unhighlighted, and all tabs are already hidden
        // at this point.
        setMovieTypes(holder.tv_movie,holder.tv_tvs,holder.tv_variety,holder.tv_documentary,context,shownType);

        // The refill happened in place, so the adapter has to be told that its backing list
        // changed.
        holder.hotMovieAdapter.notifyDataSetChanged();

        // Each tab click highlights its own tab and swaps the strip to its list. The tab numbers
        // match the values used in setMovieTypes.
        holder.tv_movie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMovieTypes(holder.tv_movie,holder.tv_tvs,holder.tv_variety,holder.tv_documentary,context,0);

                holder.starMovies.clear();
                holder.starMovies.addAll(star.getMovieList());
                holder.hotMovieAdapter.notifyDataSetChanged();
            }
        });
        holder.tv_tvs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMovieTypes(holder.tv_movie,holder.tv_tvs,holder.tv_variety,holder.tv_documentary,context,1);

                holder.starMovies.clear();
                holder.starMovies.addAll(star.getMovieTvList());
                holder.hotMovieAdapter.notifyDataSetChanged();
            }
        });
        holder.tv_variety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMovieTypes(holder.tv_movie,holder.tv_tvs,holder.tv_variety,holder.tv_documentary,context,2);

                holder.starMovies.clear();
                holder.starMovies.addAll(star.getVarietyList());
                holder.hotMovieAdapter.notifyDataSetChanged();
            }
        });
        holder.tv_documentary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMovieTypes(holder.tv_movie,holder.tv_tvs,holder.tv_variety,holder.tv_documentary,context,3);

                holder.starMovies.clear();
                holder.starMovies.addAll(star.getDocumentaryList());
                holder.hotMovieAdapter.notifyDataSetChanged();
            }
        });

        // A tap on the row body opens the same actor page as the more-movies area.
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ActorActivity.class);
                intent.putExtra("actorCode",star.getActorCode());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * First resets all four tabs to the light color and a normal typeface, then makes the selected
     * one dark and bold. This keeps only one tab styled as selected after repeated taps.
     */
    private void setMovieTypes(TextView movie,TextView tv,TextView v,TextView d,Context context,int type){
        movie.setTextColor(context.getResources().getColor(R.color.textLightColor));
        tv.setTextColor(context.getResources().getColor(R.color.textLightColor));
        v.setTextColor(context.getResources().getColor(R.color.textLightColor));
        d.setTextColor(context.getResources().getColor(R.color.textLightColor));
        movie.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        d.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Type 0 is movies, 1 is series, 2 is variety and 3 is documentaries. Any other value,
        // such as -1, leaves all four tabs in the reset style.
        switch (type){
            case 0:
                movie.setTextColor(context.getResources().getColor(R.color.textColor));
                movie.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                tv.setTextColor(context.getResources().getColor(R.color.textColor));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                v.setTextColor(context.getResources().getColor(R.color.textColor));
                v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3:
                d.setTextColor(context.getResources().getColor(R.color.textColor));
                d.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_star_head;
        private TextView tv_star_name;
        private TextView tv_occupation;

        private TextView tv_movie,tv_tvs,tv_variety,tv_documentary;
        private TextView tv_star_page;
        private LinearLayout ll_content;
        private RecyclerView rc_star_movie;
        private FrameLayout fl_more_movie;

        /**
         * Backing list shared with hotMovieAdapter. It belongs to the holder, so each recycled row
         * keeps its own list.
         */
        List<ResultMovie> starMovies = new ArrayList<>();
        /**
         * Stays null until the first bind, which builds the adapter and attaches it to
         * rc_star_movie.
         */
        HotMovieAdapter hotMovieAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_star_head = itemView.findViewById(R.id.iv_star_head);
            tv_star_name = itemView.findViewById(R.id.tv_star_name);
            tv_occupation = itemView.findViewById(R.id.tv_occupation);

            tv_star_page = itemView.findViewById(R.id.tv_star_page);
            tv_movie = itemView.findViewById(R.id.tv_movie);
            tv_tvs = itemView.findViewById(R.id.tv_tvs);
            tv_variety = itemView.findViewById(R.id.tv_variety);
            tv_documentary = itemView.findViewById(R.id.tv_documentary);
            ll_content = itemView.findViewById(R.id.ll_content);
            rc_star_movie = itemView.findViewById(R.id.rc_star_movie);
            fl_more_movie = itemView.findViewById(R.id.fl_more_movie);
        }
    }
}
