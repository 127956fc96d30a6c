/*
 * Assigns SearchMovieFragment's annotated view fields from the views of an inflated layout, and
 * clears them again on unbind. Each lookup fails if its id is missing from source or, for the
 * typed lookups, if the view has another class. unbind may be called only once.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class SearchMovieFragment_ViewBinding implements Unbinder {
  private SearchMovieFragment target;

  @UiThread
  public SearchMovieFragment_ViewBinding(SearchMovieFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.rc_movie = Utils.findRequiredViewAsType(source, R.id.rc_movie, "field 'rc_movie'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMovieFragment target = this.target;
    // A repeated unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.view_error = null;
    target.view_empty = null;
    target.rc_movie = null;
  }
}
