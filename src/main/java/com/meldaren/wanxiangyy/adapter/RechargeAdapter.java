/*
 * Lists recharge options with a cycle and an amount, and highlights the selected one with a themed
 * background. A full bind fills every view and hooks the tap, which only reports the position to
 * the listener. An update with any payload only redraws the background, so the caller can change
 * isSelect and notify with a payload to move the highlight.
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
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder>{

    private List<ResultChargeList.Recharge> items;
    private Context context;
    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    private RechargeSelectListener rechargeSelectListener;

    public RechargeAdapter(List<ResultChargeList.Recharge> items, Context context){
        this.items = items;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root are not
        // applied as layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge,null);
        return new ViewHolder(view);
    }

    /**
     * Left empty because binding happens in the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {

        if(payloads.isEmpty()) {
            // A selected item gets shape_boder_theme_solid, and any other item gets
            // shape_radius_white.
            holder.fl_content.setBackgroundResource(items.get(position).isSelect()? R.drawable.shape_boder_theme_solid : R.drawable.shape_radius_white);
            holder.tv_count.setText(items.get(position).getRechargeCycle());
            holder.tv_price.setText(items.get(position).getRechargeAmount());
            holder.fl_content.setOnClickListener(v -> {
                // Reports the position captured at bind time and does not change selection itself.
                if (rechargeSelectListener != null) rechargeSelectListener.select(position);
            });
        }else {
            // A payload update touches only the background, so texts and the click listener stay
            // as last bound.
            holder.fl_content.setBackgroundResource(items.get(position).isSelect()? R.drawable.shape_boder_theme_solid : R.drawable.shape_radius_white);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        FrameLayout fl_content;
        TextView tv_count,tv_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_count = itemView.findViewById(R.id.tv_count);
            tv_price = itemView.findViewById(R.id.tv_price);
            fl_content = itemView.findViewById(R.id.fl_content);
        }
    }

    public void setRechargeSelectListener(RechargeSelectListener rechargeSelectListener) {
        this.rechargeSelectListener = rechargeSelectListener;
    }

    /**
     * Called with the tapped option's position.
     */
    public interface RechargeSelectListener{
        void select(int position);
    }
}
