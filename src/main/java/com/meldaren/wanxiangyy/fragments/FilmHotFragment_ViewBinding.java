/*
 * Sets FilmHotFragment's error view, empty view and film list fields from the source view by id,
 * casting the list to RecyclerView; unbind, allowed once, drops the fragment and nulls all three
 * fields, so a second call throws.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class FilmHotFragment_ViewBinding implements Unbinder {
    private FilmHotFragment target;

    public FilmHotFragment_ViewBinding(FilmHotFragment target, View source) {
        this.target = target;

        target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        target.rc_film = Utils.findRequiredViewAsType(source, R.id.rc_film, "field 'rc_film'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FilmHotFragment target = this.target;
        // this.target being null is the only sign that bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_error = null;
        target.view_empty = null;
        target.rc_film = null;
    }
}
