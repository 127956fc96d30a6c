/*
 * Looks up the recommend screen's views inside an inflated root view and writes them into
 * RecommendFragment's fields. It also routes taps on eight of those views to the fragment's one
 * onViewClicked method through debouncing listeners. Every lookup is required, so the constructor
 * fails fast if the layout lacks an id or holds it as another type. unbind reverses both steps and
 * may run only once per binding.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private RecommendFragment target;

  /**
   * Each of the eight View fields below keeps one clickable view, so that unbind can detach its
   * listener later. The four frame views wired near the end of the constructor are kept only here,
   * not in any fragment field.
   */
  private View view7f090738;

  private View view7f09031c;

  private View view7f090621;

  private View view7f090628;

  private View view7f0901c3;

  private View view7f0901e7;

  private View view7f0901c7;

  private View view7f0901c4;

  /**
   * target is final so the anonymous listeners can capture it. Every view must already be inflated
   * under source; any missing id or wrong type throws here and leaves the fragment only partly
   * bound.
   */
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    View view;
    // The quoted text names the field and method that need this view, and it becomes part of the
    // exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.view_banner, "field 'view_banner' and method 'onViewClicked'");
    target.view_banner = view;
    view7f090738 = view;
    // The debouncing listener drops a quick second tap while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same method and pass the tapped view, so onViewClicked must
        // tell them apart by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rc_recommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rc_recommend'", RecyclerView.class);
    target.rc_hot_cinema = Utils.findRequiredViewAsType(source, R.id.rc_hot_cinema, "field 'rc_hot_cinema'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.banner_projection = Utils.findRequiredViewAsType(source, R.id.banner_projection, "field 'banner_projection'", Banner.class);
    target.tv_projection = Utils.findRequiredViewAsType(source, R.id.tv_projection, "field 'tv_projection'", TextView.class);
    target.fl_projection_content = Utils.findRequiredViewAsType(source, R.id.fl_projection_content, "field 'fl_projection_content'", FrameLayout.class);
    // The untyped view is kept for the listener and for unbind, while castView checks it is a
    // LinearLayout before storing it in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_cinema, "field 'll_cinema' and method 'onViewClicked'");
    target.ll_cinema = Utils.castView(view, R.id.ll_cinema, "field 'll_cinema'", LinearLayout.class);
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cinema_hot, "field 'tv_cinema_hot' and method 'onViewClicked'");
    target.tv_cinema_hot = Utils.castView(view, R.id.tv_cinema_hot, "field 'tv_cinema_hot'", TextView.class);
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coming_soon, "field 'tv_coming_soon' and method 'onViewClicked'");
    target.tv_coming_soon = Utils.castView(view, R.id.tv_coming_soon, "field 'tv_coming_soon'", TextView.class);
    view7f090628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view is bound only for its click, so the binding field is the sole reference to it that
    // this class holds.
    view = Utils.findRequiredView(source, R.id.fl_all_movie, "method 'onViewClicked'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_projection, "method 'onViewClicked'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onViewClicked'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_appointment, "method 'onViewClicked'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second call finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields, so even a failure later in this method
    // leaves the binding marked as cleared.
    this.target = null;

    target.view_top = null;
    target.view_cover = null;
    target.view_banner = null;
    target.sv_content = null;
    target.refresh = null;
    target.rc_recommend = null;
    target.rc_hot_cinema = null;
    target.banner = null;
    target.banner_projection = null;
    target.tv_projection = null;
    target.fl_projection_content = null;
    target.ll_cinema = null;
    target.ll_content = null;
    target.tv_cinema_hot = null;
    target.tv_coming_soon = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer keep the fragment reachable after unbind.
    view7f090738.setOnClickListener(null);
    view7f090738 = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
