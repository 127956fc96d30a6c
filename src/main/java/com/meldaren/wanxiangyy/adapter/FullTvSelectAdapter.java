/*
 * Fills a RecyclerView with episode or entry names taken from a list of MovieTv items and reports
 * taps on a name as the tapped position. The list is kept by reference and read on every bind. The
 * select listener is optional and is read when the tap happens.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;

import java.util.List;

public class FullTvSelectAdapter extends RecyclerView.Adapter<FullTvSelectAdapter.ViewHolder> {
    private List<ResultMovie.MovieTv> items;
    private Context context;
    private MovieTvSelectListener movieTvSelectListener;

    public FullTvSelectAdapter(List<ResultMovie.MovieTv> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_full_tv_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_tv_name.setText(items.get(position).getMovieName());
        // The listener is attached to the name text view itself, so only taps inside that view are
        // reported, and the reported value is the position at bind time.
        holder.tv_tv_name.setOnClickListener(v -> {
            if (movieTvSelectListener != null) {
                movieTvSelectListener.select(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tv_name = itemView.findViewById(R.id.tv_tv_name);
        }
    }

    public interface MovieTvSelectListener {
        void select(int position);
    }

    public void setMovieTvSelectListener(MovieTvSelectListener movieTvSelectListener) {
        this.movieTvSelectListener = movieTvSelectListener;
    }
}
