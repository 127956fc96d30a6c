/*
 * Binds SelectCinemaActivity's view fields to views found by id under a root view, which defaults
 * to the window's decor view, and routes back-button clicks to onViewClicked through a debouncing
 * listener that ignores rapid repeat taps. findRequiredView and findRequiredViewAsType throw when
 * a view is missing or has the wrong type, so every field is set once the constructor returns.
 * unbind works only once: it clears the target reference first, so a second call throws, and then
 * it nulls each field.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class SelectCinemaActivity_ViewBinding implements Unbinder {
  private SelectCinemaActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view7f090271;

  public SelectCinemaActivity_ViewBinding(SelectCinemaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCinemaActivity_ViewBinding(final SelectCinemaActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_nearby_cinema = Utils.findRequiredViewAsType(source, R.id.tv_nearby_cinema, "field 'tv_nearby_cinema'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.refresh_result = Utils.findRequiredViewAsType(source, R.id.refresh_result, "field 'refresh_result'", SmartRefreshLayout.class);
    target.rc_cinema = Utils.findRequiredViewAsType(source, R.id.rc_cinema, "field 'rc_cinema'", RecyclerView.class);
    target.fl_search_empty = Utils.findRequiredViewAsType(source, R.id.fl_search_empty, "field 'fl_search_empty'", FrameLayout.class);
    target.rc_search_result = Utils.findRequiredViewAsType(source, R.id.rc_search_result, "field 'rc_search_result'", RecyclerView.class);
    // The back button is looked up but not stored on the activity, because it is used only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCinemaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.view_empty = null;
    target.view_error = null;
    target.et_input = null;
    target.tv_next = null;
    target.tv_nearby_cinema = null;
    target.refresh = null;
    target.refresh_result = null;
    target.rc_cinema = null;
    target.fl_search_empty = null;
    target.rc_search_result = null;

    // Removes the listener so the button no longer calls into the released activity.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
