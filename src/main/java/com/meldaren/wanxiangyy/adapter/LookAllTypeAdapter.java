/*
 * Shows a row of movie type labels from a list of AllMovieType items, styling a label as selected
 * or not from each item's isSelect flag. Selected labels get the theme text colour, a bordered
 * background and bold text; all others get the plain text colour, an empty background and normal
 * weight. A tap on a label is reported by position to the MovieTypeListener set through
 * setMovieTypeListener; the adapter itself never changes any item's flag.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.AllMovieType;

import java.util.List;

public class LookAllTypeAdapter extends RecyclerView.Adapter<LookAllTypeAdapter.ViewHolder> {

    private Context context;
    private List<AllMovieType> items;
    /**
     * Null until setMovieTypeListener is called; taps are ignored until then.
     */
    private MovieTypeListener movieTypeListener;//回调接口的引用

    public LookAllTypeAdapter(Context context, List<AllMovieType> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public LookAllTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//把item布局填充到这个适配器
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_all_type, parent, false);
        return new LookAllTypeAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_type;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);//电影类型
            view = itemView.findViewById(R.id.view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LookAllTypeAdapter.ViewHolder holder, int position) {//设置布局内容
        AllMovieType type = items.get(position);
        holder.tv_type.setText(type.getTypeName());
        // Both branches set colour, background and typeface, so a recycled label never keeps a
        // previous item's selected look.
        if (items.get(position).isSelect()){
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.themeColor));
            holder.tv_type.setBackgroundResource(R.drawable.shape_boder_theme_circle);
            holder.tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.tv_type.setBackgroundResource(R.drawable.shape_empty);
            holder.tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Only the first label shows this extra view; every other position hides it.
        holder.view.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The listener gets the position captured at bind time, and the selected look only changes
        // once the caller updates isSelect and the list is rebound.
        holder.tv_type.setOnClickListener(v -> {
            if (movieTypeListener != null){
                movieTypeListener.movie(position);
            }
        });
    }

    @Override
    public int getItemCount() {//返回item条数
        return items.size();
    }

    public void setMovieTypeListener(MovieTypeListener movieTypeListener) {
        this.movieTypeListener = movieTypeListener;
    }

    //view的点击事件
    public interface MovieTypeListener{
        /**
         * Gets the index in items of the tapped type label.
         */
        void movie(int position);
    }
}
