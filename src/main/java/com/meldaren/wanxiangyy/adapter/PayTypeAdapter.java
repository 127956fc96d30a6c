/*
 * Lists payment channels with a name, a logo loaded by Glide and a selection mark. The adapter
 * does not change selection itself. A tap on the mark only reports its position to the listener,
 * which is expected to update each item's isSelect flag and notify the adapter. A partial notify
 * with any payload then refreshes only the mark and leaves the logo alone.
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

import com.bumptech.glide.Glide;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.ViewHolder>{

    private List<ResultPayType.PayType> items;
    private Context context;
    private PayTypeSelectListener payTypeSelectListener;

    public PayTypeAdapter(List<ResultPayType.PayType> items, Context context){
        this.items = items;
        this.context = context;
    }
    @NonNull
    @Override
    public PayTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the layout_ attributes on the item's root are not
        // applied as layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_paytype,null);
        return new PayTypeAdapter.ViewHolder(view);
    }

    /**
     * Left empty because all binding is done in the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull PayTypeAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The super call forwards to the empty two-argument overload, so it has no effect here.
        super.onBindViewHolder(holder, position, payloads);

        // A full bind sets every view. Any non-empty payload only redraws the selection mark,
        // which avoids reloading the logo.
        if(payloads.isEmpty()) {
            holder.tv_pay_type.setText(items.get(position).getChannelName());
            Glide.with(context).load(items.get(position).getLogo()).into(holder.iv_pay_logo);
            // A selected item shows icon_paytype_select, and any other item shows the empty shape.
            holder.iv_select.setImageResource(items.get(position).isSelect() ? R.mipmap.icon_paytype_select : R.drawable.shape_empty);
            holder.iv_select.setOnClickListener(v -> {
                if (payTypeSelectListener != null) payTypeSelectListener.payTypeSelect(position);
            });
        }else {
            holder.iv_select.setImageResource(items.get(position).isSelect() ? R.mipmap.icon_paytype_select : R.drawable.shape_empty);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_pay_type;
        ImageView iv_select, iv_pay_logo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_pay_type = itemView.findViewById(R.id.tv_pay_type);
            iv_select = itemView.findViewById(R.id.iv_select);
            iv_pay_logo = itemView.findViewById(R.id.iv_pay_logo);
        }
    }

    public void setPayTypeSelectListener(PayTypeSelectListener payTypeSelectListener) {
        this.payTypeSelectListener = payTypeSelectListener;
    }

    /**
     * Called with the tapped channel's position.
     */
    public interface PayTypeSelectListener{
        void payTypeSelect(int position);
    }
}
