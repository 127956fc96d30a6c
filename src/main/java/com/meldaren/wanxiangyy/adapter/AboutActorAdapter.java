/*
 * Shows a list of ResultAboutActor entries as item_about rows, each with a head image loaded
 * through ImageLoader.loadHeadImage and the actor name. The adapter holds the list passed to its
 * constructor by reference and reads it on every bind, so its current size is what getItemCount
 * reports. A tap on a row's ll_content goes, as the adapter position, to the ActorListener
 * registered with setActorListener, if one is set.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultAboutActor;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class AboutActorAdapter extends RecyclerView.Adapter<AboutActorAdapter.ViewHolder> {

    private List<ResultAboutActor> items;
    private Context context;
    /**
     * Null until setActorListener is called, and taps are ignored while it stays null.
     */
    private ActorListener actorListener;

    public interface ActorListener {
        void actorClick(int position);
    }

    public AboutActorAdapter(List<ResultAboutActor> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its layout params from
        // the RecyclerView while leaving the adding of the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_about, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only position 0 shows the R.id.view child and every later row sets it GONE, so a holder
        // recycled from the first row is reset when it is reused further down.
        holder.view.setVisibility(position==0?View.VISIBLE:View.GONE);
        ImageLoader.loadHeadImage(items.get(position).getActorPic(),holder.iv_head);
        holder.tv_name.setText(items.get(position).getActorName());
        holder.ll_content.setOnClickListener(view -> {
            if (actorListener!=null)
                actorListener.actorClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_content;
        View view;
        ImageView iv_head;
        TextView tv_name;

        public ViewHolder(@NonNull View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            this.view = view.findViewById(R.id.view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public void setActorListener(ActorListener actorListener) {
        // The click lambdas read this field when tapped, so a listener set or replaced later also
        // applies to rows already on screen.
        this.actorListener = actorListener;
    }

}
