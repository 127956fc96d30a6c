/*
 * Shows a list of strings, one per row, and reports a tapped row to an optional MapsClickListener
 * with both its position and its string. The caller owns the list, and rows read it by position
 * both when binding and when tapped.
 */
package com.meldaren.wanxiangyy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;

import java.util.List;

public class MapListAdapter extends RecyclerView.Adapter<MapListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Kept by reference; getItemCount and taps read the current contents.
     */
    private final List<String> items;

    private MapsClickListener mapsClickListener;

    public MapListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_map;

        public ViewHolder(@NonNull View view) {
            super(view);

            tv_map = view.findViewById(R.id.tv_map);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_map, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.tv_map.setText(items.get(position));

        // The string is read again from items when the tap happens, so the listener gets whatever
        // sits at the bind-time position at that moment.
        holder.tv_map.setOnClickListener(view -> {
            if (mapsClickListener != null) {
                mapsClickListener.itemClick(position, items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //设置列表item的监听事件
    public void setMapsClickListener(MapsClickListener mapsClickListener) {
        // Replaces any earlier listener; passing null makes taps do nothing.
        this.mapsClickListener = mapsClickListener;
    }

    //设置item的点击方法
    public interface MapsClickListener {
        /**
         * Receives the tapped position and the string at that position in items.
         */
        void itemClick(int position, String packageName);
    }
}
