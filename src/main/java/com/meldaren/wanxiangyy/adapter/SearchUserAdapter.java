/*
 * Lists users found by a search. Each row has an avatar and a nickname with the search term
 * highlighted, and the term is fixed when the adapter is built. The nickname goes through
 * Utils.matcherSearchTitle and is rendered with Html.fromHtml. Tapping a row opens OthersActivity
 * for that user's id.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ViewHolder> {
    private List<ResultSearchAll.SearchUserInfo.UserInfo> items;
    private Context context;
    /**
     * The constructor always overwrites this, and there is no setter, so a new term needs a new
     * adapter.
     */
    private String match = "";

    public SearchUserAdapter(List<ResultSearchAll.SearchUserInfo.UserInfo> items, Context context,String match) {
        this.items = items;
        this.context = context;
        this.match = match;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_user, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.loadHeadImage(items.get(position).getUserLogo(), holder.iv_head);
        // The text returned by Utils.matcherSearchTitle is parsed as HTML, so the highlight
        // reaches the screen as styled text.
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getNickName(), match)));
        holder.ll_content.setOnClickListener(view -> {
            // items is read at the bound position when the row is tapped, so reordering the list
            // without rebinding opens a different user.
            OthersActivity.startActivity(context, items.get(position).getUserId());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //搜索结果
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }
}
