/*
 * Finds the fragment's four bound views in the inflated layout when it is constructed and clears
 * them again on unbind, which may be called only once.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class SearchCinemaFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private SearchCinemaFragment target;

    public SearchCinemaFragment_ViewBinding(SearchCinemaFragment target, View source) {
        this.target = target;

        // The required-view lookups throw if an id is absent from the layout, naming the field in
        // the message.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        target.rc_cinema = Utils.findRequiredViewAsType(source, R.id.rc_cinema, "field 'rc_cinema'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchCinemaFragment target = this.target;
        // A second unbind call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view references so the fragment no longer holds the destroyed layout.
        target.refresh = null;
        target.view_error = null;
        target.view_empty = null;
        target.rc_cinema = null;
    }
}
