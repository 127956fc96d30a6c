/*
 * Connects views found under a root view to NewMovieDetailActivity's fields and routes every click
 * it wires to the activity's single onViewClicked. A view that is both a field and a click target
 * is looked up once with findRequiredView and then cast to the field type, so one lookup serves
 * both. Each clicked view is also kept in a private field of this class, because four of the seven
 * click targets have no field on the activity and unbind needs all seven to detach the listeners.
 * unbind clears the target first, then the activity's fields, then the listeners.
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

import com.meldaren.wanxiangyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds NewMovieDetailActivity's 23 view fields and 7 click targets. Every lookup is required: a
 * missing id or a view of the wrong type fails with the field or method named in the description.
 * unbind() undoes the binding and may run only once.
 */
public class NewMovieDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the bindings as cleared.
   */
  private NewMovieDetailActivity target;

  /**
   * This and the six fields below hold the clicked views so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewLlMovie;

  private View viewIvShare2;

  private View viewTvCommentNum;

  private View viewIvComment;

  private View viewIvHeart;

  private View viewFlInputComment;

  public NewMovieDetailActivity_ViewBinding(NewMovieDetailActivity target) {
    // Looks up ids in the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewMovieDetailActivity_ViewBinding(final NewMovieDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order; the first missing or mistyped view stops the constructor and
    // leaves later fields unset.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.iv_movie_cover = Utils.findRequiredViewAsType(source, R.id.iv_movie_cover, "field 'iv_movie_cover'", ImageView.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
    target.rc_recommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rc_recommend'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // refresh is typed as SmartRefreshLayout, so a layout using another container fails here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_movie_type = Utils.findRequiredViewAsType(source, R.id.tv_movie_type, "field 'tv_movie_type'", TextView.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.tv_score_text = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tv_score_text'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_score_point = Utils.findRequiredViewAsType(source, R.id.tv_score_point, "field 'tv_score_point'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_about_recommendg = Utils.findRequiredViewAsType(source, R.id.tv_about_recommendg, "field 'tv_about_recommendg'", TextView.class);
    target.rc_comments = Utils.findRequiredViewAsType(source, R.id.rc_comments, "field 'rc_comments'", RecyclerView.class);
    // Plain lookup first, with a description naming both the field and the method, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onViewClicked'");
    // The type is checked separately, so a view of the wrong type fails here after the lookup has
    // already succeeded.
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    viewTvCommentNum = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_empty is bound as a plain View, with no type check.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
    target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    viewIvHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_hear_num is a separate view from iv_heart and gets no listener.
    target.tv_hear_num = Utils.findRequiredViewAsType(source, R.id.tv_hear_num, "field 'tv_hear_num'", TextView.class);
    // ll_movie follows the same field-and-method pattern as tv_comment_num and iv_heart.
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onViewClicked'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    viewLlMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // From here on the clicked views have no activity field, so only this class holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share2, "method 'onViewClicked'");
    viewIvShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener calls the same method, so onViewClicked must branch on the clicked view's id
    // to act for each of the seven.
    view = Utils.findRequiredView(source, R.id.fl_input_comment, "method 'onViewClicked'");
    viewFlInputComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMovieDetailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity finds null.
    target.view_top = null;
    target.iv_movie_cover = null;
    target.ll_news = null;
    target.rc_recommend = null;
    target.tv_title = null;
    target.refresh = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_movie_name = null;
    target.tv_movie_type = null;
    target.ll_score = null;
    target.tv_score_text = null;
    target.tv_score = null;
    target.tv_score_point = null;
    target.iv_head = null;
    target.tv_about_recommendg = null;
    target.rc_comments = null;
    target.tv_comment_num = null;
    target.view_empty = null;
    target.iv_heart = null;
    target.tv_hear_num = null;
    target.ll_movie = null;
    target.ll_content = null;

    // Each listener is removed before its view reference is dropped, since the anonymous listeners
    // hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlMovie.setOnClickListener(null);
    viewLlMovie = null;
    viewIvShare2.setOnClickListener(null);
    viewIvShare2 = null;
    viewTvCommentNum.setOnClickListener(null);
    viewTvCommentNum = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewIvHeart.setOnClickListener(null);
    viewIvHeart = null;
    viewFlInputComment.setOnClickListener(null);
    viewFlInputComment = null;
  }
}
