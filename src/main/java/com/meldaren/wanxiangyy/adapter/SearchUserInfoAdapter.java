/*
 * Binds users from a search into detailed rows: avatar, highlighted nickname, introduction, follow
 * and fan counts, and a follow button. A full bind fills every view and sets the listeners. A bind
 * with any payload redraws only the fan count and the follow button. Tapping a row opens
 * OthersActivity for that user. Tapping the follow button asks SearchUserInfoListener for the
 * opposite follow state, and the caller is expected to update the item and notify it with a
 * payload so that the button and fan count refresh without reloading the avatar.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchUserInfoAdapter extends RecyclerView.Adapter<SearchUserInfoAdapter.ViewHolder> {
    private List<ResultSearchAll.SearchUserInfo.UserInfo> items;
    private Context context;
    /**
     * Set once by the constructor and used on every full bind to highlight the search term in
     * nicknames.
     */
    private String match = "";

    public SearchUserInfoAdapter(List<ResultSearchAll.SearchUserInfo.UserInfo> items, Context context, String match) {
        this.items = items;
        this.context = context;
        this.match = match;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_user_info, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, and that override does all
     * the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload contents are never read: an empty list means a full bind, and anything else
        // is a partial refresh.
        if (payloads.isEmpty()) {
            ImageLoader.loadHeadImage(items.get(position).getUserLogo(), holder.iv_head);
            holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getNickName(), match)));
            holder.tv_introduction.setText(items.get(position).getIntroduction());
            holder.tv_attention_num.setText(items.get(position).getFollowNum());
            holder.tv_fans_num.setText(items.get(position).getFansNum());
            // A userIsFollow of "1" means already followed: a light border, no follow icon, light
            // 已关注 text. Any other value shows the icon and the theme-coloured 关注 label.
            holder.fl_attention.setBackgroundResource(items.get(position).getUserIsFollow().equals("1") ? R.drawable.shape_boder_textlight_circle : R.drawable.shape_boder_theme_circle);
            holder.iv_attention.setVisibility(items.get(position).getUserIsFollow().equals("1") ?  View.GONE: View.VISIBLE);
            holder.tv_attention.setText(items.get(position).getUserIsFollow().equals("1") ? "已关注" : "关注");
            holder.tv_attention.setTextColor(items.get(position).getUserIsFollow().equals("1") ? context.getResources().getColor(R.color.textLightColor) : context.getResources().getColor(R.color.themeColor));

            holder.ll_content.setOnClickListener(view -> {
                OthersActivity.startActivity(context, items.get(position).getUserId());
            });

            holder.fl_attention.setOnClickListener(view -> {
                //关注
                if (searchUserInfoListener != null) {
                    // Sends the inverse of the current state, so with userIsFollow "1" the
                    // listener gets follow=false. Nothing on screen changes until the listener
                    // updates the item and notifies the adapter.
                    searchUserInfoListener.attention(position, !items.get(position).getUserIsFollow().equals("1"));
                }
            });
        } else {
            // The partial refresh also rewrites the fan count, because following or unfollowing
            // can change it. The follow count, name and introduction keep their full-bind values.
            holder.tv_fans_num.setText(items.get(position).getFansNum());
            holder.fl_attention.setBackgroundResource(items.get(position).getUserIsFollow().equals("1") ? R.drawable.shape_boder_textlight_circle : R.drawable.shape_boder_theme_circle);
            holder.iv_attention.setVisibility(items.get(position).getUserIsFollow().equals("1") ?  View.GONE: View.VISIBLE);
            holder.tv_attention.setText(items.get(position).getUserIsFollow().equals("1") ? "已关注" : "关注");
            holder.tv_attention.setTextColor(items.get(position).getUserIsFollow().equals("1") ? context.getResources().getColor(R.color.textLightColor) : context.getResources().getColor(R.color.themeColor));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //用户详情页面（搜索‘’）
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_introduction;
        TextView tv_attention_num;
        FrameLayout fl_attention;
        TextView tv_fans_num;
        LinearLayout ll_content;
        ImageView iv_attention;
        TextView tv_attention;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            tv_attention_num = itemView.findViewById(R.id.tv_attention_num);
            fl_attention = itemView.findViewById(R.id.fl_attention);
            tv_fans_num = itemView.findViewById(R.id.tv_fans_num);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_attention = itemView.findViewById(R.id.iv_attention);
            tv_attention = itemView.findViewById(R.id.tv_attention);
        }
    }


    public interface SearchUserInfoListener {
        void attention(int position, boolean follow);
    }

    /**
     * Optional; while it is null, follow taps do nothing.
     */
    private SearchUserInfoListener searchUserInfoListener;

    public void setSearchUserInfoListener(SearchUserInfoListener searchUserInfoListener) {
        this.searchUserInfoListener = searchUserInfoListener;
    }

}
