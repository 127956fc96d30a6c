/*
 * Binds ActorDialogFragment's view fields from a root view and wires five clickable views to its
 * onViewClicked. The constructor looks up each id, casts the view to the field's type and keeps
 * every clickable view in a field of its own so unbind can detach the listener later. unbind nulls
 * the target's fields and its own, removes the listeners, and works only once; a second call
 * throws IllegalStateException.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActorDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private ActorDialogFragment target;

  /**
   * Clickable views are kept here and not read back from target, because iv_close has no field on
   * the fragment and target's fields are nulled first in unbind.
   */
  private View viewOpen;

  private View viewMovie;

  private View viewTv;

  private View viewVariety;

  private View viewClose;

  public ActorDialogFragment_ViewBinding(final ActorDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is not of the requested class. The quoted text names
    // the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_actor_name = Utils.findRequiredViewAsType(source, R.id.tv_actor_name, "field 'tv_actor_name'", TextView.class);
    target.tv_actor_remark = Utils.findRequiredViewAsType(source, R.id.tv_actor_remark, "field 'tv_actor_remark'", TextView.class);
    target.tv_actor_introduction = Utils.findRequiredViewAsType(source, R.id.tv_actor_introduction, "field 'tv_actor_introduction'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    // ll_open is both a field and a click source, so it is looked up once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'll_open' and method 'onViewClicked'");
    target.ll_open = Utils.castView(view, R.id.ll_open, "field 'll_open'", LinearLayout.class);
    viewOpen = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been reset, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onViewClicked'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    viewMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tv, "field 'll_tv' and method 'onViewClicked'");
    target.ll_tv = Utils.castView(view, R.id.ll_tv, "field 'll_tv'", LinearLayout.class);
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_variety, "field 'll_variety' and method 'onViewClicked'");
    target.ll_variety = Utils.castView(view, R.id.ll_variety, "field 'll_variety'", LinearLayout.class);
    viewVariety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_actor_movie = Utils.findRequiredViewAsType(source, R.id.rc_actor_movie, "field 'rc_actor_movie'", RecyclerView.class);
    target.rc_actor_tvs = Utils.findRequiredViewAsType(source, R.id.rc_actor_tvs, "field 'rc_actor_tvs'", RecyclerView.class);
    target.rc_actor_variety = Utils.findRequiredViewAsType(source, R.id.rc_actor_variety, "field 'rc_actor_variety'", RecyclerView.class);
    target.sv_introduction_actor = Utils.findRequiredViewAsType(source, R.id.sv_introduction_actor, "field 'sv_introduction_actor'", NestedScrollView.class);
    target.rc_actors = Utils.findRequiredViewAsType(source, R.id.rc_actors, "field 'rc_actors'", RecyclerView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    // iv_close only triggers the handler; the fragment has no field for it, so nothing is cast or
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActorDialogFragment target = this.target;
    // Guards against a second unbind. The target is then dropped at once so a later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_actor_name = null;
    target.tv_actor_remark = null;
    target.tv_actor_introduction = null;
    target.tv_open = null;
    target.iv_open = null;
    target.ll_open = null;
    target.ll_movie = null;
    target.ll_tv = null;
    target.ll_variety = null;
    target.rc_actor_movie = null;
    target.rc_actor_tvs = null;
    target.rc_actor_variety = null;
    target.sv_introduction_actor = null;
    target.rc_actors = null;
    target.tv_about = null;

    // Removing the listeners drops the views' references back to the fragment. The views stay
    // valid only until the null assignments that follow.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewMovie.setOnClickListener(null);
    viewMovie = null;
    viewTv.setOnClickListener(null);
    viewTv = null;
    viewVariety.setOnClickListener(null);
    viewVariety = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
