/*
 * Lists hot search entries as item_hot_search rows, each showing its rank number and its text. The
 * rank, parsed from the entry's num string, picks the badge background: ranks 1, 2 and 3 each get
 * their own shape and all others a gray one. Taps on a row are passed by position to the
 * HotSearchListener set through setHotSearchListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.HotSearch;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.ViewHolder> {

    private Context context;
    private List<HotSearch> items;
    /**
     * Null until setHotSearchListener is called; taps are dropped while it is null.
     */
    private HotSearchListener hotSearchListener;//回调接口的引用

    public HotSearchAdapter(List<HotSearch> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//把item布局填充到这个适配器
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_search, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_position;
        TextView tv_hot;
        LinearLayout ll_content;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {//设置布局内容
        // getNum must hold a plain integer string, or Integer.parseInt throws
        // NumberFormatException and the bind fails; for example "2" picks the theme_deep badge and
        // "7" the gray one.
        if (Integer.parseInt(items.get(position).getNum()) == 1){
            holder.tv_position.setBackgroundResource(R.drawable.shape_radius2_orange);
        }else if (Integer.parseInt(items.get(position).getNum()) == 2){
            holder.tv_position.setBackgroundResource(R.drawable.shape_radius2_theme_deep);
        }else if (Integer.parseInt(items.get(position).getNum()) == 3){
            holder.tv_position.setBackgroundResource(R.drawable.shape_radius2_theme_color);
        }else {
            holder.tv_position.setBackgroundResource(R.drawable.shape_radius2_gray);
        }
        holder.tv_hot.setText(items.get(position).getContent());
        // The badge text is the num string itself, not the parsed value, so "03" would show as
        // "03" while taking the rank-3 background.
        holder.tv_position.setText(items.get(position).getNum());
        // The position captured here is the one at bind time and is what hotSearch receives.
        holder.ll_content.setOnClickListener(v -> {
            if (hotSearchListener != null){
                hotSearchListener.hotSearch(position);
            }
        });
    }

    @Override
    public int getItemCount() {//返回item条数
        return items.size();
    }

    public void setHotSearchListener(HotSearchListener hotSearchListener) {
        this.hotSearchListener = hotSearchListener;
    }

    //view的点击事件
    public interface HotSearchListener{
        /**
         * Gets the index in items of the tapped row.
         */
        void hotSearch(int position);
    }
}
