/*
 * Lists VIP recharge plans from ResultAppRecharge entries as selectable cards, each with a note, a
 * period in months and a rounded price. All binding happens in the payload overload. A bind with
 * no payloads sets the texts, the background and the click handler, while a bind with payloads
 * only swaps the background according to the entry's select flag. Taps pass the position to a
 * VipPayListener installed through setVipPayListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultAppRecharge;

import java.util.List;

public class VipPayAdapter extends RecyclerView.Adapter<VipPayAdapter.ViewHolder> {
    private List<ResultAppRecharge> items;
    private Context context;
    private VipPayListener vipPayListener;

    public VipPayAdapter(List<ResultAppRecharge> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_pay, null);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation forwards to the empty two-argument method, so this call changes
        // nothing on the row.
        super.onBindViewHolder(holder, position, payloads);

        if (payloads.isEmpty()) {
            // 无 payload 时完整绑定，否则只刷新选中背景
            if (items.get(position).getSelect().equals("1")) {
                holder.fl_content.setBackgroundResource(R.drawable.shape_vip_select);
            } else {
                holder.fl_content.setBackgroundResource(R.drawable.shape_vip_unselect);
            }

            holder.tv_content.setText(items.get(position).getMark());
            // The cycle is shown with 个月 appended, so "3" becomes "3个月".
            holder.tv_time.setText(items.get(position).getRechargeCycle() + "个月");
            // The amount is parsed as a float and rounded to the nearest whole number, so "29.9"
            // shows 30 and "30.5" shows 31. Non-numeric text throws.
            holder.tv_money.setText(String.valueOf(Math.round(Float.parseFloat(items.get(position).getRechargeAmount()))));

            holder.fl_content.setOnClickListener(v -> {
                if (vipPayListener != null) {
                    vipPayListener.vipPayClick(position);
                }
            });

        } else {
            // A partial refresh uses shape_boder_theme_radius4 for a selected entry, not the
            // shape_vip_select of a full bind. The texts and the click handler stay as they were
            // at the last full bind.
            if (items.get(position).getSelect().equals("1")) {
                holder.fl_content.setBackgroundResource(R.drawable.shape_boder_theme_radius4);
            } else {
                holder.fl_content.setBackgroundResource(R.drawable.shape_vip_unselect);
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_content;
        TextView tv_time, tv_money, tv_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            fl_content = view.findViewById(R.id.fl_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_money = view.findViewById(R.id.tv_money);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Replaces any previous listener, and null turns click forwarding off.
     */
    public void setVipPayListener(VipPayListener vipPayListener) {
        this.vipPayListener = vipPayListener;
    }

    public interface VipPayListener {
        void vipPayClick(int position);
    }
}
