/*
 * Binds FilmDetailActivity's views and click handling to a view tree, and releases them again. The
 * constructor looks up each field by its id and stores it in the activity's package-private field.
 * It also attaches a debounced click listener to five clickable views, which forwards each click
 * to onViewClicked. Those five views are kept in fields here so that unbind can detach their
 * listeners. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.BlurringView;

public class FilmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been released.
   */
  private FilmDetailActivity target;

  /**
   * This field and the four below are kept only so that unbind can remove the listeners set on
   * these views.
   */
  private View tvOpenView;

  private View ivArrowView;

  private View llTrailerView;

  private View llHighlightsView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public FilmDetailActivity_ViewBinding(FilmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilmDetailActivity_ViewBinding(final FilmDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into its field, remembered
    // for unbind and given a listener.
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // missing field in the error message.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.iv_movie_cover = Utils.findRequiredViewAsType(source, R.id.iv_movie_cover, "field 'iv_movie_cover'", ImageView.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_movie_type = Utils.findRequiredViewAsType(source, R.id.tv_movie_type, "field 'tv_movie_type'", TextView.class);
    target.tv_movie_director = Utils.findRequiredViewAsType(source, R.id.tv_movie_director, "field 'tv_movie_director'", TextView.class);
    target.tv_movie_actor = Utils.findRequiredViewAsType(source, R.id.tv_movie_actor, "field 'tv_movie_actor'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    // The description names both a field and a method, because this view fills both roles.
    // castView then checks the found view's type.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onViewClicked'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    tvOpenView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow' and method 'onViewClicked'");
    target.iv_arrow = Utils.castView(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_staff = Utils.findRequiredViewAsType(source, R.id.rc_staff, "field 'rc_staff'", RecyclerView.class);
    target.rc_trailer = Utils.findRequiredViewAsType(source, R.id.rc_trailer, "field 'rc_trailer'", RecyclerView.class);
    target.rc_highlights = Utils.findRequiredViewAsType(source, R.id.rc_highlights, "field 'rc_highlights'", RecyclerView.class);
    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_trailer, "field 'll_trailer' and method 'onViewClicked'");
    target.ll_trailer = Utils.castView(view, R.id.ll_trailer, "field 'll_trailer'", LinearLayout.class);
    llTrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_highlights, "field 'll_highlights' and method 'onViewClicked'");
    target.ll_highlights = Utils.castView(view, R.id.ll_highlights, "field 'll_highlights'", LinearLayout.class);
    llHighlightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity, so it is looked up only to attach the listener.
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
  @CallSuper
  public void unbind() {
    FilmDetailActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds these views, and any later access to them sees
    // null.
    target.view_top = null;
    target.iv_cover = null;
    target.blurring_view = null;
    target.iv_movie_cover = null;
    target.tv_movie_name = null;
    target.tv_movie_type = null;
    target.tv_movie_director = null;
    target.tv_movie_actor = null;
    target.tv_introduction = null;
    target.tv_open = null;
    target.iv_arrow = null;
    target.rc_staff = null;
    target.rc_trailer = null;
    target.rc_highlights = null;
    target.ll_star = null;
    target.ll_trailer = null;
    target.ll_highlights = null;

    // Detaching the listeners removes the anonymous listeners' references back to the activity.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    llTrailerView.setOnClickListener(null);
    llTrailerView = null;
    llHighlightsView.setOnClickListener(null);
    llHighlightsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
