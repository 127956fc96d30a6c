package com.meldaren.wanxiangyy.weight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for FlowViewGroup: subclasses build each tag in getView(int). notifyDataSetChanged makes
 * the attached FlowViewGroup rebuild all tags.
 */
public abstract class TagFlowAdapter extends BaseAdapter {

    public abstract View getView(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position);
    }
}
