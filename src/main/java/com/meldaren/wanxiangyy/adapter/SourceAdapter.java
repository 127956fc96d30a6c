/*
 * Shows the outside playback sources of a ResultMovieUrl as icons, one item_source_select cell per
 * OutsideUrl, with the icon chosen by the item's source code. Taps on an icon are passed by
 * position to the optional SourceSelectListener. The adapter keeps no selection state of its own.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;

import java.util.List;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.ViewHolder>{

    private Context context;
    private List<ResultMovieUrl.OutsideUrl> items;

    public SourceAdapter(List<ResultMovieUrl.OutsideUrl> items,Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public SourceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_source_select,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SourceAdapter.ViewHolder holder, int position) {
        // Codes other than the five listed clear the image in this bind. getSourceCode must not be
        // null.
        if(items.get(position).getSourceCode().equals("1003")){
            // Each recognised code has its own mipmap icon; the order of the checks does not
            // matter because the codes are distinct.
            holder.iv_source.setImageResource(R.mipmap.icon_tengxun);
        }else if(items.get(position).getSourceCode().equals("1001")){
            holder.iv_source.setImageResource(R.mipmap.icon_aqy);
        }else if(items.get(position).getSourceCode().equals("1002")){
            holder.iv_source.setImageResource(R.mipmap.icon_youku);
        }else if(items.get(position).getSourceCode().equals("1005")){
            holder.iv_source.setImageResource(R.mipmap.icon_fengxing);
        }else if(items.get(position).getSourceCode().equals("1006")){
            holder.iv_source.setImageResource(R.mipmap.icon_mangguo);
        }else{
            // Clearing also matters for recycling, so a holder that showed a known icon does not
            // keep it for an unrecognised code.
            holder.iv_source.setImageDrawable(null);
        }

        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, and it reports the position captured at this bind.
        holder.iv_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sourceSelectListener!=null)
                    sourceSelectListener.sourceSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_source;

        public ViewHolder(View view) {
            super(view);
            iv_source = (ImageView) view.findViewById(R.id.iv_source);
        }
    }

    public interface SourceSelectListener{
        public void sourceSelect(int position);
    }

    private SourceSelectListener sourceSelectListener;
    public void setSourceSelectListener(SourceSelectListener sourceSelectListener){
        this.sourceSelectListener = sourceSelectListener;
    }
}
