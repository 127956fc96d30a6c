/*
 * Lists every episode of a movie as a cell labelled with that episode's getMovieNum. A tap passes
 * the cell's bind-time position, an index into the shared list, to TvSelectListener. Unlike
 * SheetTvPlayAdapter, it has no seven-cell cap and starts no activity; what a selection does is
 * left entirely to the listener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;

import java.util.List;

public class SheetTvPlaySelectAdapter extends RecyclerView.Adapter<SheetTvPlaySelectAdapter.ViewHolder> {
    /**
     * The Activity is used here only as the context for LayoutInflater.
     */
    private Activity context;
    private List<ResultMovie.MovieTv> items;
    private TvSelectListener tvSelectListener;

    public SheetTvPlaySelectAdapter(List<ResultMovie.MovieTv> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sheet_tv_play_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The label comes from the episode's own getMovieNum, not from position + 1.
        holder.tv_position.setText(items.get(position).getMovieNum());
        holder.fl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is the one captured at bind time; taps are ignored until a listener is
                // set.
                if (tvSelectListener != null) {
                    tvSelectListener.movieSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every episode gets a cell, with no cap on the count.
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_position;
        FrameLayout fl_content;

        public ViewHolder(View view) {
            super(view);
            tv_position = view.findViewById(R.id.tv_position);
            fl_content = view.findViewById(R.id.fl_content);
        }
    }

    public void setTvSelectListener(TvSelectListener tvSelectListener) {
        this.tvSelectListener = tvSelectListener;
    }

    public interface TvSelectListener {
        /**
         * Receives the index into the episode list of the tapped cell.
         */
        void movieSelect(int p);
    }
}
