/*
 * Wires the views of a CreateCinemaTabFragment's layout into its fields and clears them again. The
 * constructor looks up each view by id inside the given source view and stores it on the target.
 * unbind then nulls every one of those fields and the stored target, so it must run after the
 * constructor and only once.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class CreateCinemaTabFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CreateCinemaTabFragment target;

  public CreateCinemaTabFragment_ViewBinding(CreateCinemaTabFragment target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field when the layout lacks the id, so
    // every bound view must exist in the inflated layout.
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.card_history = Utils.findRequiredViewAsType(source, R.id.card_history, "field 'card_history'", CardView.class);
    target.iv_history = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'iv_history'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rc_movies = Utils.findRequiredViewAsType(source, R.id.rc_movies, "field 'rc_movies'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateCinemaTabFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_error = null;
    target.view_empty = null;
    target.refresh = null;
    target.card_history = null;
    target.iv_history = null;
    target.tv_name = null;
    target.rc_movies = null;
  }
}
