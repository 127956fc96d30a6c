/*
 * Shows a movie's episodes as at most seven cells. With seven or fewer episodes, cell n shows n+1
 * and opens episode n. With more than seven, cells 0 to 2 show 1 to 3, cell 3 is a "more" cell
 * that calls MovieTvClickListener, and cells 4 to 6 show the getMovieNum of the last three
 * episodes. Episode cells open LookDetailActivity with movieCode, movieTvType and currentPosition
 * extras when a user id is stored, and LoginCodeActivity otherwise. The episode list belongs to
 * the caller, which refills it in place and calls setMovie before notifying.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import java.util.List;

public class SheetTvPlayAdapter extends RecyclerView.Adapter<SheetTvPlayAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared by reference with the owning SheetAdapter holder and changed only by that holder.
     */
    private List<ResultMovie.MovieTv> items;
    /**
     * Read from the field when a cell is tapped, not copied at bind time, so setMovie changes the
     * target of cells that are already bound.
     */
    private String movieTvType;
    private String movieCode;
    private MovieTvClickListener movieTvClickListener;

    public SheetTvPlayAdapter(List<ResultMovie.MovieTv> items, Context context, String movieTvType, String movieCode) {
        this.items = items;
        this.context = context;
        this.movieTvType = movieTvType;
        this.movieCode = movieCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_play_sheet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With more than seven episodes: first three, a "more" cell, then the last three
        if (items.size() > 7) {
            // Worked example with 20 episodes: cells 0 to 2 show "1", "2", "3" with
            // currentPosition 0 to 2, and these three labels come from position + 1 rather than
            // getMovieNum.
            if (position == 0 || position == 1 || position == 2) {
                holder.tv_position.setText(String.valueOf(position + 1));
                holder.fl_content.setOnClickListener(view -> {
                    if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(context, LookDetailActivity.class);
                        intent.putExtra("movieCode", movieCode);
                        intent.putExtra("movieTvType", movieTvType);
                        intent.putExtra("currentPosition", position);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }
                });
            }

            // The "more" cell opens no episode; it only notifies the listener, and SheetAdapter
            // forwards the row position from there.
            if (position == 3) {
                holder.tv_position.setText("···");
                holder.fl_content.setOnClickListener(view -> {
                    if (movieTvClickListener != null) {
                        movieTvClickListener.moreTvs();
                    }
                });
            }

            // Cells 6, 5 and 4 map to indexes size-1, size-2 and size-3. With 20 episodes they
            // show the getMovieNum of items 19, 18 and 17 and pass those indexes as
            // currentPosition, so each label matches the episode it opens.
            if (position == 6) {
                holder.tv_position.setText(items.get(items.size() - 1).getMovieNum());
                holder.fl_content.setOnClickListener(view -> {
                    if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(context, LookDetailActivity.class);
                        intent.putExtra("movieCode", movieCode);
                        intent.putExtra("movieTvType", movieTvType);
                        intent.putExtra("currentPosition", items.size() - 1);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }
                });
            }

            if (position == 5) {
                holder.tv_position.setText(items.get(items.size() - 2).getMovieNum());
                holder.fl_content.setOnClickListener(view -> {
                    if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(context, LookDetailActivity.class);
                        intent.putExtra("movieCode", movieCode);
                        intent.putExtra("movieTvType", movieTvType);
                        intent.putExtra("currentPosition", items.size() - 2);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }
                });
            }

            if (position == 4) {
                holder.tv_position.setText(items.get(items.size() - 3).getMovieNum());
                holder.fl_content.setOnClickListener(view -> {
                    if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(context, LookDetailActivity.class);
                        intent.putExtra("movieCode", movieCode);
                        intent.putExtra("movieTvType", movieTvType);
                        intent.putExtra("currentPosition", items.size() - 3);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // Seven or fewer episodes get one cell each, labelled position + 1, with
            // currentPosition equal to position. Exactly seven fills every cell, so no "more" cell
            // appears.
            holder.tv_position.setText(String.valueOf(position + 1));
            holder.fl_content.setOnClickListener(view -> {
                if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                    Intent intent = new Intent(context, LookDetailActivity.class);
                    intent.putExtra("movieCode", movieCode);
                    intent.putExtra("movieTvType", movieTvType);
                    // The position is captured when the cell is bound, while the code and type are
                    // read when it is tapped.
                    intent.putExtra("currentPosition", position);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginCodeActivity.class);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Caps the strip at seven cells: 20 episodes give 7 cells, and 5 give 5.
        return Math.min(items.size(), 7);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_position;
        FrameLayout fl_content;

        public ViewHolder(View view) {
            super(view);
            tv_position = view.findViewById(R.id.tv_position);
            fl_content = view.findViewById(R.id.fl_content);
        }
    }

    /**
     * Called by SheetAdapter on each bind; because the click lambdas read these fields, the change
     * applies to every later tap, including taps on cells that were not rebound.
     */
    public void setMovie(String movieTvType, String movieCode) {
        this.movieTvType = movieTvType;
        this.movieCode = movieCode;
    }

    public void setMovieTvClickListener(MovieTvClickListener movieTvClickListener) {
        this.movieTvClickListener = movieTvClickListener;
    }

    public interface MovieTvClickListener {
        /**
         * Takes no arguments, so the owner of the listener has to know which movie the strip
         * belongs to.
         */
        void moreTvs();
    }
}
