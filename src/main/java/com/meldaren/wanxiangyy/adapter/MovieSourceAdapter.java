/*
 * Lists candidate movies and marks the one whose movieCode equals currentMovieCode, passing row
 * taps to a SourceSelectListener by position. Full binds, with an empty payload list, fill name,
 * cover, duration and blurb and attach the click handler. The marker frame is recomputed on every
 * bind, payload binds included. So after setCurrentMovieCode, the host can notify with a payload
 * to move the marker without reloading covers.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class MovieSourceAdapter extends RecyclerView.Adapter<MovieSourceAdapter.ViewHolder> {

    private List<ResultMovie> items;
    private Context context;
    /**
     * Compared by calling equals on each item's movieCode, so a null value here matches no row.
     */
    private String currentMovieCode;

    private SourceSelectListener sourceSelectListener;

    public MovieSourceAdapter(List<ResultMovie> items, Context context,String currentMovieCode) {
        this.items = items;
        this.context = context;
        this.currentMovieCode = currentMovieCode;
    }

    /**
     * Does not refresh any row; the caller must notify the adapter for the marker to move.
     */
    public void setCurrentMovieCode(String currentMovieCode) {
        this.currentMovieCode = currentMovieCode;
    }

    @NonNull
    @Override
    public MovieSourceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_source, parent, false);
        return new MovieSourceAdapter.ViewHolder(view);
    }

    /**
     * Empty because all binding goes through the payload overload.
     */
    @Override
    public void onBindViewHolder(@NonNull MovieSourceAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull MovieSourceAdapter.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            holder.tv_name.setText(items.get(position).getMovieName());
            // The introduction is hidden, but its text is still set below, so making the view
            // visible shows the blurb without other changes.
            holder.tv_introduction.setVisibility(View.GONE);
            ImageLoader.loadImage9_16(items.get(position).getMoviePic(), holder.iv_cover);
            holder.tv_duration.setText(items.get(position).getMovieDuration());
            holder.tv_introduction.setText(items.get(position).getMovieBlurb());
            holder.ll_content.setOnClickListener(view -> {
                if (sourceSelectListener != null){
                    sourceSelectListener.movieSelect(position);
                }
            });
        }

        // Sits outside the payload check, so both full and partial binds update the marker.
        holder.fl_type.setVisibility(items.get(position).getMovieCode().equals(currentMovieCode) ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the item_movie_source child views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_duration;
        TextView tv_name;
        TextView tv_introduction;
        FrameLayout fl_type;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            fl_type = itemView.findViewById(R.id.fl_type);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    public void setSourceSelectListener(SourceSelectListener sourceSelectListener) {
        this.sourceSelectListener = sourceSelectListener;
    }

    public interface SourceSelectListener {
        /**
         * Receives the adapter position captured at bind time; the listener looks the movie up in
         * its own copy of the list.
         */
        void movieSelect(int position);
    }
}
