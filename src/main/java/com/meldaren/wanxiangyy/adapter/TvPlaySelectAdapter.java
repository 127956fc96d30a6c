/*
 * Lists the episodes of one show as tappable entries from a list of MovieTv items, each labelled
 * with its getMovieNum value. A tap on an entry's frame passes the bound position to a
 * TvSelectListener installed through setTvSelectListener, and with no listener a tap does nothing.
 */
package com.meldaren.wanxiangyy.adapter;

import android.app.Activity;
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

public class TvPlaySelectAdapter extends RecyclerView.Adapter<TvPlaySelectAdapter.ViewHolder> {
    private final List<ResultHotMovie.Movie.MovieTv> items;
    /**
     * The Activity is only used as the Context for inflating rows.
     */
    private final Activity context;
    private TvSelectListener tvSelectListener;

    public TvPlaySelectAdapter(List<ResultHotMovie.Movie.MovieTv> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public TvPlaySelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_play_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TvPlaySelectAdapter.ViewHolder holder, int position) {
        holder.tv_position.setText(items.get(position).getMovieNum());
        // Each bind installs a new handler, so a recycled row reports the position it was last
        // bound to. The listener is read at click time, so one set after binding still works.
        holder.fl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSelectListener != null) {
                    tvSelectListener.movieSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_content;
        TextView tv_position;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_position = view.findViewById(R.id.tv_position);
            fl_content = view.findViewById(R.id.fl_content);
        }
    }

    /**
     * Replaces any previous listener, and null turns selection callbacks off.
     */
    public void setTvSelectListener(TvSelectListener tvSelectListener) {
        this.tvSelectListener = tvSelectListener;
    }

    public interface TvSelectListener {
        void movieSelect(int position);
    }
}
