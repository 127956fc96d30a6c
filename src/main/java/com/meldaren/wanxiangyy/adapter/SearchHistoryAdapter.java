/*
 * Supplies search-history strings to a TagFlowAdapter-based tag layout, inflating a new label view
 * for each position on every getView call and reporting label taps by index to an optional
 * listener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.TagFlowAdapter;

import java.util.List;

public class SearchHistoryAdapter extends TagFlowAdapter {

    private Context context;
    /**
     * Held by reference, so getCount and getView always read the caller's current list.
     */
    private List<String> types;
    private LabelSelectListener selectListener;

    public SearchHistoryAdapter(List<String> types,Context context){
        super();
        this.types = types;
        this.context = context;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int postition) {
        return types.get(postition);
    }

    @Override
    public long getItemId(int postition) {
        // The id is simply the position.
        return postition;
    }

    @Override
    public View getView(int position) {

        // A new view is inflated on every call, and nothing is reused.
        View inflate = View.inflate(context, R.layout.item_search_history, null);
        TextView textView = inflate.findViewById(R.id.tv_label);
        textView.setText(types.get(position));
        // Position is captured at creation, while the listener field is read when tapped, so a
        // listener set later still works.
        textView.setOnClickListener(view -> {
            if (selectListener != null){
                selectListener.labelSelect(position);
            }
        });
        return inflate;

    }

    public void setSelectListener(LabelSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    //-----------------接口-------------------
    public interface LabelSelectListener{
        void labelSelect(int position);
    }
}
