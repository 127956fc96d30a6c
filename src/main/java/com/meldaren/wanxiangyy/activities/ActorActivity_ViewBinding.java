/*
 * Connects ActorActivity's annotated view fields and its onViewClicked handler to the views under
 * a root view, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the content view is set. Any id missing from the
 * hierarchy makes the Butterknife lookup throw. Four views (ll_movie, ll_tv, ll_variety, iv_back)
 * get a debouncing click listener that forwards to onViewClicked, and each is kept in a field so
 * unbind can detach it.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.BlurringView;

public class ActorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ActorActivity target;

  private View llMovieView;

  private View llTvView;

  private View llVarietyView;

  private View ivBackView;

  public ActorActivity_ViewBinding(ActorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActorActivity_ViewBinding(final ActorActivity target, View source) {
    this.target = target;

    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    View view;
    // One lookup serves both the field and the click source, which is why the error text names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onViewClicked'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tv, "field 'll_tv' and method 'onViewClicked'");
    target.ll_tv = Utils.castView(view, R.id.ll_tv, "field 'll_tv'", LinearLayout.class);
    llTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_variety, "field 'll_variety' and method 'onViewClicked'");
    target.ll_variety = Utils.castView(view, R.id.ll_variety, "field 'll_variety'", LinearLayout.class);
    llVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.rc_movie = Utils.findRequiredViewAsType(source, R.id.rc_movie, "field 'rc_movie'", RecyclerView.class);
    target.rc_tv = Utils.findRequiredViewAsType(source, R.id.rc_tv, "field 'rc_tv'", RecyclerView.class);
    target.rc_variety = Utils.findRequiredViewAsType(source, R.id.rc_variety, "field 'rc_variety'", RecyclerView.class);
    target.rc_actors = Utils.findRequiredViewAsType(source, R.id.rc_actors, "field 'rc_actors'", RecyclerView.class);
    // iv_back has no field in the activity; only its click is bound, and the view is kept just so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbind.
    target.blurring_view = null;
    target.tv_name = null;
    target.tv_occupation = null;
    target.tv_introduction = null;
    target.ll_movie = null;
    target.ll_tv = null;
    target.ll_variety = null;
    target.tv_about = null;
    target.iv_head = null;
    target.iv_cover = null;
    target.rc_movie = null;
    target.rc_tv = null;
    target.rc_variety = null;
    target.rc_actors = null;

    // The anonymous listeners capture target, so they are removed from the views before the
    // references are dropped.
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    llTvView.setOnClickListener(null);
    llTvView = null;
    llVarietyView.setOnClickListener(null);
    llVarietyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
