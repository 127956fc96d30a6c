/*
 * Connects SelectMovieActivity's view fields to views found under a root view, and routes five
 * clickable views to its single onViewClicked handler. The constructor does every lookup at once.
 * Each required lookup throws if the id is missing or the view has the wrong type, and the quoted
 * description names the field or method in the error. The five View fields keep the clickable
 * views so unbind can detach their listeners later. unbind may run only once; afterwards the
 * activity's bound fields are null and the listeners are removed.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.AutoFitHeightViewPager;
import com.meldaren.wanxiangyy.weight.BlurringView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectMovieActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind call is detected.
   */
  private SelectMovieActivity target;

  /**
   * Held only so unbind can clear this view's click listener. The same holds for each of the other
   * four View fields.
   */
  private View view7f09067a;

  private View view7f090271;

  private View view7f09027b;

  private View view7f090351;

  private View view7f090310;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public SelectMovieActivity_ViewBinding(SelectMovieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source, and results are assigned straight onto target's fields.
   */
  public SelectMovieActivity_ViewBinding(final SelectMovieActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // tv_next is both a bound field and a click target, so it is looked up once and then cast, and
    // the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f09067a = view;
    // DebouncingOnClickListener drops further clicks, across all such listeners, until the main
    // thread runs the reset posted by the first click. Quick double taps therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_movie_cover = Utils.findRequiredViewAsType(source, R.id.iv_movie_cover, "field 'iv_movie_cover'", ImageView.class);
    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.banner_projection = Utils.findRequiredViewAsType(source, R.id.banner_projection, "field 'banner_projection'", Banner.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.cv_film = Utils.findRequiredViewAsType(source, R.id.cv_film, "field 'cv_film'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoFitHeightViewPager.class);
    // iv_back and the three views after it are click targets only and have no field on the
    // activity, so the reference is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closes, "method 'onViewClicked'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call fails on the null check. Nulling the
   * fields then drops the activity's references to the views.
   */
  @Override
  public void unbind() {
    SelectMovieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tv_next = null;
    target.iv_bg = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.iv_movie_cover = null;
    target.blurring_view = null;
    target.banner_projection = null;
    target.tv_movie_name = null;
    target.tv_type = null;
    target.tabLayout = null;
    target.cv_film = null;
    target.viewPager = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would otherwise stay attached to its view.
    view7f09067a.setOnClickListener(null);
    view7f09067a = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}
