/*
 * Connects CinemaCommentDetailActivity to its layout. Required lookups fill the activity's view
 * fields, and thirteen views get click listeners that all call the activity's onViewClicked with
 * the tapped view. The view7f... fields hold those clickable views for unbind(), which throws if
 * called twice, clears the activity fields and then detaches every listener. The fields are
 * declared in a different order from the one in which the constructor fills them, and unbind()
 * releases them in declaration order.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds CinemaCommentDetailActivity's 27 view fields and 13 click targets. Every lookup is
 * required: a missing id or a view of the wrong type fails with the field or method named in the
 * description. unbind() undoes the binding and may run only once.
 */
public class CinemaCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind() reads it, throws if it is already null, and clears
   * it.
   */
  private CinemaCommentDetailActivity target;

  /**
   * These fields are named as they stand, and each is tied to one id by the constructor, e.g.
   * iv_back to view7f090271, iv_head to view7f090290 and tv_name to view7f090672; check the
   * constructor before editing either end.
   */
  private View view7f090271;

  private View view7f0902a9;

  private View view7f090614;

  private View view7f090296;

  private View view7f0901d6;

  private View view7f090290;

  private View view7f090672;

  private View view7f0901cb;

  private View view7f0906ec;

  private View view7f09065b;

  private View view7f09027e;

  private View view7f09062b;

  private View view7f0902c3;

  public CinemaCommentDetailActivity_ViewBinding(CinemaCommentDetailActivity target) {
    // Searches from the window's decor view, which contains these ids only once the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public CinemaCommentDetailActivity_ViewBinding(final CinemaCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // view_top needs no type check, so findRequiredView alone is enough; it throws when the id is
    // absent.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.rc_covers = Utils.findRequiredViewAsType(source, R.id.rc_covers, "field 'rc_covers'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // For views that are both a field and a click target, the lookup description names both, so a
    // missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    // castView checks the type of the view already found; iv_head must be a CircleImageView, while
    // iv_head_user further down is only a field and gets no listener.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    // The uncast view is the one unbind() later clears the listener from.
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doClick runs only for taps the debouncing base class lets through, and passes the tapped
        // view on unchanged.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view7f090672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // tv_heart_num and iv_heart are separate click targets; both reach the same onViewClicked,
    // which has to distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_heart_num, "field 'tv_heart_num' and method 'onViewClicked'");
    target.tv_heart_num = Utils.castView(view, R.id.tv_heart_num, "field 'tv_heart_num'", TextView.class);
    view7f09065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
    target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onViewClicked'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    view7f090614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_comments = Utils.findRequiredViewAsType(source, R.id.rc_comments, "field 'rc_comments'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_head_user = Utils.findRequiredViewAsType(source, R.id.iv_head_user, "field 'iv_head_user'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count' and method 'onViewClicked'");
    target.tv_comment_count = Utils.castView(view, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    view7f09062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.cv_cover = Utils.findRequiredViewAsType(source, R.id.cv_cover, "field 'cv_cover'", CardView.class);
    target.iv_cover_video = Utils.findRequiredViewAsType(source, R.id.iv_cover_video, "field 'iv_cover_video'", ImageView.class);
    target.cv_video = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cv_video'", CardView.class);
    // sv_content must be a NestedScrollView; cv_cover and cv_video are CardViews found alongside
    // their cover images.
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tv_topic' and method 'onViewClicked'");
    target.tv_topic = Utils.castView(view, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    view7f0906ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    // From here on, views carry a listener but no activity field: iv_back, fl_input_comment,
    // fl_content, iv_comment and iv_share are reachable only through their view7f... field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_input_comment, "method 'onViewClicked'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_content, "method 'onViewClicked'");
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CinemaCommentDetailActivity target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds the layout after unbinding.
    target.view_top = null;
    target.refresh = null;
    target.tv_star = null;
    target.rc_covers = null;
    target.tv_title = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_heart_num = null;
    target.iv_heart = null;
    target.tv_attention = null;
    target.rc_comments = null;
    target.tv_content = null;
    target.iv_location = null;
    target.tv_location = null;
    target.iv_more = null;
    target.iv_head_user = null;
    target.tv_comment_count = null;
    target.ll_comment = null;
    target.view_empty = null;
    target.iv_cover = null;
    target.cv_cover = null;
    target.iv_cover_video = null;
    target.cv_video = null;
    target.sv_content = null;
    target.tv_topic = null;
    target.tv_total_time = null;

    // Each listener closes over the final target from the constructor, so removing it stops the
    // view from keeping the activity reachable. Release follows declaration order: view7f090271,
    // bound to iv_back near the end of the constructor, goes first, while view7f090290 (iv_head),
    // bound first, goes sixth.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090672.setOnClickListener(null);
    view7f090672 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0906ec.setOnClickListener(null);
    view7f0906ec = null;
    view7f09065b.setOnClickListener(null);
    view7f09065b = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
  }
}
