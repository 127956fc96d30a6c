/*
 * Fills the fragment's view fields by looking up each id in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.zhpan.bannerview.BannerViewPager;

public class NewMovieFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up.
   */
  private NewMovieFragment target;

  public NewMovieFragment_ViewBinding(NewMovieFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the message names the field
    // that could not be bound.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_banner = Utils.findRequiredView(source, R.id.view_banner, "field 'view_banner'");
    target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    // The AsType lookups also cast the view to the declared class of each field.
    target.rc_new_movie = Utils.findRequiredViewAsType(source, R.id.rc_new_movie, "field 'rc_new_movie'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewMovieFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views of a layout that is no longer
    // in use.
    target.view_top = null;
    target.view_banner = null;
    target.view_cover = null;
    target.view_error = null;
    target.view_empty = null;
    target.rc_new_movie = null;
    target.refresh = null;
    target.banner = null;
    target.fl_content = null;
    target.sv_content = null;
  }
}
