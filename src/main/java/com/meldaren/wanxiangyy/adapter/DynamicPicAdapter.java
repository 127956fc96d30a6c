/*
 * Shows images from a list of image address strings and marks animated ones with a type label.
 * Each bind loads the string through ImageLoader.loadImage and shows tv_type only when the string
 * ends in "gif". A tap on the image reports its position to the DynamicPicListener set through
 * setDynamicPicListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class DynamicPicAdapter extends RecyclerView.Adapter<DynamicPicAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_type;
        public ViewHolder(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }

    /**
     * Null until set; taps do nothing without it.
     */
    private DynamicPicListener dynamicPicListener;

    public void setDynamicPicListener(DynamicPicListener dynamicPicListener) {
        this.dynamicPicListener = dynamicPicListener;
    }

    public interface DynamicPicListener {
        void dynamicPicClick(int pos);
    }

    private Context context;
    private List<String> items;

    public DynamicPicAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.loadImage(items.get(position), holder.iv_cover);
        // The suffix check is case-sensitive and needs no dot: "a.gif" shows the label, "a.GIF"
        // does not.
        if (items.get(position).endsWith("gif")) {
            holder.tv_type.setVisibility(View.VISIBLE);
        } else {
            holder.tv_type.setVisibility(View.GONE);
        }
        // Only the image itself is clickable, and the callback gets the bind-time position.
        holder.iv_cover.setOnClickListener(v -> {
            if (dynamicPicListener != null) {
                dynamicPicListener.dynamicPicClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
