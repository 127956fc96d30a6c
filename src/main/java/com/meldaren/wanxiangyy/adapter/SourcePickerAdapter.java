/*
 * Lists OutsideUrl sources as text, one item_source_picker row per source showing its name, and
 * reports taps by position to the optional SourceSelectListener. The listener interface is
 * declared here, separate from the same-shaped one in SourceAdapter, so an object passed to this
 * setter must implement this interface.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;

import java.util.List;

public class SourcePickerAdapter extends RecyclerView.Adapter<SourcePickerAdapter.ViewHolder>{

    private Context context;
    private List<ResultMovieUrl.OutsideUrl> items;

    public SourcePickerAdapter(List<ResultMovieUrl.OutsideUrl> items,Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public SourcePickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_source_picker,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SourcePickerAdapter.ViewHolder holder, int position) {

        holder.tv_source.setText(items.get(position).getSourceName());

        // Replaced on every bind with one capturing the current position; with no listener set,
        // taps do nothing.
        holder.tv_source.setOnClickListener(new View.OnClickListener() {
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

        TextView tv_source;

        public ViewHolder(View view) {
            super(view);
            tv_source = (TextView) view.findViewById(R.id.tv_source);
        }
    }

    public interface SourceSelectListener{
        /**
         * Receives the bound index into the list given to the constructor.
         */
        public void sourceSelect(int position);
    }

    private SourceSelectListener sourceSelectListener;
    public void setSourceSelectListener(SourceSelectListener sourceSelectListener){
        this.sourceSelectListener = sourceSelectListener;
    }
}
