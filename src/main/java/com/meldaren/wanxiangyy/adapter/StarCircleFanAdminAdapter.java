/*
 * Lists the fans of a star circle in item_circle_fan rows, each showing the avatar and name from
 * ResultCircleFans.CircleFans. Tapping a row opens that fan's profile in OthersActivity, except on
 * the signed-in user's own row, where the tap does nothing.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultCircleFans;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StarCircleFanAdminAdapter extends RecyclerView.Adapter<StarCircleFanAdminAdapter.ViewHolder>{

    private Context context;
    private List<ResultCircleFans.CircleFans> items;

    public StarCircleFanAdminAdapter(List<ResultCircleFans.CircleFans> items,Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public StarCircleFanAdminAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_* attributes on the XML root are not applied
        // and the row uses the layout parameters that RecyclerView assigns.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_fan,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StarCircleFanAdminAdapter.ViewHolder holder, int position) {
        ImageLoader.loadHeadImage(items.get(position).getFansLogo(),holder.iv_head);
        holder.tv_circle_name.setText(items.get(position).getFansName());
        holder.ll_leader.setOnClickListener((View)->{
            // The check runs at tap time against the stored user id, so a row showing the current
            // user ignores taps rather than opening the user's own page.
            if(!SharedPreferencesUtils.getUserId().equals(items.get(position).getFansId()))
                OthersActivity.startActivity(context,items.get(position).getFansId());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_leader;
        CircleImageView iv_head;
        TextView tv_circle_name;

        public ViewHolder(View view) {
            super(view);
            ll_leader = (LinearLayout) view.findViewById(R.id.ll_leader);
            iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
            tv_circle_name = (TextView) view.findViewById(R.id.tv_circle_name);
        }
    }

    public interface ActorListener{
        public void actorClick(int position);
    }

    private ActorListener actorListener;
    public void setActorListener(ActorListener actorListener){
        this.actorListener = actorListener;
    }
}
