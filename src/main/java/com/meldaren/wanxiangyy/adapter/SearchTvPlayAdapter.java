/*
 * Shows up to seven episode tiles for an episode picker and only reports taps to a
 * TvSelectListener; it opens no screens itself. With seven or fewer episodes, tiles are numbered
 * from 1 and each reports its own index. With more, the tiles are the first three episodes, a
 * "···" tile that asks for the full list through moreTvs, and the last three episodes labelled by
 * their episode numbers. With no listener set, every tap is ignored.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;

import java.util.List;

//剧集选择页面
public class SearchTvPlayAdapter extends RecyclerView.Adapter<SearchTvPlayAdapter.ViewHolder> {
    private List<ResultHotMovie.Movie.MovieTv> items;
    private Context context;

    public SearchTvPlayAdapter(List<ResultHotMovie.Movie.MovieTv> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_play_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Must match getItemCount: the condensed layout applies only above seven episodes, when
        // exactly seven tiles are shown.
        if (items.size() > 7) {
            if (position == 0 || position == 1 || position == 2) {
                holder.tv_position.setText(String.valueOf(position + 1));
                holder.fl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvSelectListener != null) {
                            // For the first three tiles, the tile position equals the list index.
                            tvSelectListener.movieSelect(position);
                        }
                    }
                });
            }
            // The fourth tile stands for the hidden middle episodes and reports no index.
            if (position == 3) {
                holder.tv_position.setText("···");
                holder.fl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvSelectListener != null) {
                            tvSelectListener.moreTvs();
                        }
                    }
                });
            }
            // The last three tiles count back from the end of the list. With 12 episodes, tiles 4,
            // 5 and 6 show and report items 9, 10 and 11, labelled with each item's getMovieNum.
            if (position == 6) {
                holder.tv_position.setText(items.get(items.size()-1).getMovieNum());
                holder.fl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvSelectListener != null) {
                            tvSelectListener.movieSelect(items.size()-1);
                        }
                    }
                });
            }
            if (position == 5) {
                holder.tv_position.setText(items.get(items.size()-2).getMovieNum());
                holder.fl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvSelectListener != null) {
                            tvSelectListener.movieSelect(items.size()-2);
                        }
                    }
                });
            }
            if (position == 4) {
                holder.tv_position.setText(items.get(items.size()-3).getMovieNum());
                holder.fl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvSelectListener != null) {
                            tvSelectListener.movieSelect(items.size()-3);
                        }
                    }
                });
            }
        } else {
            // Labels start at 1 while the reported index starts at 0, so the tile labelled 1
            // reports 0.
            holder.tv_position.setText(String.valueOf(position + 1));
            holder.fl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvSelectListener != null) {
                        tvSelectListener.movieSelect(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Seven is the most tiles ever shown; with seven episodes or fewer, every episode gets its
        // own tile.
        if (items.size() > 7) {
            return 7;
        } else {
            return items.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
     * The only way taps leave this adapter; both callbacks receive list indexes or a request for
     * the full list.
     */
    private TvSelectListener tvSelectListener;

    public void setTvSelectListener(TvSelectListener tvSelectListener) {
        this.tvSelectListener = tvSelectListener;
    }
}
