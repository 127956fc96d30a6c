/*
 * Looks up LookMovieActivity's views by resource id inside a root view and stores them in the
 * activity's fields. Each clickable view gets one debounced click listener, and every listener
 * forwards to the activity's single onViewClicked, which has to tell the views apart by id. The
 * constructor does all lookups at once, so the layout must already be inflated. A missing id or a
 * wrong view class aborts construction with an exception naming the field or method. unbind
 * reverses the work: it nulls the activity's fields, detaches the listeners and drops its own
 * references.
 */
package com.meldaren.wanxiangyy.activities;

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

public class LookMovieActivity_ViewBinding implements Unbinder {
  private LookMovieActivity target;

  /**
   * The twelve View fields below hold every view that received a click listener. They are kept
   * here because unbind nulls the activity's fields first. Several of these views (iv_back,
   * iv_cinema and the four fl_ frames) also have no activity field at all.
   */
  private View viewBanner;

  private View llRecommend;

  private View llCinema;

  private View llProjectionRecommend;

  private View tvCinemaHot;

  private View tvComingSoon;

  private View ivBack;

  private View ivCinema;

  private View flAll;

  private View flFree;

  private View flQuality;

  private View flMember;

  public LookMovieActivity_ViewBinding(LookMovieActivity target) {
    // Uses the window's decor view as the search root, so this form works only after the activity
    // has set its content view; called earlier, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LookMovieActivity_ViewBinding(final LookMovieActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source. The quoted description only
    // feeds that error message, so it should be renamed along with the field.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    // view_banner is both a field and a click source, so the same view is stored in the activity
    // and in viewBanner. Because the field is a plain View, no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_banner, "field 'view_banner' and method 'onViewClicked'");
    target.view_banner = view;
    viewBanner = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its reset runs, so a quick
    // double tap reaches onViewClicked once. Each listener here passes the clicked view to the
    // same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws at bind time if the layout
    // uses another class, instead of failing at the activity's first use of ll_recommend.
    target.ll_recommend = Utils.castView(view, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    llRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cinema, "field 'll_cinema' and method 'onViewClicked'");
    target.ll_cinema = Utils.castView(view, R.id.ll_cinema, "field 'll_cinema'", LinearLayout.class);
    llCinema = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_projection_recommend, "field 'll_projection_recommend' and method 'onViewClicked'");
    target.ll_projection_recommend = Utils.castView(view, R.id.ll_projection_recommend, "field 'll_projection_recommend'", LinearLayout.class);
    llProjectionRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_projection = Utils.findRequiredViewAsType(source, R.id.fl_projection, "field 'fl_projection'", FrameLayout.class);
    // banner is the BannerViewPager type, while banner_projection below is the Banner type from
    // the other library; the layout's classes for these two ids must match respectively.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.rc_hot_cinema = Utils.findRequiredViewAsType(source, R.id.rc_hot_cinema, "field 'rc_hot_cinema'", RecyclerView.class);
    target.rc_recommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rc_recommend'", RecyclerView.class);
    target.banner_projection = Utils.findRequiredViewAsType(source, R.id.banner_projection, "field 'banner_projection'", Banner.class);
    target.rc_movie_recommend = Utils.findRequiredViewAsType(source, R.id.rc_movie_recommend, "field 'rc_movie_recommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cinema_hot, "field 'tv_cinema_hot' and method 'onViewClicked'");
    target.tv_cinema_hot = Utils.castView(view, R.id.tv_cinema_hot, "field 'tv_cinema_hot'", TextView.class);
    tvCinemaHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coming_soon, "field 'tv_coming_soon' and method 'onViewClicked'");
    target.tv_coming_soon = Utils.castView(view, R.id.tv_coming_soon, "field 'tv_coming_soon'", TextView.class);
    tvComingSoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound only for clicks, so the description names just the method
    // and nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cinema, "method 'onViewClicked'");
    ivCinema = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_all, "method 'onViewClicked'");
    flAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_free, "method 'onViewClicked'");
    flFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_quality, "method 'onViewClicked'");
    flQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_member, "method 'onViewClicked'");
    flMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LookMovieActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice. The
    // local copy keeps the activity reachable for the rest of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its view references; activity code that touches
    // them after unbind will see null.
    target.view_top = null;
    target.view_cover = null;
    target.view_banner = null;
    target.refresh = null;
    target.sv_content = null;
    target.tv_title = null;
    target.ll_recommend = null;
    target.ll_cinema = null;
    target.ll_projection_recommend = null;
    target.fl_projection = null;
    target.banner = null;
    target.rc_hot_cinema = null;
    target.rc_recommend = null;
    target.banner_projection = null;
    target.rc_movie_recommend = null;
    target.tv_cinema_hot = null;
    target.tv_coming_soon = null;

    // Removing each listener cuts the link from the view to its anonymous listener, which captures
    // the activity, so a view that outlives the binding no longer keeps the activity alive.
    viewBanner.setOnClickListener(null);
    viewBanner = null;
    llRecommend.setOnClickListener(null);
    llRecommend = null;
    llCinema.setOnClickListener(null);
    llCinema = null;
    llProjectionRecommend.setOnClickListener(null);
    llProjectionRecommend = null;
    tvCinemaHot.setOnClickListener(null);
    tvCinemaHot = null;
    tvComingSoon.setOnClickListener(null);
    tvComingSoon = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    ivCinema.setOnClickListener(null);
    ivCinema = null;
    flAll.setOnClickListener(null);
    flAll = null;
    flFree.setOnClickListener(null);
    flFree = null;
    flQuality.setOnClickListener(null);
    flQuality = null;
    flMember.setOnClickListener(null);
    flMember = null;
  }
}
