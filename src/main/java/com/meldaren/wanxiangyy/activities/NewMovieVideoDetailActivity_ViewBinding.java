/*
 * Binds the views of NewMovieVideoDetailActivity's layout to that activity's fields, looking each
 * one up by id under a source view. Seven clickable views get listeners that all forward to
 * target.onViewClicked with the clicked view. Those seven are also kept here so that unbind can
 * detach their listeners. unbind then nulls every bound field on the activity, and it can run only
 * once per binding.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.JzvdNewMovieStd;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMovieVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private NewMovieVideoDetailActivity target;

  /**
   * Each View field here keeps one clickable view so unbind can remove its listener. For iv_back,
   * fl_input_comment, iv_comment and iv_share2 the activity has no field, so these are the only
   * references kept to them.
   */
  private View llMovieView;

  private View tvCommentNumView;

  private View ivHeartView;

  private View ivBackView;

  private View flInputCommentView;

  private View ivCommentView;

  private View ivShare2View;

  public NewMovieVideoDetailActivity_ViewBinding(NewMovieVideoDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewMovieVideoDetailActivity_ViewBinding(final NewMovieVideoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, and the quoted
    // description names the field in the error. A layout change that drops an id therefore fails
    // at bind time, not later with a null field.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdNewMovieStd.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onViewClicked'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    llMovieView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled,
    // so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes its own view, so onViewClicked has to tell the sources apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.iv_movie_cover = Utils.findRequiredViewAsType(source, R.id.iv_movie_cover, "field 'iv_movie_cover'", ImageView.class);
    target.tv_movie_type = Utils.findRequiredViewAsType(source, R.id.tv_movie_type, "field 'tv_movie_type'", TextView.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_score_point = Utils.findRequiredViewAsType(source, R.id.tv_score_point, "field 'tv_score_point'", TextView.class);
    target.tv_score_text = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tv_score_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onViewClicked'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hear_num = Utils.findRequiredViewAsType(source, R.id.tv_hear_num, "field 'tv_hear_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
    target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    ivHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_about_recommendg = Utils.findRequiredViewAsType(source, R.id.tv_about_recommendg, "field 'tv_about_recommendg'", TextView.class);
    target.rc_recommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rc_recommend'", RecyclerView.class);
    target.rc_comments = Utils.findRequiredViewAsType(source, R.id.rc_comments, "field 'rc_comments'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // This view is wanted only for its click, so it is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_input_comment, "method 'onViewClicked'");
    flInputCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share2, "method 'onViewClicked'");
    ivShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMovieVideoDetailActivity target = this.target;
    // Throws if unbind runs twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so even a repeated call that starts during this one hits the
    // guard above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.videoplayer = null;
    target.view_empty = null;
    target.tv_title = null;
    target.iv_head = null;
    target.ll_movie = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_movie_name = null;
    target.iv_movie_cover = null;
    target.tv_movie_type = null;
    target.ll_score = null;
    target.tv_score = null;
    target.tv_score_point = null;
    target.tv_score_text = null;
    target.tv_comment_num = null;
    target.tv_hear_num = null;
    target.iv_heart = null;
    target.tv_about_recommendg = null;
    target.rc_recommend = null;
    target.rc_comments = null;
    target.refresh = null;

    // Each anonymous listener captures the activity, so it has to be removed before its view
    // reference is dropped. Otherwise the view would keep the activity reachable.
    llMovieView.setOnClickListener(null);
    llMovieView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    ivHeartView.setOnClickListener(null);
    ivHeartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flInputCommentView.setOnClickListener(null);
    flInputCommentView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivShare2View.setOnClickListener(null);
    ivShare2View = null;
  }
}
