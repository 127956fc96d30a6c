/*
 * Sets FilmFragment's empty-state frame and list fields from the source view by id, each cast to
 * its declared type; unbind, allowed once, drops the fragment and nulls both fields, so a second
 * call throws.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class FilmFragment_ViewBinding implements Unbinder {
    private FilmFragment target;

    public FilmFragment_ViewBinding(FilmFragment target, View source) {
        this.target = target;

        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", FrameLayout.class);
        target.rc_arrangement = Utils.findRequiredViewAsType(source, R.id.rc_arrangement, "field 'rc_arrangement'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FilmFragment target = this.target;
        // A null target means unbind already ran, so the repeat is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_empty = null;
        target.rc_arrangement = null;
    }
}
