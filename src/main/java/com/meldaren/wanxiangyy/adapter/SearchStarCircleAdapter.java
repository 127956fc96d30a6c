/*
 * Turns a list of star-circle entries into search result rows. Each row shows an avatar, a name
 * with the search term highlighted, an occupation label and a follow button. The term comes from
 * match, which setMatch sets and each full bind applies. Tapping a row opens
 * StarCircleDetailActivity with that entry's actor code. Tapping the follow button changes no data
 * here: it reports the position and the wanted follow state to a CircleClickListener, and the
 * caller can then notify the item with a payload so that only the button is redrawn.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

//我的星圈
public class SearchStarCircleAdapter extends RecyclerView.Adapter<SearchStarCircleAdapter.ViewHolder> {
    private List<ResultMyStarCircle.StarCircle> items;
    private Context context;
    /**
     * Starts empty so that a bind before setMatch still hands a non-null string to
     * Utils.matcherSearchTitle; a later change only shows on rows bound after it.
     */
    private String match = "";

    public SearchStarCircleAdapter(Context context, List<ResultMyStarCircle.StarCircle> items) {
        this.context = context;
        this.items = items;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    @NonNull
    @Override
    public SearchStarCircleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_star_circle, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, and that override does all
     * the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull SearchStarCircleAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Any non-empty list, whatever it holds, is
        // treated as a follow-state refresh.
        if (payloads.isEmpty()) {
            ImageLoader.loadHeadImage(items.get(position).getActorPic(), holder.iv_head);
            holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getActorName(), match)));
            // An isFollow of "1" means already followed, shown as a light border, light text and
            // 已关注. Any other value shows the theme-coloured 关注 button.
            holder.fl_attention.setBackgroundResource(items.get(position).getIsFollow().equals("1") ? R.drawable.shape_boder_textlight_circle : R.drawable.shape_boder_theme_circle);
            holder.tv_attention.setTextColor(items.get(position).getIsFollow().equals("1") ? context.getResources().getColor(R.color.textLightColor) : context.getResources().getColor(R.color.themeColor));
            holder.tv_attention.setText(items.get(position).getIsFollow().equals("1") ? "已关注" : "关注");
            holder.tv_occupation.setText(Utils.tagToOccupation(items.get(position).getActorType()));
            // The tap reads items at the bound position, so the detail screen gets the actor code
            // stored there when the tap happens.
            holder.ll_content.setOnClickListener(view -> {
                Intent intent = new Intent(context, StarCircleDetailActivity.class);
                intent.putExtra("actorCode", items.get(position).getActorCode());
                context.startActivity(intent);
            });
            holder.fl_attention.setOnClickListener(view -> {
                //关注
                if (circleClickListener != null) {
                    // Sends the opposite of the current state: with isFollow "1" the listener gets
                    // follow=false, otherwise true. The button only changes once the listener
                    // updates the item and notifies the adapter.
                    circleClickListener.circleClick(position, !items.get(position).getIsFollow().equals("1"));
                }
            });
        } else {
            // Payload path: redraws only the border, text colour and label of the follow button,
            // and keeps the avatar, name and click listeners from the last full bind.
            holder.fl_attention.setBackgroundResource(items.get(position).getIsFollow().equals("1") ? R.drawable.shape_boder_textlight_circle : R.drawable.shape_boder_theme_circle);
            holder.tv_attention.setTextColor(items.get(position).getIsFollow().equals("1") ? context.getResources().getColor(R.color.textLightColor) : context.getResources().getColor(R.color.themeColor));
            holder.tv_attention.setText(items.get(position).getIsFollow().equals("1") ? "已关注" : "关注");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        CircleImageView iv_head;
        TextView tv_occupation;
        TextView tv_attention;
        TextView tv_name;
        FrameLayout fl_attention;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_occupation = itemView.findViewById(R.id.tv_occupation);
            tv_attention = itemView.findViewById(R.id.tv_attention);
            tv_name = itemView.findViewById(R.id.tv_name);
            fl_attention = itemView.findViewById(R.id.fl_attention);
        }
    }

    public interface CircleClickListener {
        void circleClick(int position, boolean follow);
    }

    /**
     * Optional; while it is null, follow taps do nothing.
     */
    private CircleClickListener circleClickListener;

    public void setCircleClickListener(CircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }


}
