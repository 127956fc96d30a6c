/*
 * Connects a StarFragment to its inflated layout by finding each of its fifteen view fields by id
 * in source, casting those declared with a specific type. Four views, view_banner, fl_recommend,
 * fl_new and ll_add_circle, also get click listeners that pass the clicked view to
 * target.onViewClicked, so that one method tells them apart by id. The views that carry listeners
 * are held here so that unbind can detach them after clearing the fields. Calling unbind a second
 * time fails.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.ScrollViewCustom;
import com.zhpan.bannerview.BannerViewPager;

public class StarFragment_ViewBinding implements Unbinder {
  private StarFragment target;

  /**
   * References to the four clickable views, kept only for unbind.
   */
  private View viewBannerView;

  private View flRecommendView;

  private View flNewView;

  private View llAddCircleView;

  @UiThread
  public StarFragment_ViewBinding(final StarFragment target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // view_banner is stored as a plain View, so it needs no cast, but it is still given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.view_banner, "field 'view_banner' and method 'onViewClicked'");
    target.view_banner = view;
    viewBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    // If the view under this id has a different type, the cast fails here with an exception that
    // names the field.
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    target.sv_my_star = Utils.findRequiredViewAsType(source, R.id.sv_my_star, "field 'sv_my_star'", ScrollViewCustom.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_recommend, "field 'fl_recommend' and method 'onViewClicked'");
    target.fl_recommend = Utils.castView(view, R.id.fl_recommend, "field 'fl_recommend'", FrameLayout.class);
    flRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_new, "field 'fl_new' and method 'onViewClicked'");
    target.fl_new = Utils.castView(view, R.id.fl_new, "field 'fl_new'", FrameLayout.class);
    flNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.view_recommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'view_recommend'");
    target.view_new = Utils.findRequiredView(source, R.id.view_new, "field 'view_new'");
    target.rc_dynamic = Utils.findRequiredViewAsType(source, R.id.rc_dynamic, "field 'rc_dynamic'", RecyclerView.class);
    target.rc_star = Utils.findRequiredViewAsType(source, R.id.rc_star, "field 'rc_star'", RecyclerView.class);
    // ll_add_circle is only a click target; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_add_circle, "method 'onViewClicked'");
    llAddCircleView = view;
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
    StarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the null check above.
    this.target = null;

    target.view_top = null;
    target.view_banner = null;
    target.view_cover = null;
    target.sv_content = null;
    target.sv_my_star = null;
    target.refresh = null;
    target.banner = null;
    target.fl_recommend = null;
    target.fl_new = null;
    target.tv_recommend = null;
    target.tv_new = null;
    target.view_recommend = null;
    target.view_new = null;
    target.rc_dynamic = null;
    target.rc_star = null;

    // Detaching the listeners drops the anonymous classes' references to target.
    viewBannerView.setOnClickListener(null);
    viewBannerView = null;
    flRecommendView.setOnClickListener(null);
    flRecommendView = null;
    flNewView.setOnClickListener(null);
    flNewView = null;
    llAddCircleView.setOnClickListener(null);
    llAddCircleView = null;
  }
}
