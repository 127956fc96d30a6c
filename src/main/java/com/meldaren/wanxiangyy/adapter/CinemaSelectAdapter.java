/*
 * Binds cinemas into item_cinema_select rows. Each row shows the cover, phone, a combined score
 * and distance label, and a select icon driven by the cinema's isSelect flag. Name and address are
 * passed with the match string through Utils.matcherSearchTitle and rendered as HTML. A row tap
 * only reports its position through CinemaSelectListener; the owner is left to change isSelect and
 * notify. A bind with payloads redraws only the select icon, so selection changes don't reload the
 * cover.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

/**
 * 影院列表适配器
 */
public class CinemaSelectAdapter extends RecyclerView.Adapter<CinemaSelectAdapter.ViewHolder> {
    private Context context;

    private List<ResultCinemaList.Cinema> items;

    private String match;

    private CinemaSelectListener cinemaSelectListener;

    public CinemaSelectAdapter(Context context, List<ResultCinemaList.Cinema> items, String match) {
        this.context = context;
        this.items = items;
        this.match = match;
    }

    /**
     * This only stores the string. Each row picks it up on its next full bind.
     */
    public void setMatch(String match) {
        this.match = match;
    }

    @NonNull
    @Override
    public CinemaSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cinema_select,parent,false);
        return new CinemaSelectAdapter.ViewHolder(view);
    }

    /**
     * Left empty: RecyclerView binds through the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull CinemaSelectAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ResultCinemaList.Cinema cinema = items.get(position);
        // Empty payloads mean a full bind. Otherwise only iv_select is updated.
        if (payloads.isEmpty()){
            //设置名称
            holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(cinema.getCinemaName(),match)));

            String url = cinema.getCinemaPhoto();
            ImageLoader.loadHeadImage(url,holder.iv_cover);

            holder.tv_location.setText(Html.fromHtml(Utils.matcherSearchTitle(cinema.getCinemaAddress(),match)));
            //手机号
            holder.tv_phone.setText(cinema.getCinemaTel());
            //距离
            double dis;
            // This uses the same rounding as CinemaAdapter: "1234.7" gives 1234, then 12.34,
            // rounded to 12, so 1.2KM. The score shares this label. When the distance is empty,
            // the label is cleared.
            if (!cinema.getCinemaDistance().isEmpty()) {
                float temp = Float.parseFloat(cinema.getCinemaDistance());
                int intTemp = (int) temp;
                long val = Math.round(intTemp/100.0);
                dis = (double) val/10;
                // Score and distance share tv_distance: "8.5" with 1234 gives "评分 8.5分   1.2KM",
                // and an empty or "0.0" score gives "暂无评分   1.2KM". There is no "<100m" case here,
                // so 30 shows "0.0KM".
                if ((!cinema.getCinemaScore().isEmpty()&&!cinema.getCinemaScore().equals("0.0"))) {
                    holder.tv_distance.setText("评分 " + cinema.getCinemaScore() + "分" + "   " + dis + "KM");
                }else {
                    holder.tv_distance.setText("暂无评分" + "   " + dis + "KM");
                }
            } else {
                // With no distance the score isn't shown either, since both live in this one
                // label.
                holder.tv_distance.setText("");
            }
            //点击事件
            holder.ll_content.setOnClickListener(v->{
                if (cinemaSelectListener !=null) {
                    cinemaSelectListener.itemSelect(position);
                }
            });
            // Selected rows use the icon_cinema_select image, and others use the
            // shape_cinema_unselect drawable.
            holder.iv_select.setImageResource(items.get(position).isSelect()?R.mipmap.icon_cinema_select:R.drawable.shape_cinema_unselect);
        } else {
            holder.iv_select.setImageResource(items.get(position).isSelect()?R.mipmap.icon_cinema_select:R.drawable.shape_cinema_unselect);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;

        //头像
        ImageView iv_cover;

        //名称
        TextView tv_name;

        //距离
        TextView tv_distance;

        //位置
        TextView tv_location;

        //手机号
        TextView tv_phone;

        //选择按钮
        ImageView iv_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }

    public void setCinemaSelectListener(CinemaSelectListener cinemaSelectListener) {
        this.cinemaSelectListener = cinemaSelectListener;
    }

    public interface CinemaSelectListener {
        void itemSelect(int position);
    }
}
