/*
 * Shows one circular head image per LookUser in the list, each loaded from that user's logo
 * through ImageLoader.loadHeadImage. Each ViewHolder holds just the head image view found once at
 * creation. Tapping a head passes its position to the UserHeadClickListener set through
 * setUserHeadClickListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LookDetailAudienceAdapter extends RecyclerView.Adapter<LookDetailAudienceAdapter.ViewHolder> {

    private Context context;
    private List<ResultLookDetailUserList.LookUser> items;
    /**
     * Null until setUserHeadClickListener is called; taps are dropped while it is null.
     */
    private UserHeadClickListener userHeadClickListener;//回调接口的引用

    public LookDetailAudienceAdapter(Context context, List<ResultLookDetailUserList.LookUser> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//把item布局填充到这个适配器
        View view = LayoutInflater.from(context).inflate(R.layout.item_look_detail_audience, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView iv_head;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);//头像id
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {//设置布局内容
        // The logo value is handed to ImageLoader.loadHeadImage unchanged along with the target
        // view.
        ImageLoader.loadHeadImage(items.get(position).getUserLogo(), holder.iv_head);
        // The click is bound on the head image itself, and the position given is the one captured
        // at bind time.
        holder.iv_head.setOnClickListener(v -> {
            if (userHeadClickListener != null){
                userHeadClickListener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {//返回item条数
        return items.size();
    }

    public void setUserHeadClickListener(UserHeadClickListener userHeadClickListener) {
        this.userHeadClickListener = userHeadClickListener;
    }

    //view的点击事件
    public interface UserHeadClickListener{
        /**
         * Receives the index in items of the tapped user's head.
         */
        void click(int position);
    }
}
