/*
 * Shows recharge options with the item_gift_white row layout, each with an image, a content line
 * and a cycle line, and highlights the selected option with a themed border. Each Recharge item
 * holds its own selection state in isSelect, and this adapter only reads that flag. A
 * payload-carrying notifyItemChanged redraws just the border, and a plain notify rebinds the whole
 * row.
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
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class GiftWhiteAdapter extends RecyclerView.Adapter<GiftWhiteAdapter.ViewHolder> {

    private List<ResultChargeList.Recharge> items;
    private Context context;
    /**
     * May stay null; taps are then ignored because the lambda checks it before calling.
     */
    private GiftClickListener giftClickListener;

    public GiftWhiteAdapter(List<ResultChargeList.Recharge> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_white, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A full bind sets the border, loads the photo, fills both texts and wires the click.
        // Example: isSelect true gives shape_boder_theme_solid, and false gives shape_empty.
        if (payloads.isEmpty()) {
            holder.ll_content.setBackgroundResource(items.get(position).isSelect() ? R.drawable.shape_boder_theme_solid : R.drawable.shape_empty);
            ImageLoader.loadImage(items.get(position).getPhotoUrl(), holder.iv_gift);
            holder.tv_name.setText(items.get(position).getRechargeContent());
            // tv_price receives the recharge cycle text from getRechargeCycle.
            holder.tv_price.setText(items.get(position).getRechargeCycle());
            holder.ll_content.setOnClickListener(v -> {
                if (giftClickListener != null) {
                    giftClickListener.giftClick(position);
                }
            });
        } else {
            holder.ll_content.setBackgroundResource(items.get(position).isSelect() ? R.drawable.shape_boder_theme_solid : R.drawable.shape_empty);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        ImageView iv_gift;
        TextView tv_price;
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_gift = itemView.findViewById(R.id.iv_gift);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface GiftClickListener {
        void giftClick(int position);
    }

    public void setGiftClickListener(GiftClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
    }

}
