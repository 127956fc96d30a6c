/*
 * Turns a list of movie search-history strings into tag views for a flow layout built on
 * TagFlowAdapter, reporting taps on a tag as its position in the list. The list is read by
 * reference each time, and the listener is optional.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.TagFlowAdapter;

import java.util.List;

public class HistoryMovieAdapter extends TagFlowAdapter {
    private Context context;
    private List<String> types;
    private LabelSelectListener selectListener;

    public HistoryMovieAdapter(List<String> types, Context context) {
        this.types = types;
        this.context = context;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index itself, so an item's id changes if earlier entries are removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position) {
        // Inflates item_movie_search_history fresh on every call; the tag's click reports the
        // position given to this call.
        View inflate = View.inflate(context, R.layout.item_movie_search_history, null);
        TextView tv_label = inflate.findViewById(R.id.tv_label);
        tv_label.setText(types.get(position));
        tv_label.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.labelSelect(position);
            }

        });
        return inflate;
    }

    public interface LabelSelectListener {
        void labelSelect(int position);
    }

    public void setSelectListener(LabelSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
