/*
 * Connects the fields of SearchMovieRoomFragment to views in the inflated layout, then clears them
 * on unbind. The constructor looks up the refresh layout, the error and empty views and the room
 * RecyclerView by id, and fails if a view is missing or has the wrong type. unbind may succeed
 * only once per binding.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class SearchMovieRoomFragment_ViewBinding implements Unbinder {
  private SearchMovieRoomFragment target;

  public SearchMovieRoomFragment_ViewBinding(SearchMovieRoomFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view cannot be found.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.rc_movie_room = Utils.findRequiredViewAsType(source, R.id.rc_movie_room, "field 'rc_movie_room'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMovieRoomFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.view_error = null;
    target.view_empty = null;
    target.rc_movie_room = null;
  }
}
