/*
 * Binds the views of the LookFragment layout to fields of that fragment and routes clicks on many
 * of those views to its single onViewClicked method. The constructor looks up each view by id in
 * the given root view, checks its type, assigns it to the fragment and, for clickable views,
 * installs a debouncing listener. Views that get a listener are also kept in this object's own
 * fields, so unbind can later detach every listener. After unbind the fragment's view fields are
 * null again, and unbind can run only once per binding.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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

public class LookFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and a second unbind sees the
   * null and throws.
   */
  private LookFragment target;

  /**
   * Each View field from here down holds a view that received a click listener, so unbind can
   * reach it. For the fl_* views this object holds the only reference, because the fragment gets
   * no field for them.
   */
  private View viewBanner;

  private View llLatelyUpdate;

  private View llHotTv;

  private View llDocumentary;

  private View llVariety;

  private View llProjectionRecommend;

  private View ivLately1;

  private View ivLately2;

  private View ivLately3;

  private View ivLately4;

  private View ivLately5;

  private View ivLately6;

  private View llHotMovie;

  private View flAll;

  private View flMovie;

  private View flTvPlay;

  private View flVariety;

  private View flDocumentary;

  private View flJuvenile;

  private View flLife;

  private View flEntertainment;

  private View flComic;

  /**
   * source must be the root of an already inflated layout that contains every id used below,
   * because every lookup is required. If one id is absent, the call throws at that point and the
   * constructor ends. Fields assigned before that view stay set, and the views after it are never
   * bound.
   */
  public LookFragment_ViewBinding(final LookFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no cast, so the target field takes it as it is.
    // The quoted text is used only to describe the binding in the error thrown when the id is
    // missing.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // One local is reused for every view that needs both a field assignment and a listener. It is
    // reassigned before each use, so it never carries a stale view forward.
    View view;
    // The description names both the field and the method, so a missing view_banner reports both
    // bindings it would have broken.
    view = Utils.findRequiredView(source, R.id.view_banner, "field 'view_banner' and method 'onViewClicked'");
    target.view_banner = view;
    // Kept here as well as on the fragment so unbind can clear the listener after it has nulled
    // the fragment's own field.
    viewBanner = view;
    // DebouncingOnClickListener delivers a click to doClick and drops a repeat click that arrives
    // before it re-enables itself, so a fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same fragment method with the tapped view.
        // onViewClicked must therefore tell the sources apart, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    // findRequiredViewAsType does the lookup and the cast in one step. If the layout puts a
    // different widget type under sv_content, the cast fails here with the field named, rather
    // than later in fragment code.
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    target.sv_order = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'sv_order'", HorizontalScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_lately_update, "field 'll_lately_update' and method 'onViewClicked'");
    // The cast is applied to the view already found, so the lookup happens once. The same instance
    // goes to the fragment field, to llLatelyUpdate and to the listener.
    target.ll_lately_update = Utils.castView(view, R.id.ll_lately_update, "field 'll_lately_update'", LinearLayout.class);
    llLatelyUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_tv, "field 'll_hot_tv' and method 'onViewClicked'");
    target.ll_hot_tv = Utils.castView(view, R.id.ll_hot_tv, "field 'll_hot_tv'", LinearLayout.class);
    llHotTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_documentary, "field 'll_documentary' and method 'onViewClicked'");
    target.ll_documentary = Utils.castView(view, R.id.ll_documentary, "field 'll_documentary'", LinearLayout.class);
    llDocumentary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_variety, "field 'll_variety' and method 'onViewClicked'");
    target.ll_variety = Utils.castView(view, R.id.ll_variety, "field 'll_variety'", LinearLayout.class);
    llVariety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_projection_recommend, "field 'll_projection_recommend' and method 'onViewClicked'");
    target.ll_projection_recommend = Utils.castView(view, R.id.ll_projection_recommend, "field 'll_projection_recommend'", LinearLayout.class);
    llProjectionRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_projection and the two ll_lately containers are bound for display only. No listener is
    // installed and no reference is kept here, so unbind only nulls them on the fragment.
    target.fl_projection = Utils.findRequiredViewAsType(source, R.id.fl_projection, "field 'fl_projection'", FrameLayout.class);
    target.ll_lately_1 = Utils.findRequiredViewAsType(source, R.id.ll_lately_1, "field 'll_lately_1'", LinearLayout.class);
    target.ll_lately_2 = Utils.findRequiredViewAsType(source, R.id.ll_lately_2, "field 'll_lately_2'", LinearLayout.class);
    // Six lately slots follow, each bound in the same order: a clickable ImageView, then a number
    // TextView, a score LinearLayout, a score, a no-score and a point TextView, and a type
    // TextView. Only the image in each slot receives clicks.
    view = Utils.findRequiredView(source, R.id.iv_lately1, "field 'iv_lately1' and method 'onViewClicked'");
    target.iv_lately1 = Utils.castView(view, R.id.iv_lately1, "field 'iv_lately1'", ImageView.class);
    ivLately1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.ll_score1 = Utils.findRequiredViewAsType(source, R.id.ll_score1, "field 'll_score1'", LinearLayout.class);
    // Slot one's score, point and type fields have no 1 suffix, unlike slots two to six. Slot
    // one's num, ll_score and score_none fields do carry it. Code that builds names or ids by
    // index must treat slot one on its own.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_score_none1 = Utils.findRequiredViewAsType(source, R.id.tv_score_none1, "field 'tv_score_none1'", TextView.class);
    target.tv_score_point = Utils.findRequiredViewAsType(source, R.id.tv_score_point, "field 'tv_score_point'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // Slot two repeats slot one's pattern with suffix 2 on every id, so tapping any slot image
    // reaches onViewClicked with that slot's ImageView as the argument.
    view = Utils.findRequiredView(source, R.id.iv_lately2, "field 'iv_lately2' and method 'onViewClicked'");
    target.iv_lately2 = Utils.castView(view, R.id.iv_lately2, "field 'iv_lately2'", ImageView.class);
    ivLately2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.ll_score2 = Utils.findRequiredViewAsType(source, R.id.ll_score2, "field 'll_score2'", LinearLayout.class);
    target.tv_score2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tv_score2'", TextView.class);
    target.tv_score_none2 = Utils.findRequiredViewAsType(source, R.id.tv_score_none2, "field 'tv_score_none2'", TextView.class);
    target.tv_score_point2 = Utils.findRequiredViewAsType(source, R.id.tv_score_point2, "field 'tv_score_point2'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lately3, "field 'iv_lately3' and method 'onViewClicked'");
    target.iv_lately3 = Utils.castView(view, R.id.iv_lately3, "field 'iv_lately3'", ImageView.class);
    ivLately3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.ll_score3 = Utils.findRequiredViewAsType(source, R.id.ll_score3, "field 'll_score3'", LinearLayout.class);
    target.tv_score3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tv_score3'", TextView.class);
    target.tv_score_none3 = Utils.findRequiredViewAsType(source, R.id.tv_score_none3, "field 'tv_score_none3'", TextView.class);
    target.tv_score_point3 = Utils.findRequiredViewAsType(source, R.id.tv_score_point3, "field 'tv_score_point3'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lately4, "field 'iv_lately4' and method 'onViewClicked'");
    target.iv_lately4 = Utils.castView(view, R.id.iv_lately4, "field 'iv_lately4'", ImageView.class);
    ivLately4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
    target.ll_score4 = Utils.findRequiredViewAsType(source, R.id.ll_score4, "field 'll_score4'", LinearLayout.class);
    target.tv_score4 = Utils.findRequiredViewAsType(source, R.id.tv_score4, "field 'tv_score4'", TextView.class);
    target.tv_score_none4 = Utils.findRequiredViewAsType(source, R.id.tv_score_none4, "field 'tv_score_none4'", TextView.class);
    target.tv_score_point4 = Utils.findRequiredViewAsType(source, R.id.tv_score_point4, "field 'tv_score_point4'", TextView.class);
    target.tv_type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tv_type4'", TextView.class);
    // Slot five, bound like the others. Its image listener is removed through ivLately5 in unbind.
    view = Utils.findRequiredView(source, R.id.iv_lately5, "field 'iv_lately5' and method 'onViewClicked'");
    target.iv_lately5 = Utils.castView(view, R.id.iv_lately5, "field 'iv_lately5'", ImageView.class);
    ivLately5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num5'", TextView.class);
    target.ll_score5 = Utils.findRequiredViewAsType(source, R.id.ll_score5, "field 'll_score5'", LinearLayout.class);
    target.tv_score5 = Utils.findRequiredViewAsType(source, R.id.tv_score5, "field 'tv_score5'", TextView.class);
    target.tv_score_none5 = Utils.findRequiredViewAsType(source, R.id.tv_score_none5, "field 'tv_score_none5'", TextView.class);
    target.tv_score_point5 = Utils.findRequiredViewAsType(source, R.id.tv_score_point5, "field 'tv_score_point5'", TextView.class);
    target.tv_type5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tv_type5'", TextView.class);
    // Slot six is the last lately slot. Its image is the final ImageView that receives a listener.
    view = Utils.findRequiredView(source, R.id.iv_lately6, "field 'iv_lately6' and method 'onViewClicked'");
    target.iv_lately6 = Utils.castView(view, R.id.iv_lately6, "field 'iv_lately6'", ImageView.class);
    ivLately6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'tv_num6'", TextView.class);
    target.ll_score6 = Utils.findRequiredViewAsType(source, R.id.ll_score6, "field 'll_score6'", LinearLayout.class);
    target.tv_score6 = Utils.findRequiredViewAsType(source, R.id.tv_score6, "field 'tv_score6'", TextView.class);
    target.tv_score_none6 = Utils.findRequiredViewAsType(source, R.id.tv_score_none6, "field 'tv_score_none6'", TextView.class);
    target.tv_score_point6 = Utils.findRequiredViewAsType(source, R.id.tv_score_point6, "field 'tv_score_point6'", TextView.class);
    target.tv_type6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tv_type6'", TextView.class);
    // banner and banner_projection come from two different banner libraries, BannerViewPager and
    // Banner. Each fragment field must be driven through its own library's API.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    // The four RecyclerViews are only looked up and type-checked here. This object sets no adapter
    // or layout manager on them.
    target.rc_movie = Utils.findRequiredViewAsType(source, R.id.rc_movie, "field 'rc_movie'", RecyclerView.class);
    target.rc_tv_play = Utils.findRequiredViewAsType(source, R.id.rc_tv_play, "field 'rc_tv_play'", RecyclerView.class);
    target.rc_documentary = Utils.findRequiredViewAsType(source, R.id.rc_documentary, "field 'rc_documentary'", RecyclerView.class);
    target.rc_variety = Utils.findRequiredViewAsType(source, R.id.rc_variety, "field 'rc_variety'", RecyclerView.class);
    target.banner_projection = Utils.findRequiredViewAsType(source, R.id.banner_projection, "field 'banner_projection'", Banner.class);
    // ll_hot_movie is bound after the list views. Binding order matters only for which missing id
    // is reported first, since the first failure stops the constructor.
    view = Utils.findRequiredView(source, R.id.ll_hot_movie, "field 'll_hot_movie' and method 'onViewClicked'");
    target.ll_hot_movie = Utils.castView(view, R.id.ll_hot_movie, "field 'll_hot_movie'", LinearLayout.class);
    llHotMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the fl_* views are bound for their click only. The description names no field and
    // nothing is assigned to the fragment, so onViewClicked sees these views only through its
    // argument.
    view = Utils.findRequiredView(source, R.id.fl_all, "method 'onViewClicked'");
    flAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_movie, "method 'onViewClicked'");
    flMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each fl_* view follows the same pattern: look up, keep a reference for unbind, then attach
    // the shared debouncing listener.
    view = Utils.findRequiredView(source, R.id.fl_tv_play, "method 'onViewClicked'");
    flTvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_variety, "method 'onViewClicked'");
    flVariety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_documentary, "method 'onViewClicked'");
    flDocumentary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_juvenile, "method 'onViewClicked'");
    flJuvenile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_life, "method 'onViewClicked'");
    flLife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_entertainment, "method 'onViewClicked'");
    flEntertainment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_comic is the last view bound. Once this listener is attached the constructor has
    // succeeded, and every required id has been found with the expected type.
    view = Utils.findRequiredView(source, R.id.fl_comic, "method 'onViewClicked'");
    flComic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so the fragment fields can still be cleared after the
    // binding itself has been marked empty.
    LookFragment target = this.target;
    // A second call finds null and throws, so a caller must not unbind the same binding twice, for
    // example once in onDestroyView and again later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any other step, so a later call fails at once even if
    // the clearing below throws part way.
    this.target = null;

    // Every fragment field set in the constructor is reset to null. Fragment code that reads these
    // fields after unbind gets null.
    target.view_top = null;
    target.view_banner = null;
    target.view_cover = null;
    target.sv_content = null;
    target.sv_order = null;
    target.refresh = null;
    target.ll_lately_update = null;
    target.ll_hot_tv = null;
    target.ll_documentary = null;
    target.ll_variety = null;
    target.ll_projection_recommend = null;
    target.fl_projection = null;
    target.ll_lately_1 = null;
    target.ll_lately_2 = null;
    target.iv_lately1 = null;
    target.tv_num1 = null;
    target.ll_score1 = null;
    target.tv_score = null;
    target.tv_score_none1 = null;
    target.tv_score_point = null;
    target.tv_type = null;
    target.iv_lately2 = null;
    target.tv_num2 = null;
    target.ll_score2 = null;
    target.tv_score2 = null;
    target.tv_score_none2 = null;
    target.tv_score_point2 = null;
    target.tv_type2 = null;
    target.iv_lately3 = null;
    target.tv_num3 = null;
    target.ll_score3 = null;
    target.tv_score3 = null;
    target.tv_score_none3 = null;
    target.tv_score_point3 = null;
    target.tv_type3 = null;
    target.iv_lately4 = null;
    target.tv_num4 = null;
    target.ll_score4 = null;
    target.tv_score4 = null;
    target.tv_score_none4 = null;
    target.tv_score_point4 = null;
    target.tv_type4 = null;
    target.iv_lately5 = null;
    target.tv_num5 = null;
    target.ll_score5 = null;
    target.tv_score5 = null;
    target.tv_score_none5 = null;
    target.tv_score_point5 = null;
    target.tv_type5 = null;
    target.iv_lately6 = null;
    target.tv_num6 = null;
    target.ll_score6 = null;
    target.tv_score6 = null;
    target.tv_score_none6 = null;
    target.tv_score_point6 = null;
    target.tv_type6 = null;
    target.banner = null;
    target.rc_movie = null;
    target.rc_tv_play = null;
    target.rc_documentary = null;
    target.rc_variety = null;
    target.banner_projection = null;
    target.ll_hot_movie = null;

    // Each listener captured the fragment through the final target parameter. Removing the
    // listener means the view no longer keeps the fragment reachable, and nulling the field drops
    // this object's hold on the view.
    viewBanner.setOnClickListener(null);
    viewBanner = null;
    llLatelyUpdate.setOnClickListener(null);
    llLatelyUpdate = null;
    llHotTv.setOnClickListener(null);
    llHotTv = null;
    llDocumentary.setOnClickListener(null);
    llDocumentary = null;
    llVariety.setOnClickListener(null);
    llVariety = null;
    llProjectionRecommend.setOnClickListener(null);
    llProjectionRecommend = null;
    ivLately1.setOnClickListener(null);
    ivLately1 = null;
    ivLately2.setOnClickListener(null);
    ivLately2 = null;
    ivLately3.setOnClickListener(null);
    ivLately3 = null;
    ivLately4.setOnClickListener(null);
    ivLately4 = null;
    ivLately5.setOnClickListener(null);
    ivLately5 = null;
    ivLately6.setOnClickListener(null);
    ivLately6 = null;
    llHotMovie.setOnClickListener(null);
    llHotMovie = null;
    // The fl_* views have no fragment field, so these fields are the only way this object can
    // reach them to remove their listeners.
    flAll.setOnClickListener(null);
    flAll = null;
    flMovie.setOnClickListener(null);
    flMovie = null;
    flTvPlay.setOnClickListener(null);
    flTvPlay = null;
    flVariety.setOnClickListener(null);
    flVariety = null;
    flDocumentary.setOnClickListener(null);
    flDocumentary = null;
    flJuvenile.setOnClickListener(null);
    flJuvenile = null;
    flLife.setOnClickListener(null);
    flLife = null;
    flEntertainment.setOnClickListener(null);
    flEntertainment = null;
    // flComic is the last listener removed, which ends the teardown. The fragment and all views
    // have been released, and the binding cannot be reused.
    flComic.setOnClickListener(null);
    flComic = null;
  }
}
