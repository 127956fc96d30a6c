/*
 * Shows a horizontal-style list of film side videos, each with a cover image and name, and reports
 * a tap on a row to an optional listener by position. Binding runs only for an empty payload; a
 * notify carrying a payload leaves the row as it was. An extra view in each row is shown only on
 * the first row.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultFilmDetail;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class FilmSidelightsAdapter extends RecyclerView.Adapter<FilmSidelightsAdapter.ViewHolder> {

    private Context context;
    private List<ResultFilmDetail.FilmVideo> items;

    public FilmSidelightsAdapter(Context context, List<ResultFilmDetail.FilmVideo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_film_sidelights, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With any payload nothing is rebound, so partial notifies leave the row untouched.
        if (payloads.isEmpty()) {
            // Visible only at position 0, gone on every later row, so it appears once before the
            // first video.
            holder.view.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Covers use the banner image loader, not the 9:16 loader used by the film lists.
            ImageLoader.loadBannerImage(items.get(position).getVideoPhoto(), holder.iv_cover);
            holder.tv_introduction.setText(items.get(position).getVideoName());
            // The listener is read at tap time; with none set the tap does nothing.
            holder.ll_content.setOnClickListener(v -> {
                if (sidelightsSelectListener != null) {
                    sidelightsSelectListener.sideLightSelect(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSidelightsSelectListener(SidelightsSelectListener sidelightsSelectListener) {
        this.sidelightsSelectListener = sidelightsSelectListener;
    }

    /**
     * Optional receiver of row taps; stays null until setSidelightsSelectListener is called.
     */
    private SidelightsSelectListener sidelightsSelectListener;

    public interface SidelightsSelectListener {
        void sideLightSelect(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView iv_cover;
        TextView tv_introduction;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }
}
