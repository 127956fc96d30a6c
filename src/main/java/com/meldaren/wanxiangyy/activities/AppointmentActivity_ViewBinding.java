/*
 * Connects AppointmentActivity's layout to its fields through ButterKnife. The constructor
 * searches the source view for each id and stores the typed view on the activity. For every
 * clickable id it installs a debouncing listener that forwards to the single onViewClicked method
 * and keeps its own reference to that view. unbind reverses both halves: it nulls each field it
 * set, then removes each listener before dropping the reference. Adding or removing a view means
 * editing the constructor and unbind together, or a field or listener is left behind.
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

import com.google.android.material.appbar.AppBarLayout;
import com.meldaren.wanxiangyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds AppointmentActivity's 31 view fields and 15 click targets. Every lookup is required: a
 * missing id or a view of the wrong type fails with the field or method named in the description.
 * unbind() undoes the binding and may run only once.
 */
public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  /**
   * The 15 clicked views, kept so unbind can detach their listeners. Seven of them are also stored
   * on the activity (tv_name, tv_comment_count, tv_attention, iv_head, iv_cover, iv_heart,
   * tv_sign_up); the other eight exist only here.
   */
  private View viewIvCover;

  private View viewIvShare;

  private View viewIvMore;

  private View viewTvSignUp;

  private View viewIvHeart;

  private View viewTvAttention;

  private View viewLlUserList;

  private View viewLlCinema;

  private View viewIvBack;

  private View viewIvBack1;

  private View viewFlInputComment;

  private View viewIvComment;

  private View viewTvCommentCount;

  private View viewIvHead;

  private View viewTvName;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this is built.
   */
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The first id that fails to resolve throws at once and leaves the activity with only the fields
   * assigned before it.
   */
  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, naming the field, when the id is absent or the
    // view is not of the given class, instead of leaving a null to surface later.
    target.ab_layout = Utils.findRequiredViewAsType(source, R.id.ab_layout, "field 'ab_layout'", AppBarLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The field rc_comments is filled from the id rc_comment; renaming either side means updating
    // this pairing.
    target.rc_comments = Utils.findRequiredViewAsType(source, R.id.rc_comment, "field 'rc_comments'", RecyclerView.class);
    target.tv_cinema_name = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tv_cinema_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // A view that is both a field and a click target is looked up once untyped and then cast with
    // castView, and its description names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewTvName = view;
    // Every listener calls the same onViewClicked, so the activity tells the 15 targets apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count' and method 'onViewClicked'");
    target.tv_comment_count = Utils.castView(view, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    viewTvCommentCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_film_name = Utils.findRequiredViewAsType(source, R.id.tv_film_name, "field 'tv_film_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_film_time = Utils.findRequiredViewAsType(source, R.id.tv_film_time, "field 'tv_film_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onViewClicked'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike iv_head above, iv_head_user, and later iv_head_top and iv_head1 to iv_head3, get no
    // listener and are display-only.
    target.iv_head_user = Utils.findRequiredViewAsType(source, R.id.iv_head_user, "field 'iv_head_user'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onViewClicked'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    viewIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    // view_empty is bound as a plain View, so a widget of any type with that id is accepted.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
    target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    viewIvHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_heart_num = Utils.findRequiredViewAsType(source, R.id.tv_heart_num, "field 'tv_heart_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.tv_name_top = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tv_name_top'", TextView.class);
    target.iv_head_top = Utils.findRequiredViewAsType(source, R.id.iv_head_top, "field 'iv_head_top'", CircleImageView.class);
    target.iv_head1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'iv_head1'", CircleImageView.class);
    target.iv_head2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'iv_head2'", CircleImageView.class);
    target.iv_head3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'iv_head3'", CircleImageView.class);
    // From here on the ids are click-only: the view is kept in a field of this class and never
    // handed to the activity.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_list, "method 'onViewClicked'");
    viewLlUserList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cinema, "method 'onViewClicked'");
    viewLlCinema = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and iv_back1 are two separate views that both lead to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onViewClicked'");
    viewIvBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_input_comment, "method 'onViewClicked'");
    viewFlInputComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    viewIvComment = view;
    // iv_comment, fl_input_comment and tv_comment_count are three separate targets of the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same 31 fields, in the same order, that the constructor assigned; nulling them
    // lets the views be released even while the activity object is still referenced.
    target.ab_layout = null;
    target.refresh = null;
    target.rc_comments = null;
    target.tv_cinema_name = null;
    target.tv_address = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_comment_count = null;
    target.tv_film_name = null;
    target.tv_type = null;
    target.tv_film_time = null;
    target.tv_time = null;
    target.tv_attention = null;
    target.tv_distance = null;
    target.iv_head = null;
    target.iv_head_user = null;
    target.iv_cover = null;
    target.ll_result = null;
    target.ll_delete = null;
    target.view_empty = null;
    target.ll_top = null;
    target.iv_heart = null;
    target.tv_heart_num = null;
    target.tv_sign_up = null;
    target.tv_title = null;
    target.tv_remind = null;
    target.tv_name_top = null;
    target.iv_head_top = null;
    target.iv_head1 = null;
    target.iv_head2 = null;
    target.iv_head3 = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the target activity and would otherwise keep it reachable through the views.
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    viewIvHeart.setOnClickListener(null);
    viewIvHeart = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewLlUserList.setOnClickListener(null);
    viewLlUserList = null;
    viewLlCinema.setOnClickListener(null);
    viewLlCinema = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBack1.setOnClickListener(null);
    viewIvBack1 = null;
    viewFlInputComment.setOnClickListener(null);
    viewFlInputComment = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewTvCommentCount.setOnClickListener(null);
    viewTvCommentCount = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
  }
}
