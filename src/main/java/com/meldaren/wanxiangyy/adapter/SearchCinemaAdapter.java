/*
 * Lists cinemas found by a search, showing each name as HTML built from the name and the match
 * string, along with the cover, rounded distance, address, phone and score. A tap on a row's
 * content layout reports the row index to a listener set through setCinemaItemClickListener; if
 * none is set, taps do nothing.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class SearchCinemaAdapter extends RecyclerView.Adapter<SearchCinemaAdapter.ViewHolder> {

    private Context context;
    private List<ResultCinemaList.Cinema> items;
    private String match;
    private CinemaItemClickListener cinemaItemClickListener;

    public SearchCinemaAdapter(Context context, List<ResultCinemaList.Cinema> items, String match) {
        this.context = context;
        this.items = items;
        this.match = match;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cinema, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultCinemaList.Cinema cinema = items.get(position);
        // The string from Utils.matcherSearchTitle is parsed as HTML, so any tags in it render as
        // styling rather than appearing as text.
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(cinema.getCinemaName(), match)));
        ImageLoader.loadHeadImage(cinema.getCinemaPhoto(), holder.iv_cover);
        // The distance string is parsed as a float and truncated to whole units, which the labels
        // below treat as metres; a non-numeric string makes parseFloat throw
        // NumberFormatException.
        int disInt = (int) Float.parseFloat(cinema.getCinemaDistance());
        // Rounds to the nearest tenth of a kilometre: 1234.7 becomes 1234, then 12.34, which
        // rounds to 12 and gives 1.2; 40 gives 0.4, which rounds to 0 and gives 0.0.
        double dis = Math.round(disInt / 100.0) / 10.0;
        // Only distances that round to 0.0 km, meaning under 50, show "<100m"; 50 rounds up to 0.1
        // and shows "0.1km".
        if (dis < 0.1) {
            holder.tv_distance.setText("<100m");
        } else {
            holder.tv_distance.setText(dis + "km");
        }
        holder.tv_location.setText(cinema.getCinemaAddress());
        holder.tv_phone.setText(cinema.getCinemaTel());
        // An empty score or exactly "0.0" shows the placeholder text; any other string, such as
        // "0" or "0.00", is shown as given.
        if (cinema.getCinemaScore().isEmpty() || cinema.getCinemaScore().equals("0.0")) {
            holder.tv_score.setText("暂无");
        } else {
            holder.tv_score.setText(cinema.getCinemaScore());
        }

        holder.ll_content.setOnClickListener(view -> {
            if (cinemaItemClickListener != null) {
                cinemaItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_content;
        ImageView iv_cover;
        TextView tv_name, tv_distance, tv_location, tv_phone, tv_score;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }

    public interface CinemaItemClickListener {
        void itemClick(int position);
    }

    public void setCinemaItemClickListener(CinemaItemClickListener cinemaItemClickListener) {
        this.cinemaItemClickListener = cinemaItemClickListener;
    }
}
