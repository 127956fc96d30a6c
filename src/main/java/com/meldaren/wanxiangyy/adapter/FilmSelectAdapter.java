/*
 * Lists show schedules with a selection icon per row and reports icon taps to an optional listener
 * by position. The selected state lives on each schedule item, not in the adapter, so the caller
 * changes isSelect and then notifies. A notify with any payload takes the cheap path that only
 * redraws the icon, while a notify without one rebinds the whole row, including the click handler.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;

import java.util.List;

public class FilmSelectAdapter extends RecyclerView.Adapter<FilmSelectAdapter.ViewHolder> {

    private Context context;
    private List<ResultCatMovie.CatMovie.CatMovieSchedule> items;

    public FilmSelectAdapter(Context context, List<ResultCatMovie.CatMovie.CatMovieSchedule> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_film_select, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Empty because RecyclerView calls the payload overload below, which does all the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload means a full bind; any payload means only the selection state changed.
        if (payloads.isEmpty()) {
            // The divider is hidden only on the last row: with 4 schedules, only position 3 hides
            // it.
            holder.view_line.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            holder.tv_time.setText(items.get(position).getStartTime());
            holder.tv_end_time.setText(items.get(position).getEndTime() + "散场");
            holder.tv_num.setText(items.get(position).getHallName());
            // Only the language is shown here; the version type is not appended.
            holder.tv_type.setText(items.get(position).getLanguage());
            holder.tv_price.setText(items.get(position).getSellPrice());
            // A selected item shows the icon_cinema_select image, an unselected one the
            // shape_cinema_unselect drawable.
            holder.iv_select.setImageResource(items.get(position).isSelect() ? R.mipmap.icon_cinema_select : R.drawable.shape_cinema_unselect);
            // The listener is read at tap time, so one set after binding still receives taps; with
            // none set, taps do nothing.
            holder.iv_select.setOnClickListener(v -> {
                if (filmSelectListener != null) {
                    filmSelectListener.filmSelect(position);
                }
            });
        } else {
            // Partial update: text and click handler from the last full bind are kept; only the
            // icon is refreshed from the item's current flag.
            holder.iv_select.setImageResource(items.get(position).isSelect() ? R.mipmap.icon_cinema_select : R.drawable.shape_cinema_unselect);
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
     * Optional receiver of icon taps; stays null until setFilmSelectListener is called.
     */
    private FilmSelectListener filmSelectListener;

    public interface FilmSelectListener {
        void filmSelect(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_content;
        View view_line;
        TextView tv_time;
        TextView tv_end_time;
        TextView tv_num;
        TextView tv_type;
        TextView tv_price;
        ImageView iv_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            view_line = itemView.findViewById(R.id.view_line);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }
}
