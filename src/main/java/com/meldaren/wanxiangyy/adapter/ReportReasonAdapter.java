/*
 * Lists report reasons, each with a name and a tick icon, and passes icon taps by row index to a
 * listener set through setReportReasonListener. Binding is split by payload: a full bind sets the
 * name, the listener and the icon, while a payload bind only refreshes the icon from the item's
 * isSelect flag.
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
import com.meldaren.wanxiangyy.beans.result.ResultReportReason;

import java.util.List;

//举报原因
public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ViewHolder> {

    private List<ResultReportReason.ReportReason> items;
    private Context context;
    private ReportReasonListener reportReasonListener;

    public ReportReasonAdapter(List<ResultReportReason.ReportReason> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ReportReasonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_reason, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 空实现，绑定在带payloads的重载中完成
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> pyloads) {
        // Empty payloads mean a full bind of a new or recycled row; a call such as
        // notifyItemChanged(i, payload) arrives with a payload and goes straight to the icon
        // update, leaving the name and listener as they were.
        if (pyloads.isEmpty()) {
            holder.tv_name.setText(items.get(position).getReasonName());
            holder.iv_select.setOnClickListener(v -> {
                // Taps are ignored until a listener has been set.
                if (reportReasonListener != null) {
                    reportReasonListener.reportReason(position);
                }
            });
        }

        //显示选中状态
        holder.iv_select.setImageResource(items.get(position).isSelect() ? R.mipmap.icon_select : R.mipmap.icon_unselect);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setReportReasonListener(ReportReasonListener reportReasonListener) {
        this.reportReasonListener = reportReasonListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        ImageView iv_select;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_select = view.findViewById(R.id.iv_select);
        }
    }

    /**
     * Receives the tapped row's index; the adapter changes no isSelect flag itself, so the
     * listener has to update the items and notify before the icon changes.
     */
    public interface ReportReasonListener {
        void reportReason(int position);
    }
}
