/*
 * Shows at most seven episode tiles for one show in search results and opens the detail screen for
 * the chosen episode. With seven or fewer episodes, tiles are numbered 1 to n and map to their own
 * index. With more, the tiles are the first three episodes, a "···" tile that calls the listener's
 * moreTvs, and the last three episodes labelled with their own episode numbers. Each episode tap
 * goes through openDetail, which needs a logged-in user and sends the show code, the show type and
 * the list index of the tapped episode. setMovie replaces the code and type used by later taps.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import java.util.List;

//搜索详情
public class SearchTvAdapter extends RecyclerView.Adapter<SearchTvAdapter.ViewHolder> {
    private List<ResultMovie.MovieTv> items;
    private Context context;
    /**
     * Read when a tile is tapped, not when it is bound, so a setMovie call also changes what tiles
     * already on screen will send.
     */
    private String movieCode;
    private String movieTvType;

    public SearchTvAdapter(List<ResultMovie.MovieTv> items, Context context, String movieTvType, String movieCode) {
        this.items = items;
        this.context = context;
        this.movieTvType = movieTvType;
        this.movieCode = movieCode;
    }

    public void setMovie(String movieTvType, String movieCode) {
        this.movieTvType = movieTvType;
        this.movieCode = movieCode;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_tv_play_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Must agree with getItemCount: both switch to the condensed seven-tile layout only when
        // there are more than seven episodes.
        if (items.size() > 7) {
            if (position == 0 || position == 1 || position == 2) {
                holder.tv_position.setText(String.valueOf(position + 1));
                // The first three tiles open the detail screen directly, without the listener
                // check that the other tiles make.
                holder.fl_content.setOnClickListener(view -> openDetail(position));
            }
            if (position == 3) {
                holder.tv_position.setText("···");
                holder.fl_content.setOnClickListener(view -> {
                    if (tvSelectListener != null) {
                        tvSelectListener.moreTvs();
                    }
                });
            }
            // The last three tiles map to the end of the list. With 20 episodes, tile index 4
            // shows item 17, tile 5 item 18 and tile 6 item 19, each labelled by its getMovieNum
            // value rather than a counter.
            if (position == 6) {
                holder.tv_position.setText(items.get(items.size() - 1).getMovieNum());
                holder.fl_content.setOnClickListener(view -> {
                    // These tiles start the detail page only when a listener has been set, and
                    // they send a logged-out user to the login screen instead.
                    if (tvSelectListener != null) {
                        openDetail(items.size() - 1);
                    }
                });
            }
            if (position == 5) {
                holder.tv_position.setText(items.get(items.size() - 2).getMovieNum());
                holder.fl_content.setOnClickListener(view -> {
                    if (tvSelectListener != null) {
                        openDetail(items.size() - 2);
                    }
                });
            }
            if (position == 4) {
                holder.tv_position.setText(items.get(items.size() - 3).getMovieNum());
                holder.fl_content.setOnClickListener(view -> {
                    if (tvSelectListener != null) {
                        openDetail(items.size() - 3);
                    }
                });
            }
        } else {
            // In the short layout, labels count from 1 while the index sent is zero-based, so the
            // tile labelled 3 opens index 2.
            holder.tv_position.setText(String.valueOf(position + 1));
            holder.fl_content.setOnClickListener(view -> {
                if (tvSelectListener != null) {
                    openDetail(position);
                }
            });
        }
    }

    /**
     * Opens the detail page at the given episode. An empty user id means nobody is logged in, so
     * the login screen opens instead.
     */
    private void openDetail(int currentPosition) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            context.startActivity(new Intent(context, LoginCodeActivity.class));
            return;
        }
        Intent intent = new Intent(context, LookDetailActivity.class);
        intent.putExtra("movieCode", movieCode);
        intent.putExtra("movieTvType", movieTvType);
        // This is an index into items, not the episode number shown on the tile.
        intent.putExtra("currentPosition", currentPosition);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Caps the tiles at seven; with seven or fewer episodes, every episode gets its own tile.
        if (items.size() > 7) {
            return 7;
        } else {
            return items.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_position;
        FrameLayout fl_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_position = itemView.findViewById(R.id.tv_position);
            fl_content = itemView.findViewById(R.id.fl_content);
        }
    }

    public interface TvSelectListener {
        void movieSelect(int position);

        void moreTvs();
    }

    /**
     * Without a listener, only the first three tiles of the condensed layout respond to taps.
     */
    private TvSelectListener tvSelectListener;

    public void setTvSelectListener(TvSelectListener tvSelectListener) {
        this.tvSelectListener = tvSelectListener;
    }
}
