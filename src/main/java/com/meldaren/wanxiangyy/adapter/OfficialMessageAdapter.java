/*
 * Shows official messages as cards with push time, a 9:16 cover, a title and content. A tap on a
 * card is reported to an optional listener by its adapter position. All binding happens in the
 * payload overload of onBindViewHolder, and only when no payload is given.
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
import com.meldaren.wanxiangyy.beans.result.ResultOfficialMessage;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class OfficialMessageAdapter extends RecyclerView.Adapter<OfficialMessageAdapter.ViewHolder> {
    private List<ResultOfficialMessage.OfficialMessage> items;
    private Context context;
    /**
     * Stays null until setOfficialMessageListener is called. Clicks are ignored while it is null.
     */
    private OfficialMessageListener officialMessageListener;

    public OfficialMessageAdapter(List<ResultOfficialMessage.OfficialMessage> items, Context context){

        this.items = items;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_official_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // When an update carries a payload, nothing is rebound and the holder keeps its current
        // content.
        if(payloads.isEmpty()){

            holder.tv_time.setText(items.get(position).getPushTime());
            ImageLoader.loadImage9_16(items.get(position).getPicUrl(), holder.iv_cover);
            holder.tv_title.setText(items.get(position).getTitle());
            holder.tv_content.setText(items.get(position).getContent());
            holder.ll_content.setOnClickListener(v->{

                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                if(officialMessageListener!=null)officialMessageListener.officialMessageClick(position);
            });

        }
    }

    /**
     * Left empty because RecyclerView routes binding through the three-argument overload, which is
     * overridden above.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public void setOfficialMessageListener(OfficialMessageListener officialMessageListener){
        this.officialMessageListener = officialMessageListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_time, tv_title, tv_content;
        private ImageView iv_cover;
        private LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Receives the adapter position of a tapped message card.
     */
    public interface OfficialMessageListener{
        void officialMessageClick(int position);
    }
}
