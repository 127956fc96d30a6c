/*
 * Shows four fixed VIP privilege tiles whose texts and backgrounds come from the position alone,
 * not from the item data. The list only decides how many rows exist. A decorative view is shown
 * only on the first row.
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
import com.meldaren.wanxiangyy.beans.result.ResultPrivilege;

import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.ViewHolder> {

    private List<ResultPrivilege> items;
    private Context context;
    /**
     * Stored by the setter below and never read by any code in this class.
     */
    private VipPayListener vipPayListener;

    public PrivilegeAdapter(List<ResultPrivilege> items, Context context){
        this.items = items;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root are not
        // applied as layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_privilege,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        if(payloads.isEmpty()){
            // Shown only on row 0, and this is set only on full binds, not on payload updates.
            holder.view.setVisibility(position==0?View.VISIBLE:View.GONE);
        }

        // Runs on every bind, including payload updates. For example, a list of five gives row 4,
        // which matches no branch, so its texts and background are not set here.
        if(position==0) {
            holder.tv_1.setText("尊贵标识");
            holder.tv_2.setText("彰显身份");
            holder.fl_content.setBackgroundResource(R.mipmap.icon_vip_bg1);
        }else if(position == 1) {
            holder.tv_1.setText("VIP大片");
            holder.tv_2.setText("免费看");
            holder.fl_content.setBackgroundResource(R.mipmap.icon_vip_bg);
        }else if(position == 2) {
            holder.tv_1.setText("付费大片");
            holder.tv_2.setText("优惠看");
            holder.fl_content.setBackgroundResource(R.mipmap.icon_vip_3);
        }else if(position == 3) {
            holder.tv_1.setText("更多特惠");
            holder.tv_2.setText("敬请期待");
            holder.fl_content.setBackgroundResource(R.mipmap.icon_vip_4);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setVipPayListener(VipPayListener vipPayListener) {
        this.vipPayListener = vipPayListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout fl_content;
        TextView tv_1, tv_2;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            fl_content = itemView.findViewById(R.id.fl_content);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Declares one callback taking a position. No code in this class calls it.
     */
    public interface VipPayListener{
        void vipPayClick(int position);
    }
}
