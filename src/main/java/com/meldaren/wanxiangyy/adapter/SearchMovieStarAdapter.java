/*
 * Lists actor search results, each as a round portrait and a name marked up for the search text,
 * and opens ActorActivity for the tapped actor. The items and the match text are both fixed at
 * construction, and no setter is shown, so showing markup for a different query takes a new
 * adapter.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.ActorActivity;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchMovieStarAdapter extends RecyclerView.Adapter<SearchMovieStarAdapter.ViewHolder> {

    private List<ResultSearchAll.SearchStarInfo.MovieStar> items;
    private Context context;
    private String match = "";

    public SearchMovieStarAdapter(List<ResultSearchAll.SearchStarInfo.MovieStar> items, Context context, String match) {
        this.items = items;
        this.context = context;
        // The only place the match is set; every later bind uses this value.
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
        ImageLoader.loadHeadImage(items.get(position).getActorPic(), holder.iv_head);
        // The actor name and the match go through Utils.matcherSearchTitle, and the result is
        // parsed as HTML, so any tags it returns are rendered as styling.
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getActorName(), match)));
        holder.ll_content.setOnClickListener(view -> {
            // Each tap builds an Intent from the adapter's context and puts the row's actor code
            // under the "actorCode" extra, which is how the opened screen learns which actor to
            // show.
            Intent intent = new Intent(context, ActorActivity.class);
            intent.putExtra("actorCode", items.get(position).getActorCode());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        de.hdodenhof.circleimageview.CircleImageView iv_head;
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
