/*
 * Shows consumption bill records and picks one of three row layouts from each record's trade type
 * code. Codes "204" and "203" show the amount as a money value inside ll_money. Any other code
 * shows it as a count inside ll_bean, together with the goods name and quantity. The adapter reads
 * the caller's list by reference, and ViewHolder caches the row's seven views once for each
 * inflated row.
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
import com.meldaren.wanxiangyy.beans.result.ResultRecord;

import java.util.List;

public class BillConsumptionAdapter extends RecyclerView.Adapter<BillConsumptionAdapter.ViewHolder> {
    private List<ResultRecord.Record> items;
    private Context context;

    public BillConsumptionAdapter(List<ResultRecord.Record> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_consumption, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_time.setText(items.get(position).getCreateTime());
        // Every branch sets the visibility of ll_bean, ll_money and tv_type. Holders are recycled,
        // and without this a row would keep the layout of the record it last showed. getTrxType
        // must return non-null, because equals is called on it.
        if (items.get(position).getTrxType().equals("204")) {
            holder.ll_bean.setVisibility(View.GONE);
            holder.ll_money.setVisibility(View.VISIBLE);
            holder.tv_type.setVisibility(View.GONE);
            // Type name and goods name share one line, joined by a space; for example "A" and "B"
            // give "A B". The separate type line stays hidden.
            holder.tv_name.setText(items.get(position).getTrxTypeName() + " " + items.get(position).getGoodsName());
            holder.tv_price.setText(items.get(position).getAmount());
        } else if (items.get(position).getTrxType().equals("203")) {
            holder.ll_bean.setVisibility(View.GONE);
            holder.ll_money.setVisibility(View.VISIBLE);
            holder.tv_name.setText(items.get(position).getTrxTypeName());
            holder.tv_price.setText(items.get(position).getAmount());
            holder.tv_type.setVisibility(View.VISIBLE);
            // In this case the goods name goes on its own line instead of being joined to the
            // name.
            holder.tv_type.setText(items.get(position).getGoodsName());
        } else {
            holder.ll_bean.setVisibility(View.VISIBLE);
            holder.ll_money.setVisibility(View.GONE);
            holder.tv_name.setText(items.get(position).getTrxTypeName());
            // The amount goes to tv_count inside ll_bean. tv_price is left alone because ll_money
            // is hidden in this case.
            holder.tv_count.setText(items.get(position).getAmount());
            holder.tv_type.setVisibility(View.VISIBLE);
            // Goods name and quantity are joined with " X"; for example name "B" and quantity 3
            // give "B X3".
            holder.tv_type.setText(items.get(position).getGoodsName() + " X" + items.get(position).getGoodsNum());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_time;
        TextView tv_count;
        TextView tv_price;
        LinearLayout ll_bean;
        LinearLayout ll_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_bean = itemView.findViewById(R.id.ll_bean);
            ll_money = itemView.findViewById(R.id.ll_money);
        }
    }
}
