/*
 * Connects the fields of SearchMovieStarFragment to its refresh layout, its error and empty views
 * and the star RecyclerView, looked up by id. The lookup fails if a view is missing or has the
 * wrong type. unbind clears the fields and may succeed only once.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class SearchMovieStarFragment_ViewBinding implements Unbinder {
  private SearchMovieStarFragment target;

  public SearchMovieStarFragment_ViewBinding(SearchMovieStarFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view cannot be found.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.rc_star = Utils.findRequiredViewAsType(source, R.id.rc_star, "field 'rc_star'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMovieStarFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.view_error = null;
    target.view_empty = null;
    target.rc_star = null;
  }
}
