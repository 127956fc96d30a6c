/*
 * Looks up CinemaActivity's views in a source view, stores them in the activity's fields and
 * routes ten clickable views to the activity's single onViewClicked handler. The constructor does
 * all the lookups and wiring. The view* fields keep each clickable view so unbind() can later
 * remove its listener, since several of those views have no field on the activity. unbind() clears
 * the target reference first, then the activity fields, then the listeners.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.AutoFitHeightViewPager;
import com.meldaren.wanxiangyy.weight.BlurringView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds CinemaActivity's 35 view fields and 10 click targets. Every lookup is required: a missing
 * id or a view of the wrong type fails with the field or method named in the description. unbind()
 * undoes the binding and may run only once.
 */
public class CinemaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check on it is what makes a second
   * unbind() throw.
   */
  private CinemaActivity target;

  /**
   * Kept only for unbind(): iv_back, iv_share, ll_phone, ll_address, tv_buy and tv_appointment get
   * a click listener but no activity field, so fields like this one are the only handle to clear
   * them.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewLlPhone;

  private View viewLlAddress;

  private View viewTvDynamic;

  private View viewLlWriteComment;

  private View viewTvBuy;

  private View viewTvComment;

  private View viewTvPunch;

  private View viewTvAppointment;

  public CinemaActivity_ViewBinding(CinemaActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CinemaActivity_ViewBinding(final CinemaActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be stored, cast and given a listener.
    View view;
    // Each call finds the id under source and casts it to the given class; the quoted text names
    // the field in the exception raised when the id is missing or the type does not match.
    target.banner_projection = Utils.findRequiredViewAsType(source, R.id.banner_projection, "field 'banner_projection'", Banner.class);
    target.cv_film = Utils.findRequiredViewAsType(source, R.id.cv_film, "field 'cv_film'", CardView.class);
    target.iv_movie_cover = Utils.findRequiredViewAsType(source, R.id.iv_movie_cover, "field 'iv_movie_cover'", ImageView.class);
    // Five rating bars, each paired with a score text by the same suffix (none, then 1 to 4).
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.tv_score1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tv_score1'", TextView.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    target.tv_score2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tv_score2'", TextView.class);
    target.ratingbar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar3, "field 'ratingbar3'", RatingBar.class);
    target.tv_score3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tv_score3'", TextView.class);
    target.ratingbar4 = Utils.findRequiredViewAsType(source, R.id.ratingbar4, "field 'ratingbar4'", RatingBar.class);
    target.tv_score4 = Utils.findRequiredViewAsType(source, R.id.tv_score4, "field 'tv_score4'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.rc_comment = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rc_comment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    // viewPager must be an AutoFitHeightViewPager; a plain ViewPager at this id fails the type
    // check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoFitHeightViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.ab_layout = Utils.findRequiredViewAsType(source, R.id.ab_layout, "field 'ab_layout'", AppBarLayout.class);
    // ll_write_comment is stored as a plain View, so no cast is needed before the listener is set.
    view = Utils.findRequiredView(source, R.id.ll_write_comment, "field 'llWriteComment' and method 'onViewClicked'");
    target.llWriteComment = view;
    viewLlWriteComment = view;
    // Every listener forwards the clicked view to target.onViewClicked, so that one method has to
    // tell the ten targets apart; the debouncing base class decides whether a tap reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_punch, "field 'tv_punch' and method 'onViewClicked'");
    // Found first as a plain View and then cast, so the uncast reference can go to viewTvPunch for
    // unbind() while the field gets the TextView type.
    target.tv_punch = Utils.castView(view, R.id.tv_punch, "field 'tv_punch'", TextView.class);
    viewTvPunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onViewClicked'");
    // tv_dynamic and tv_comment are RadioButtons but are still routed through onViewClicked rather
    // than a checked-change listener.
    target.tv_dynamic = Utils.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'", RadioButton.class);
    viewTvDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", RadioButton.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as plain Views without a listener; they are cleared in unbind() but need no listener
    // removal.
    target.view_dynamic = Utils.findRequiredView(source, R.id.view_dynamic, "field 'view_dynamic'");
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The description names only the method because this view has no activity field; viewIvBack is
    // its sole reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "method 'onViewClicked'");
    viewTvAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CinemaActivity target = this.target;
    // target was nulled by the first call, so a repeat call throws here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even if a later step fails, a repeat call still hits the guard.
    this.target = null;

    // Drops the activity's references to its views in the same order they were bound.
    target.banner_projection = null;
    target.cv_film = null;
    target.iv_movie_cover = null;
    target.ratingbar = null;
    target.tv_score = null;
    target.ratingbar1 = null;
    target.tv_score1 = null;
    target.ratingbar2 = null;
    target.tv_score2 = null;
    target.ratingbar3 = null;
    target.tv_score3 = null;
    target.ratingbar4 = null;
    target.tv_score4 = null;
    target.tv_comment_num = null;
    target.rc_comment = null;
    target.refresh = null;
    target.iv_cover = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_title = null;
    target.tv_address = null;
    target.tv_movie_name = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.blurring_view = null;
    target.ab_layout = null;
    // llWriteComment is nulled here and viewLlWriteComment below: they hold the same view, but
    // only the latter is used to remove the listener.
    target.llWriteComment = null;
    target.tv_punch = null;
    target.tv_dynamic = null;
    target.tv_comment = null;
    target.view_dynamic = null;
    target.view_comment = null;
    target.tv_phone = null;

    // The anonymous listeners hold the final target captured in the constructor, so each one must
    // be removed for the views to stop referring to the activity; the field is then nulled too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewTvDynamic.setOnClickListener(null);
    viewTvDynamic = null;
    viewLlWriteComment.setOnClickListener(null);
    viewLlWriteComment = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvPunch.setOnClickListener(null);
    viewTvPunch = null;
    viewTvAppointment.setOnClickListener(null);
    viewTvAppointment = null;
  }
}
