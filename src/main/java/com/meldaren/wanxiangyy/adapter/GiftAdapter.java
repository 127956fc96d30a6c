/*
 * Shows a grid or list of recharge options, each with an image, a content line and a cycle line,
 * and marks the selected option with a themed border drawable. Selection lives in each Recharge
 * item's isSelect flag, not in the adapter. A typical caller flips those flags on a tap and calls
 * notifyItemChanged with a payload, which this adapter handles as a cheap redraw of the border
 * only.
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

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {

    private List<ResultChargeList.Recharge> items;
    private Context context;
    /**
     * Optional; it is checked for null inside the click lambda, so it can be set at any time.
     */
    private GiftClickListener giftClickListener;

    public GiftAdapter(List<ResultChargeList.Recharge> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Full bind: border, image, both texts and click handler. Example: an item with isSelect
        // true gets shape_boder_theme_solid, and one with false gets shape_empty.
        if (payloads.isEmpty()) {
            holder.ll_content.setBackgroundResource(items.get(position).isSelect() ? R.drawable.shape_boder_theme_solid : R.drawable.shape_empty);
            ImageLoader.loadImage(items.get(position).getPhotoUrl(), holder.iv_gift);
            holder.tv_name.setText(items.get(position).getRechargeContent());
            // The tv_price view shows the value from getRechargeCycle.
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
