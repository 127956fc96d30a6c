/*
 * Binds each channel row of the watch-recommendation screen from a ResultChannelMovie: a section
 * title with a "more" link, a headline card for the first movie, a horizontal strip of the
 * remaining movies, an optional actor block and an optional movie-list (sheet) block, and then a
 * vertical description list. The movieTvType given to the constructor, together with the row
 * position, picks the title and the filters sent to LookAllActivity. Each ViewHolder builds its
 * nested adapters once, on its first bind. Later binds of a recycled holder only refill the
 * holder's own lists and call notifyDataSetChanged. Every movie tap checks
 * SharedPreferencesUtils.getUserId(): a non-empty id opens LookDetailActivity with the movie's
 * code and type, and an empty one opens LoginCodeActivity.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.ActorActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookAllActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.SheetActivity;
import com.meldaren.wanxiangyy.beans.result.ResultChannelMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//追剧推荐
public class LookMovieRecommendAdapter extends RecyclerView.Adapter<LookMovieRecommendAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to build the nested layout managers and adapters, and to start every
     * activity launched from a click in a row.
     */
    private Context context;
    /**
     * One entry per row. getItemCount returns its size and onBindViewHolder reads entry position
     * directly, so each position maps to exactly one channel entry.
     */
    private List<ResultChannelMovie> items;

    //影片类型，决定标题和"更多"跳转的分类
    private String movieTvType;

    /**
     * Keeps the references as passed. movieTvType is read again on every bind and inside click
     * listeners, so it sets the titles and "more" filters for all rows of this adapter.
     */
    public LookMovieRecommendAdapter(Context context, List<ResultChannelMovie> items, String movieTvType) {
        this.context = context;
        this.items = items;
        this.movieTvType = movieTvType;
    }

    /**
     * Every row uses the same layout. Which parts show is decided entirely in onBindViewHolder,
     * not by view type.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets the parent's layout params, with attachToRoot
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_movie_recommend, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one row in a fixed order: header, headline card and strip, actor block, sheet block,
     * then the description list. Each section resets its own visibility, so a recycled holder does
     * not keep state from the row it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultChannelMovie m = items.get(position);
        // Only channel numbers "1", "2" and "3" get the full section; any other value goes to the
        // final else branch, which hides everything but the description list. The five containers
        // are made visible first because a recycled holder may still carry GONE from a row of
        // another channel.
        if (m.getChannelNum().equals("1") || m.getChannelNum().equals("2") || m.getChannelNum().equals("3")) {
            holder.ll_more.setVisibility(View.VISIBLE);
            holder.fl_sheet.setVisibility(View.VISIBLE);
            holder.cv_head.setVisibility(View.VISIBLE);
            holder.rc_movie_list.setVisibility(View.VISIBLE);
            holder.fl_performer.setVisibility(View.VISIBLE);
            // Title and "more" target depend on the row index, not on channelNum: position 0 is
            // the free group (chargesPosition 1), 1 the VIP group (2) and 2 the quality group (3).
            // Within each group movieTvType maps to movieTvTypePosition as "2"→0, "3"→1, "4"→2,
            // "6"→3, "5"→4, "9"→5, "7"→6, "8"→7. Example: movieTvType "7" at position 1 shows
            // "VIP娱乐" and sends movieTvTypePosition 6 with chargesPosition 2.
            if (position == 0) {
                //免费
                if (movieTvType.equals("2")) {
                    holder.tv_title_name.setText("免费电影");
                    // A new listener replaces the old one on each bind that reaches this branch,
                    // so a recycled ll_more opens the filter of the row now shown.
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 0);
                        intent.putExtra("chargesPosition", 1);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("3")) {
                    holder.tv_title_name.setText("免费剧集");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 1);
                        intent.putExtra("chargesPosition", 1);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("4")) {
                    holder.tv_title_name.setText("免费综艺");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 2);
                        intent.putExtra("chargesPosition", 1);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("6")) {
                    holder.tv_title_name.setText("免费纪录片");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 3);
                        intent.putExtra("chargesPosition", 1);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("7")) {
                    holder.tv_title_name.setText("免费娱乐");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 6);
                        intent.putExtra("chargesPosition", 1);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("5")) {
                    holder.tv_title_name.setText("免费少儿");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 4);
                        intent.putExtra("chargesPosition", 1);
                        context.startActivity(intent);
                    });
                }else if (movieTvType.equals("8")) {
                    holder.tv_title_name.setText("免费动漫");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 7);
                        intent.putExtra("chargesPosition", 1);
                        context.startActivity(intent);
                    });
                }else if (movieTvType.equals("9")) {
                    holder.tv_title_name.setText("免费生活");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 5);
                        intent.putExtra("chargesPosition", 1);
                        context.startActivity(intent);
                    });
                }
            } else  if (position == 1) {
                //VIP
                if (movieTvType.equals("2")) {
                    holder.tv_title_name.setText("VIP电影");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 0);
                        intent.putExtra("chargesPosition", 2);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("3")) {
                    holder.tv_title_name.setText("VIP剧集");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 1);
                        intent.putExtra("chargesPosition", 2);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("4")) {
                    holder.tv_title_name.setText("VIP综艺");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 2);
                        intent.putExtra("chargesPosition", 2);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("6")) {
                    holder.tv_title_name.setText("VIP纪录片");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 3);
                        intent.putExtra("chargesPosition", 2);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("7")) {
                    holder.tv_title_name.setText("VIP娱乐");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 6);
                        intent.putExtra("chargesPosition", 2);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("5")) {
                    holder.tv_title_name.setText("VIP少儿");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 4);
                        intent.putExtra("chargesPosition", 2);
                        context.startActivity(intent);
                    });
                }else if (movieTvType.equals("8")) {
                    holder.tv_title_name.setText("VIP动漫");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 7);
                        intent.putExtra("chargesPosition", 2);
                        context.startActivity(intent);
                    });
                }else if (movieTvType.equals("9")) {
                    holder.tv_title_name.setText("VIP生活");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 5);
                        intent.putExtra("chargesPosition", 2);
                        context.startActivity(intent);
                    });
                }
            } else  if (position == 2) {
                //品质
                if (movieTvType.equals("2")) {
                    holder.tv_title_name.setText("品质电影");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 0);
                        intent.putExtra("chargesPosition", 3);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("3")) {
                    holder.tv_title_name.setText("品质剧集");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 1);
                        intent.putExtra("chargesPosition", 3);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("4")) {
                    holder.tv_title_name.setText("品质综艺");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 2);
                        intent.putExtra("chargesPosition", 3);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("6")) {
                    holder.tv_title_name.setText("品质纪录片");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 3);
                        intent.putExtra("chargesPosition", 3);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("7")) {
                    holder.tv_title_name.setText("品质娱乐");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 6);
                        intent.putExtra("chargesPosition", 3);
                        context.startActivity(intent);
                    });
                } else if (movieTvType.equals("5")) {
                    holder.tv_title_name.setText("品质少儿");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 4);
                        intent.putExtra("chargesPosition", 3);
                        context.startActivity(intent);
                    });
                }else if (movieTvType.equals("8")) {
                    holder.tv_title_name.setText("品质动漫");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 7);
                        intent.putExtra("chargesPosition", 3);
                        context.startActivity(intent);
                    });
                }else if (movieTvType.equals("9")) {
                    holder.tv_title_name.setText("品质生活");
                    holder.ll_more.setOnClickListener(view -> {
                        Intent intent = new Intent(context, LookAllActivity.class);
                        intent.putExtra("movieTvTypePosition", 5);
                        intent.putExtra("chargesPosition", 3);
                        context.startActivity(intent);
                    });
                }
            }

            // The first movie fills the headline card and all later movies go to the horizontal
            // strip; an empty movie list hides both.
            if(m.getMovieList().size()>0){
                holder.cv_head.setVisibility(View.VISIBLE);
                // The cover is loaded as a banner image, unlike the actor and sheet pictures,
                // which go through ImageLoader.loadImage.
                ImageLoader.loadBannerImage(m.getMovieList().get(0).getMoviePic(),holder.iv_cover);
                // The lambda captures m, this row's data, and the listener is set again on every
                // bind, so a tap always opens the headline movie of the row now displayed.
                holder.iv_cover.setOnClickListener(view -> {
                    //点击事件
                    if(!SharedPreferencesUtils.getUserId().isEmpty()){
                        Intent intent = new Intent(context, LookDetailActivity.class);
                        intent.putExtra("movieCode", m.getMovieList().get(0).getMovieCode());
                        intent.putExtra("movieTvType", m.getMovieList().get(0).getMovieTvType());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }
                });

                // Every later read of the headline movie goes through index 0 again, so all of the
                // card's fields come from the same movie.
                holder.tv_movie_name.setText(m.getMovieList().get(0).getMovieName());
                // Only type "2" shows a score. Any other type shows an episode count in tv_count
                // instead, and the score views are hidden.
                if(m.getMovieList().get(0).getMovieTvType().equals("2")) {
                    //电影
                    holder.tv_count.setVisibility(View.GONE);
                    // An empty score and "0.0" both count as unrated: ll_score is hidden and
                    // tv_score_none is shown. Any other string is handed to Utils.setScore, which
                    // fills tv_score and tv_score_point from it.
                    if(m.getMovieList().get(0).getMovieScore().isEmpty()){
                        holder.ll_score.setVisibility(View.GONE);
                        holder.tv_score_none.setVisibility(View.VISIBLE);
                    }else{
                        holder.tv_count.setVisibility(View.GONE);
                        if (!m.getMovieList().get(0).getMovieScore().isEmpty()){
                            if(m.getMovieList().get(0).getMovieScore().equals("0.0")){
                                holder.ll_score.setVisibility(View.GONE);
                                holder.tv_score_none.setVisibility(View.VISIBLE);
                            }else{
                                holder.ll_score.setVisibility(View.VISIBLE);
                                holder.tv_score_none.setVisibility(View.GONE);
                                // Score views become visible just before they are filled, so a
                                // holder that last showed an unrated movie switches back
                                // correctly.
                                Utils.setScore(m.getMovieList().get(0).getMovieScore(), holder.tv_score, holder.tv_score_point);
                            }
                        }else{
                            holder.ll_score.setVisibility(View.GONE);
                            holder.tv_score_none.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    //剧集等分集类型
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_count.setVisibility(View.VISIBLE);
                    holder.tv_score_none.setVisibility(View.GONE);
                    // The two counts are compared as strings, not numbers: total "40" with update
                    // "40" gives "40集全", while total "40" with update "12" gives "更新至12集".
                    if (m.getMovieList().get(0).getMovieTotalNum().equals(m.getMovieList().get(0).getMovieUpdateNum())) {
                        holder.tv_count.setText(m.getMovieList().get(0).getMovieTotalNum() + "集全");
                    } else {
                        holder.tv_count.setText("更新至" + m.getMovieList().get(0).getMovieUpdateNum() + "集");
                    }
                }

                // The badge comes from movieFree: "1" shows VIP on the theme shape, "2" shows 付费
                // on the orange shape, and any other value hides the badge.
                switch (m.getMovieList().get(0).getMovieFree()){
                    case "1":
                        //VIP
                        holder.tv_type.setVisibility(View.VISIBLE);
                        // Background and text are set together in each case, because the same
                        // TextView is reused for both badge styles.
                        holder.tv_type.setBackgroundResource(R.drawable.shape_theme_notice);
                        holder.tv_type.setText("VIP");
                        break;
                    case "2":
                        //付费
                        holder.tv_type.setVisibility(View.VISIBLE);
                        holder.tv_type.setBackgroundResource(R.drawable.shape_orange_notice);
                        holder.tv_type.setText("付费");
                        break;
                    default:
                        //免费
                        holder.tv_type.setVisibility(View.GONE);
                        break;
                }
                // Copies every movie after index 0. For example, a list of 5 gives a strip of 4,
                // and a list of 1 gives an empty strip that is hidden below.
                List<ResultMovie>al=new ArrayList<>();
                for (int i=0;i< m.getMovieList().size();i++){
                    if(i!=0){
                        al.add(m.getMovieList().get(i));
                    }
                }
                // Built once per holder. The tap listener reads holder.movies at tap time, using
                // the index the nested adapter reports, so it still points at the right movie
                // after later binds refill the list.
                if(holder.listMovieAdapter==null){
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rc_movie_list.setLayoutManager(manager);
                    holder.listMovieAdapter = new HotMovieAdapter(context, holder.movies);
                    holder.listMovieAdapter.setMovieListener(movieListener -> {
                        if(!SharedPreferencesUtils.getUserId().isEmpty()){
                            Intent intent = new Intent(context, LookDetailActivity.class);
                            intent.putExtra("movieCode", holder.movies.get(movieListener).getMovieCode());
                            intent.putExtra("movieTvType", holder.movies.get(movieListener).getMovieTvType());
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, LoginCodeActivity.class);
                            context.startActivity(intent);
                        }

                    });
                    holder.rc_movie_list.setAdapter(holder.listMovieAdapter);
                }
                // The list is refilled in place rather than replaced, because the nested adapter
                // was given this same list object when it was created.
                holder.movies.clear();
                holder.movies.addAll(al);
                holder.listMovieAdapter.notifyDataSetChanged();
                // With only the headline movie there is nothing to scroll, so the strip is hidden.
                if(al.size()==0){
                    holder.rc_movie_list.setVisibility(View.GONE);
                }else{
                    holder.rc_movie_list.setVisibility(View.VISIBLE);
                }
            }else{
                // No movies at all: the headline card and the strip are both hidden, and the title
                // and "more" link stay visible.
                holder.cv_head.setVisibility(View.GONE);
                holder.rc_movie_list.setVisibility(View.GONE);
            }

            // An empty actorCode means the row has no featured actor, and the whole actor block is
            // hidden.
            if(m.getMovieActorProduct().getActorCode().isEmpty()){
                holder.fl_performer.setVisibility(View.GONE);
            }else{
                holder.fl_performer.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(m.getMovieActorProduct().getActorPic(),holder.iv_performer);
                // Name, profession and blurb all come from the same actor entry, so the block
                // describes one actor.
                holder.tv_performer_name.setText(m.getMovieActorProduct().getActorName());
                holder.tv_occupation.setText(m.getMovieActorProduct().getProfessional());
                holder.tv_performer_introduction.setText(m.getMovieActorProduct().getActorBlurb());
                // Opens ActorActivity without the login check used for movie taps. The code is
                // read from m, so the listener is replaced on every bind.
                holder.tv_performer_more.setOnClickListener(view -> {
                    //明星详情
                    Intent intent=new Intent(context, ActorActivity.class);
                    intent.putExtra("actorCode",m.getMovieActorProduct().getActorCode());
                    context.startActivity(intent);
                });
                // Same one-time setup as the main strip, but over holder.performerMovies, so tap
                // indexes resolve against the actor's movies.
                if(holder.performerMovieAdapter==null){
                    LinearLayoutManager performerManager = new LinearLayoutManager(context);
                    performerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rc_movie_performer.setLayoutManager(performerManager);
                    holder.performerMovieAdapter = new HotMovieAdapter(context, holder.performerMovies);
                    holder.performerMovieAdapter.setMovieListener(movieListener -> {
                        //演员影片
                        if(!SharedPreferencesUtils.getUserId().isEmpty()){
                            Intent intent = new Intent(context, LookDetailActivity.class);
                            intent.putExtra("movieCode", holder.performerMovies.get(movieListener).getMovieCode());
                            intent.putExtra("movieTvType", holder.performerMovies.get(movieListener).getMovieTvType());
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, LoginCodeActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    holder.rc_movie_performer.setAdapter(holder.performerMovieAdapter);
                }
                holder.performerMovies.clear();
                // Takes the actor's full movie list, with no headline split as in the main strip.
                holder.performerMovies.addAll(m.getMovieActorProduct().getMovieList());
                holder.performerMovieAdapter.notifyDataSetChanged();
                // The strip is hidden when the actor has no movies, while the actor block itself
                // stays visible.
                if(holder.performerMovies.size()==0){
                    holder.rc_movie_performer.setVisibility(View.GONE);
                }else{
                    holder.rc_movie_performer.setVisibility(View.VISIBLE);
                }
            }

            // The sheet block needs both a non-empty moviePcode and at least one movie; if either
            // is missing, the block is hidden.
            if(m.getMoviePiece().getMoviePcode().isEmpty() || m.getMoviePiece().getMovieList().size()==0){
                holder.fl_sheet.setVisibility(View.GONE);
            }else{
                holder.fl_sheet.setVisibility(View.VISIBLE);
                // The sheet picture, name and subtitle all come from the same moviePiece entry.
                ImageLoader.loadImage(m.getMoviePiece().getMoviePhotoUrl(),holder.iv_sheet);
                holder.tv_sheet_name.setText(m.getMoviePiece().getMovieName());
                holder.tv_sheet_title.setText(m.getMoviePiece().getMovieSubtitle());
                // Builds the count text; for example, movieCount 12 gives "共12部影片".
                holder.tv_sheet_count.setText("共"+m.getMoviePiece().getMovieCount()+"部影片");
                // Sends the sheet's movieCode and name together with this adapter's movieTvType,
                // not a type taken from a movie. The whole sheet frame is the click target, and no
                // login check is made.
                holder.fl_sheet.setOnClickListener(view -> {
                    //点击影单
                    Intent intent = new Intent(context, SheetActivity.class);
                    intent.putExtra("movieCode", m.getMoviePiece().getMovieCode());
                    intent.putExtra("movieTvType", movieTvType);
                    intent.putExtra("movieName", m.getMoviePiece().getMovieName());
                    context.startActivity(intent);
                });
                // Built once per holder over holder.sheetMovies, following the same pattern as the
                // other two strips.
                if (holder.sheetMovieAdapter == null) {
                    LinearLayoutManager sheetManager = new LinearLayoutManager(context);
                    sheetManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rc_movie_sheet.setLayoutManager(sheetManager);
                    holder.sheetMovieAdapter = new HotMovieAdapter(context, holder.sheetMovies);
                    holder.sheetMovieAdapter.setMovieListener(movieListener -> {
                        //影单影片
                        if(!SharedPreferencesUtils.getUserId().isEmpty()){
                            Intent intent = new Intent(context, LookDetailActivity.class);
                            intent.putExtra("movieCode", holder.sheetMovies.get(movieListener).getMovieCode());
                            intent.putExtra("movieTvType", holder.sheetMovies.get(movieListener).getMovieTvType());
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, LoginCodeActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    holder.rc_movie_sheet.setAdapter(holder.sheetMovieAdapter);
                }
                holder.sheetMovies.clear();
                // The sheet's full movie list is shown, with no headline split.
                holder.sheetMovies.addAll(m.getMoviePiece().getMovieList());
                holder.sheetMovieAdapter.notifyDataSetChanged();
                if(holder.sheetMovies.size()==0){
                    holder.rc_movie_sheet.setVisibility(View.GONE);
                }else{
                    holder.rc_movie_sheet.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.ll_more.setVisibility(View.GONE);
            holder.cv_head.setVisibility(View.GONE);
            holder.rc_movie_list.setVisibility(View.GONE);
            holder.fl_sheet.setVisibility(View.GONE);
            holder.fl_performer.setVisibility(View.GONE);
        }

        // Runs for every row, including channels outside "1"–"3", so the description list always
        // reflects the current row. The LinearLayoutManager keeps its default vertical
        // orientation, unlike the three horizontal strips.
        if (holder.descMovieAdapter == null) {
            LinearLayoutManager sheetManager = new LinearLayoutManager(context);
            holder.rc_movie_desc.setLayoutManager(sheetManager);
            holder.descMovieAdapter = new DescMovieAdapter(context, holder.descMovies);
            // An anonymous class instead of a lambda. It still reads holder.descMovies at tap
            // time, so refills by later binds are seen.
            holder.descMovieAdapter.setDescMovieListener(new DescMovieAdapter.DescMovieListener() {
                //描述影片
                @Override
                public void descClick(int position) {
                    if(!SharedPreferencesUtils.getUserId().isEmpty()){
                        Intent intent = new Intent(context, LookDetailActivity.class);
                        intent.putExtra("movieCode", holder.descMovies.get(position).getMovieCode());
                        intent.putExtra("movieTvType", holder.descMovies.get(position).getMovieTvType());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            holder.rc_movie_desc.setAdapter(holder.descMovieAdapter);
        }
        // Cleared and refilled on every bind, so a recycled holder never shows another row's
        // descriptions.
        holder.descMovies.clear();
        holder.descMovies.addAll(m.getMovieDescList());
        holder.descMovieAdapter.notifyDataSetChanged();

    }

    /**
     * One row per channel entry; there are no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views together with three HotMovieAdapters, one DescMovieAdapter and the
     * four lists they display. The adapters start null and are created on first bind, while the
     * lists are created with the holder and reused for its whole life.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rc_movie_list;
        /**
         * Null until the first bind that has movies; after that it is reused for every row this
         * holder shows.
         */
        HotMovieAdapter listMovieAdapter;
        /**
         * Headline card for the first movie; hidden when the row has no movies.
         */
        CardView cv_head;
        RecyclerView rc_movie_performer;
        /**
         * Refilled on each bind from the featured actor's movie list.
         */
        List<ResultMovie> performerMovies = new ArrayList<>();
        HotMovieAdapter performerMovieAdapter;
        RecyclerView rc_movie_sheet;
        /**
         * Refilled on each bind from the sheet's movie list.
         */
        List<ResultMovie> sheetMovies = new ArrayList<>();
        HotMovieAdapter sheetMovieAdapter;

        /**
         * Vertical list driven by descMovies; it is filled for every channel.
         */
        RecyclerView rc_movie_desc;
        DescMovieAdapter descMovieAdapter;
        /**
         * Movies after the first one of the row, since the first one is shown in the headline card
         * instead.
         */
        List<ResultMovie> movies = new ArrayList<>();
        /**
         * Refilled on every bind from the row's description list.
         */
        List<ResultMovie> descMovies = new ArrayList<>();

        //影单
        FrameLayout fl_sheet;
        ImageView iv_sheet;
        TextView tv_sheet_name;
        TextView tv_sheet_title;
        TextView tv_sheet_count;

        //明星
        FrameLayout fl_performer;
        ImageView iv_performer;
        TextView tv_performer_name;
        TextView tv_occupation;
        TextView tv_performer_introduction;
        TextView tv_performer_more;


        /**
         * Container of the "more" link; its listener opens LookAllActivity with the type and
         * charge filters chosen in onBindViewHolder.
         */
        LinearLayout ll_more;
        /**
         * Holds tv_score and tv_score_point. It is shown in place of tv_score_none only for rated
         * movies of type "2".
         */
        LinearLayout ll_score;

        TextView tv_title_name;
        ImageView iv_cover;
        TextView tv_movie_name;
        /**
         * Episode status for non-movie types; hidden for type "2".
         */
        TextView tv_count;
        /**
         * Badge whose text and background change with movieFree; hidden for free movies.
         */
        TextView tv_type;
        TextView tv_score;
        TextView tv_score_point;
        /**
         * "No score" label, shown instead of ll_score when a movie's score is empty or "0.0".
         */
        TextView tv_score_none;


        /**
         * Looks up every child view once so binds do not repeat findViewById. The nested
         * RecyclerViews get their layout managers and adapters later, in onBindViewHolder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rc_movie_list = itemView.findViewById(R.id.rc_movie_list);
            cv_head = itemView.findViewById(R.id.cv_head);

            rc_movie_performer = itemView.findViewById(R.id.rc_movie_performer);
            rc_movie_sheet = itemView.findViewById(R.id.rc_movie_sheet);
            rc_movie_desc = itemView.findViewById(R.id.rc_movie_desc);

            fl_sheet = itemView.findViewById(R.id.fl_sheet);
            fl_performer = itemView.findViewById(R.id.fl_performer);

            ll_more = itemView.findViewById(R.id.ll_more);
            ll_score = itemView.findViewById(R.id.ll_score);

            tv_title_name = itemView.findViewById(R.id.tv_title_name);
            tv_movie_name = itemView.findViewById(R.id.tv_movie_name);
            tv_movie_name = itemView.findViewById(R.id.tv_movie_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_score_point = itemView.findViewById(R.id.tv_score_point);

            tv_performer_name = itemView.findViewById(R.id.tv_performer_name);
            tv_occupation = itemView.findViewById(R.id.tv_occupation);
            tv_performer_introduction = itemView.findViewById(R.id.tv_performer_introduction);
            tv_performer_more = itemView.findViewById(R.id.tv_performer_more);

            tv_sheet_name = itemView.findViewById(R.id.tv_sheet_name);
            tv_sheet_title = itemView.findViewById(R.id.tv_sheet_title);
            tv_score_none = itemView.findViewById(R.id.tv_score_none);
            tv_sheet_count = itemView.findViewById(R.id.tv_sheet_count);

            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_performer = itemView.findViewById(R.id.iv_performer);
            iv_sheet = itemView.findViewById(R.id.iv_sheet);
        }
    }
}
