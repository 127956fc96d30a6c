/*
 * Binds a list of MainViewPagerFragmentData to grid cells. onCreateViewHolder inflates
 * item_main_viewpager_fragment, and ViewHolder looks up the cover ImageView and the name TextView
 * once per cell so that later binds can reuse them. onBindViewHolder loads the cover path through
 * Glide, sets the name, and installs a click handler that passes the clicked view to the listener
 * given at construction. The list and the listener come from the constructor, and no method here
 * replaces them.
 */
package com.meldaren.wanxiangyy.publish.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldaren.wanxiangyy.R;

import java.util.List;

/**
 * 素材面板的网格：每格一个封面和名称。点击交给 OnItemClickListener，格子的位置放在 view 的 tag 里
 */
public class MainViewPagerFragmentAdapter extends RecyclerView.Adapter<MainViewPagerFragmentAdapter.ViewHolder> {

    private Context context;
    private List<MainViewPagerFragmentData> items;
    private OnItemClickListener onItemClickListener;

    public MainViewPagerFragmentAdapter(Context context, List<MainViewPagerFragmentData> items, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_viewpager_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MainViewPagerFragmentData item = items.get(position);
        // Glide crops the cover to fill the cell. Loading into a recycled holder's ImageView
        // replaces any request still running for that view's previous position.
        Glide.with(context).load(item.getCoverPath()).centerCrop().into(holder.ivCover);
        holder.tvName.setText(item.getName());
        // The listener gets only the view, so it reads the position from this tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid instead of throwing.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
