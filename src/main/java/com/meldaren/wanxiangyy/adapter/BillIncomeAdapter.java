/*
 * Lists income bill records, one row per record, with the trade type name, creation time, goods
 * name with quantity, and the record's anchor share as the price. Every row uses one fixed layout,
 * so binding only sets text and never changes visibility. The caller's list is held by reference.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultRecord;

import java.util.List;

public class BillIncomeAdapter extends RecyclerView.Adapter<BillIncomeAdapter.ViewHolder> {
    private List<ResultRecord.Record> items;
    private Context context;

    public BillIncomeAdapter(List<ResultRecord.Record> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_income, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(items.get(position).getTrxTypeName());
        holder.tv_time.setText(items.get(position).getCreateTime());
        // Joins goods name, " X" and quantity; for example goods "B" with quantity 2 shows "B X2".
        holder.tv_type.setText(items.get(position).getGoodsName() + " X" + items.get(position).getGoodsNum());
        // The price column shows getAnchorShare, while the consumption and withdrawal lists show
        // getAmount.
        holder.tv_price.setText(items.get(position).getAnchorShare());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_time;
        TextView tv_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
