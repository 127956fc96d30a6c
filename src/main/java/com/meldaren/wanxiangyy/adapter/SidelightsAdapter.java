/*
 * Shows a list of ResultSidelights in a RecyclerView, one item_sidelights row each, with a cover
 * image, a name, a duration and a playing indicator. All binding happens in the payload-aware
 * onBindViewHolder. A full bind fills every view and wires the row click. A bind with any payload
 * only refreshes the playing indicator, so a caller can toggle isPlaying and notify with a payload
 * without reloading the cover. Row taps go to the optional SidelightsSelectListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultSidelights;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class SidelightsAdapter extends RecyclerView.Adapter<SidelightsAdapter.ViewHolder>{

    private Context context;
    private List<ResultSidelights> items;

    public SidelightsAdapter(Context context, List<ResultSidelights> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sidelights,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position,List<Object> payloads) {
        if(payloads.isEmpty()){
            // The R.id.view element shows on the first row only; because holders are recycled,
            // every other row sets it back to GONE explicitly.
            holder.view.setVisibility(position==0 ? View.VISIBLE : View.GONE);
            holder.fl_playing.setVisibility(items.get(position).isPlaying() ? View.VISIBLE : View.GONE);
            ImageLoader.loadBannerImage(items.get(position).getVideoPhoto(),holder.iv_cover);
            holder.tv_introduction.setText(items.get(position).getVideoName());
            holder.tv_time.setText(items.get(position).getDuration());

            // The lambda captures the position given at this bind, so the listener receives that
            // index; with no listener set, taps do nothing.
            holder.ll_content.setOnClickListener((View)-> {
                if(sidelightsSelectListener!=null)
                    sidelightsSelectListener.sideLightSelect(position);
            });
        }else{
            // Payload path: only the playing flag is read again, while text, cover and click
            // handler stay from the last full bind.
            holder.fl_playing.setVisibility(items.get(position).isPlaying() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView iv_cover;
        TextView tv_introduction,tv_time;
        LinearLayout ll_content;
        FrameLayout fl_playing;

        public ViewHolder(View view) {
            super(view);
            this.view = view.findViewById(R.id.view);
            iv_cover = (ImageView)view.findViewById(R.id.iv_cover);
            tv_introduction = (TextView)view.findViewById(R.id.tv_introduction);
            ll_content = (LinearLayout)view.findViewById(R.id.ll_content);
            fl_playing = (FrameLayout)view.findViewById(R.id.fl_playing);
            tv_time = (TextView)view.findViewById(R.id.tv_time);
        }
    }

    public interface SidelightsSelectListener{
        public void sideLightSelect(int position);
    }

    private SidelightsSelectListener sidelightsSelectListener;
    public void setSidelightsSelectListener(SidelightsSelectListener sidelightsSelectListener){
        this.sidelightsSelectListener = sidelightsSelectListener;
    }
}
