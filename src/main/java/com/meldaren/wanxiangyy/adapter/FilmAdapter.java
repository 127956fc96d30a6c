/*
 * Binds a list of show schedules to rows of the item_film layout and reports a tap on a row's buy
 * button to an optional listener by position. The caller's list is held by reference, so changes
 * to it appear once the caller notifies the adapter. All binding happens in the payload overload
 * of onBindViewHolder, and only when the payload list is empty.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;

import java.util.List;

/**
 * 时间适配器
 */
public class FilmAdapter extends RecyclerView.Adapter<FilmAdapter.ViewHolder> {

    private Context context;
    /**
     * Schedules shown in order; the row count is this list's size, read live on each call.
     */
    private List<ResultCatMovie.CatMovie.CatMovieSchedule> items;

    public FilmAdapter(Context context, List<ResultCatMovie.CatMovie.CatMovieSchedule> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_film, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Left empty because all binding is done in the payload overload below, which is the one
     * RecyclerView calls.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // The divider is hidden only on the last row: with 3 schedules, position 2 hides it
            // and positions 0 and 1 show it.
            holder.view_line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            holder.tv_time.setText(items.get(position).getStartTime());
            // The end time gets the 散场 suffix appended; the start time is shown as given.
            holder.tv_end_time.setText(items.get(position).getEndTime() + "散场");
            holder.tv_num.setText(items.get(position).getHallName());
            // Language and version type are joined with no separator between them.
            holder.tv_type.setText(items.get(position).getLanguage() + items.get(position).getShowVersionType());
            holder.tv_price.setText(items.get(position).getSellPrice());
            // The listener is read at click time, so one set after binding still receives the tap;
            // with no listener the tap does nothing.
            holder.tv_buy.setOnClickListener(v -> {
                if (filmSelectListener != null) {
                    filmSelectListener.buy(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setFilmSelectListener(FilmSelectListener filmSelectListener) {
        this.filmSelectListener = filmSelectListener;
    }

    /**
     * Optional receiver of buy taps; stays null until setFilmSelectListener is called.
     */
    private FilmSelectListener filmSelectListener;

    public interface FilmSelectListener {
        void buy(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_content;
        View view_line;
        TextView tv_time;
        TextView tv_end_time;
        TextView tv_num;
        TextView tv_type;
        TextView tv_price;
        TextView tv_buy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            view_line = itemView.findViewById(R.id.view_line);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_buy = itemView.findViewById(R.id.tv_buy);
        }
    }
}
