/*
 * Lists withdrawal records, showing each record's trade type name, time and amount, plus a status
 * label chosen from its status code. Code "0" shows the processing label and makes tv_type
 * visible. Code "1" shows the success label, and any other code shows the failure label; both of
 * these hide tv_type. The adapter keeps the caller's list by reference, and its ViewHolder caches
 * five text views per row.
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

public class BillWithdrawalAdapter extends RecyclerView.Adapter<BillWithdrawalAdapter.ViewHolder> {
    private List<ResultRecord.Record> items;
    private Context context;

    public BillWithdrawalAdapter(List<ResultRecord.Record> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_withdrawal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(items.get(position).getTrxTypeName());
        holder.tv_time.setText(items.get(position).getCreateTime());
        holder.tv_price.setText(items.get(position).getAmount());
        // Status must be non-null, because equals is called on it. Every branch sets tv_type's
        // visibility, so a recycled row that last showed a pending record does not keep that view
        // visible.
        if (items.get(position).getStatus().equals("0")) {
            holder.tv_state.setText("处理中");
            holder.tv_type.setVisibility(View.VISIBLE);
        } else if (items.get(position).getStatus().equals("1")) {//成功
            holder.tv_state.setText("提现成功");
            holder.tv_type.setVisibility(View.GONE);
        } else {//失败
            holder.tv_state.setText("提现失败");
            holder.tv_type.setVisibility(View.GONE);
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
        TextView tv_state;
        TextView tv_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
