/*
 * Lists ResultSidelights videos as item_all_sidelights rows, each with a banner-style cover, the
 * video name, its duration and a playing overlay. All binding happens in the payload overload of
 * onBindViewHolder. A plain bind fills every view and wires the row click. A bind that carries any
 * payload only re-checks isPlaying for the fl_playing overlay, so the playing marker can change
 * without reloading the cover. Row taps reach the optional AllSidelightsListener with the adapter
 * position.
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
import com.meldaren.wanxiangyy.beans.result.ResultSidelights;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class AllSidelightsAdapter extends RecyclerView.Adapter<AllSidelightsAdapter.ViewHolder> {

    private List<ResultSidelights> items;
    private Context context;
    /**
     * Null until setAllSidelightsListener is called, and row taps are ignored while it is null.
     */
    private AllSidelightsListener allSidelightsListener;

    public interface AllSidelightsListener {
        void allSidelightsClick(int position);
    }

    public AllSidelightsAdapter(List<ResultSidelights> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_sidelights, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView binds through the three-argument overload below, which
     * handles both full and partial updates.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, for example when a holder is first shown or
        // after a notifyItemChanged call without a payload.
        if (payloads.isEmpty()) {
            holder.fl_playing.setVisibility(
                    items.get(position).isPlaying() ? View.VISIBLE : View.GONE);
            // Covers use the banner image loader, unlike the 9:16 loader used for actor covers.
            ImageLoader.loadBannerImage(items.get(position).getVideoPhoto(), holder.iv_cover);
            holder.tv_introduction.setText(items.get(position).getVideoName());
            holder.tv_time.setText(items.get(position).getDuration());
            holder.ll_content.setOnClickListener(view -> {
                if (allSidelightsListener != null) {
                    allSidelightsListener.allSidelightsClick(position);
                }
            });
        } else {
            // Any non-empty payload takes this path, whatever it contains, and touches only the
            // playing overlay. The text, image and click listener stay as the last full bind left
            // them.
            holder.fl_playing.setVisibility(
                    items.get(position).isPlaying() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. All five views are looked up once per
     * inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_cover;
        TextView tv_time;
        TextView tv_introduction;
        FrameLayout fl_playing;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_time = view.findViewById(R.id.tv_time);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            fl_playing = view.findViewById(R.id.fl_playing);
            ll_content = view.findViewById(R.id.ll_content);
        }
    }

    public void setAllSidelightsListener(AllSidelightsListener allSidelightsListener) {
        this.allSidelightsListener = allSidelightsListener;
    }

}
