/*
 * Binds ResultMovie.Actor entries to item_actor rows: a cover image loaded with
 * ImageLoader.loadImage9_16, the actor name and a role tag. The list given to the constructor is
 * kept by reference and read at each bind. Taps on the cover image go to the optional
 * ActorListener set through setActorListener, carrying the adapter position.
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
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ViewHolder> {

    private List<ResultMovie.Actor> items;
    private Context context;
    /**
     * Null until setActorListener is called, and taps are ignored while it is null.
     */
    private ActorListener actorListener;

    public interface ActorListener {
        void actorClick(int position);
    }

    public ActorAdapter(List<ResultMovie.Actor> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_actor, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.loadImage9_16(items.get(position).getActorPic(), holder.iv_cover);
        holder.tv_name.setText(items.get(position).getActorName());
        // A role of "1" labels the row 导演 (director) and any other value 演员 (actor). The test is
        // an exact string comparison, so the role must arrive as the text "1".
        holder.tv_role.setText(items.get(position).getRole().equals("1") ? "导演" : "演员");
        // The tag is visible only for role "1", so only directors show a label and the 演员 text
        // stays hidden.
        holder.tv_role.setVisibility(items.get(position).getRole().equals("1") ? View.VISIBLE : View.GONE);
        holder.iv_cover.setOnClickListener(view -> {
            if (actorListener != null) {
                actorListener.actorClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_cover;
        TextView tv_role;
        TextView tv_name;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_role = view.findViewById(R.id.tv_role);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public void setActorListener(ActorListener actorListener) {
        this.actorListener = actorListener;
    }

}
