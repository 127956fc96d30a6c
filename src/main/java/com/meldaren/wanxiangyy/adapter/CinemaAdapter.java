/*
 * Binds a list of cinemas into item_cinema rows for a RecyclerView. Each row shows the cinema
 * name, the cover image, a distance label, the address, the phone number and a score. The name is
 * passed with the current match string through Utils.matcherSearchTitle and rendered as HTML. The
 * items list and match are kept by reference and read on every bind, so changes show only after
 * the owner notifies the adapter. A tap on a row is forwarded as its position to an optional
 * CinemaItemClickListener.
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
public class CinemaAdapter extends RecyclerView.Adapter<CinemaAdapter.ViewHolder> {

    private Context context;

    private CinemaItemClickListener cinemaItemClickListener;

    private List<ResultCinemaList.Cinema> items;

    /**
     * Starts empty, then is replaced by the constructor argument. Every bind of a row's name reads
     * it.
     */
    private String match = "";

    public CinemaAdapter(Context context, List<ResultCinemaList.Cinema> items,String match) {
        this.context = context;
        this.items = items;
        this.match = match;
    }
    /**
     * This only stores the string. Rows already on screen keep their old highlighting until the
     * owner calls a notify method and they rebind.
     */
    public void setMatch(String match) {
        this.match = match;
    }

    @NonNull
    @Override
    public CinemaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cinema,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CinemaAdapter.ViewHolder holder, int position) {
        ResultCinemaList.Cinema cinema = items.get(position);
        //设置名称
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(cinema.getCinemaName(),match)));

        String url = cinema.getCinemaPhoto();
        ImageLoader.loadHeadImage(url,holder.iv_cover);
        //距离
        double dis = 0;
        // The distance is rounded down to whole units, then rounded to one decimal of a thousand.
        // For "1234.7": 1234 / 100.0 = 12.34, which rounds to 12, giving 1.2km. 49 gives 0.0 and
        // shows "<100m", while 50 already gives 0.1km. When the distance is empty, tv_distance is
        // cleared in this bind.
        if (!cinema.getCinemaDistance().isEmpty()) {
            // A distance that isn't a number makes Float.parseFloat throw NumberFormatException,
            // which escapes the bind.
            float temp = Float.parseFloat(cinema.getCinemaDistance());
            int intTemp = (int) temp;
            long val = Math.round(intTemp / 100.0);
            dis = (double) val / 10;
            if (dis < 0.1) {
                holder.tv_distance.setText("<100m");
            } else {
                // The double is printed through Double.toString, so 2000 shows as "2.0km" and
                // 15550 (155.5 rounded to 156) as "15.6km".
                holder.tv_distance.setText(dis + "km");
            }
        } else {
            holder.tv_distance.setText("");
        }
        //地址
        holder.tv_location.setText(cinema.getCinemaAddress());
        //手机号
        holder.tv_phone.setText(cinema.getCinemaTel());
        // A score of "0.0" is treated like a missing one and shows "暂无". Other strings, such as
        // "0", are shown as given.
        if (cinema.getCinemaScore().isEmpty()||cinema.getCinemaScore().equals("0.0")) {
            holder.tv_score.setText("暂无");
        } else {
            holder.tv_score.setText(cinema.getCinemaScore());
        }
        //点击事件
        holder.ll_content.setOnClickListener(v->{
            // With no listener set, the tap is ignored. The lambda is replaced on every bind, so a
            // recycled row reports its new position.
            if (cinemaItemClickListener !=null) {
                cinemaItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once per inflated layout, so binds skip findViewById.
     */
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

        //评分
        TextView tv_score;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }

    public void setCinemaItemClickListener(CinemaItemClickListener cinemaItemClickListener) {
        this.cinemaItemClickListener = cinemaItemClickListener;
    }

    /**
     * Implemented by the owner to react to a tapped row. The int is the adapter position given at
     * bind time.
     */
    public interface CinemaItemClickListener {
        void itemClick(int position);
    }
}
