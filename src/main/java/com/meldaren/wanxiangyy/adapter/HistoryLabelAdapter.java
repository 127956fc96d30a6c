/*
 * Supplies search-history label strings to a TagFlowAdapter-based flow layout, building one text
 * view per label and reporting label taps as an index into the list. The list is held by
 * reference, and the listener is optional.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.TagFlowAdapter;

import java.util.List;

public class HistoryLabelAdapter extends TagFlowAdapter {
    private Context context;
    private List<String> types;
    private LabelSelectListener selectListener;

    public HistoryLabelAdapter(List<String> types, Context context) {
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
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position) {
        // A new view is inflated on every call and none is reused. The click lambda captures this
        // call's position.
        View inflate = View.inflate(context, R.layout.item_label_search_history, null);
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
