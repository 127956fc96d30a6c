/*
 * Binds LookDetailActivity's views by resource id into its fields and wires click listeners on
 * fifteen views to the activity's single onViewClicked method. Ten of those clickable views also
 * fill an activity field. The other five are found only to attach a listener. The constructor does
 * all lookups and listener setup in one pass. The fifteen View fields here keep each clickable
 * view so unbind can detach its listener. unbind nulls the 42 activity fields, then the listeners,
 * and may run only once per instance.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.JzvdLookStd;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class LookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private LookDetailActivity target;

  /**
   * Each View field below holds one clickable view only until unbind removes its listener and
   * clears the field. The field is null between the two only if construction failed.
   */
  private View view2131165342;

  private View view2131165311;

  private View view2131165331;

  private View view2131165359;

  private View view2131165347;

  private View view2131165332;

  private View view2131165353;

  private View view2131165349;

  private View view2131165315;

  private View view2131165354;

  private View view2131165291;

  private View view2131165356;

  private View view2131165305;

  private View view2131165337;

  private View view2131165316;

  /**
   * Searches the whole window from the decor view, so setContentView must have run before this
   * constructor or the required lookups throw.
   */
  public LookDetailActivity_ViewBinding(LookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookDetailActivity_ViewBinding(final LookDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view with id R.id.player is stored in the field videoplayer; findRequiredViewAsType
    // throws IllegalStateException if the id is missing or the view is not a JzvdLookStd.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoplayer'", JzvdLookStd.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // One lookup serves both the field and the listener; the description names both roles so a
    // missing-id error says what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    // castView casts the already found view and throws if it is not a TextView, before any
    // listener is attached.
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view2131165342 = view;
    // Every listener forwards the clicked view as p0, which is the only thing onViewClicked has to
    // tell the fifteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain findRequiredView returns an untyped View, so these fields hold the view without a
    // class check.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.view_detail = Utils.findRequiredView(source, R.id.view_detail, "field 'view_detail'");
    // Same pattern as tv_detail: find once, cast for the field, keep the view, then attach the
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onViewClicked'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    view2131165311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in this fixed order; the first missing or mistyped id throws and leaves later
    // fields and listeners unset.
    target.fl_positive_playing = Utils.findRequiredViewAsType(source, R.id.fl_positive_playing, "field 'fl_positive_playing'", FrameLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_score_none = Utils.findRequiredViewAsType(source, R.id.tv_score_none, "field 'tv_score_none'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.ll_user_list = Utils.findRequiredViewAsType(source, R.id.ll_user_list, "field 'll_user_list'", LinearLayout.class);
    // The score, look-together, coming-course, out-cover, sidelights and more-recommend views
    // below each follow the find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'll_score' and method 'onViewClicked'");
    target.ll_score = Utils.castView(view, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    view2131165331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_together, "field 'll_look_together' and method 'onViewClicked'");
    target.ll_look_together = Utils.castView(view, R.id.ll_look_together, "field 'll_look_together'", LinearLayout.class);
    view2131165359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_source = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'iv_source'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_coming_course, "field 'll_coming_course' and method 'onViewClicked'");
    target.ll_coming_course = Utils.castView(view, R.id.ll_coming_course, "field 'll_coming_course'", LinearLayout.class);
    view2131165347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_out_cover is cast to FrameLayout, unlike the LinearLayout click targets around it.
    view = Utils.findRequiredView(source, R.id.fl_out_cover, "field 'fl_out_cover' and method 'onViewClicked'");
    target.fl_out_cover = Utils.castView(view, R.id.fl_out_cover, "field 'fl_out_cover'", FrameLayout.class);
    view2131165332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_cover_2 = Utils.findRequiredViewAsType(source, R.id.iv_cover_2, "field 'iv_cover_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sidelights, "field 'll_sidelights' and method 'onViewClicked'");
    target.ll_sidelights = Utils.castView(view, R.id.ll_sidelights, "field 'll_sidelights'", LinearLayout.class);
    view2131165353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_recommend, "field 'll_more_recommend' and method 'onViewClicked'");
    target.ll_more_recommend = Utils.castView(view, R.id.ll_more_recommend, "field 'll_more_recommend'", LinearLayout.class);
    view2131165349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields: none of these get a listener, so unbind only nulls them.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_score_point = Utils.findRequiredViewAsType(source, R.id.tv_score_point, "field 'tv_score_point'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_select_tv = Utils.findRequiredViewAsType(source, R.id.tv_select_tv, "field 'tv_select_tv'", TextView.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_positive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tv_positive'", TextView.class);
    // cv_positive is the one clickable view cast to CardView; its click goes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cv_positive, "field 'cv_positive' and method 'onViewClicked'");
    target.cv_positive = Utils.castView(view, R.id.cv_positive, "field 'cv_positive'", CardView.class);
    view2131165315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six RecyclerView fields are stored bare; adapters and layout managers are left to the
    // activity.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.rc_audience = Utils.findRequiredViewAsType(source, R.id.rc_audience, "field 'rc_audience'", RecyclerView.class);
    target.rc_tvs = Utils.findRequiredViewAsType(source, R.id.rc_tvs, "field 'rc_tvs'", RecyclerView.class);
    target.rc_tvs2 = Utils.findRequiredViewAsType(source, R.id.rc_tvs2, "field 'rc_tvs2'", RecyclerView.class);
    target.rc_sidelights = Utils.findRequiredViewAsType(source, R.id.rc_sidelights, "field 'rc_sidelights'", RecyclerView.class);
    target.rc_more_recommend = Utils.findRequiredViewAsType(source, R.id.rc_more_recommend, "field 'rc_more_recommend'", RecyclerView.class);
    target.rc_comments = Utils.findRequiredViewAsType(source, R.id.rc_comments, "field 'rc_comments'", RecyclerView.class);
    // ll_projection_recommend is the last click target that also fills an activity field.
    view = Utils.findRequiredView(source, R.id.ll_projection_recommend, "field 'll_projection_recommend' and method 'onViewClicked'");
    target.ll_projection_recommend = Utils.castView(view, R.id.ll_projection_recommend, "field 'll_projection_recommend'", LinearLayout.class);
    view2131165354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // banner_projection is checked against the Banner class, so a layout with another view type
    // under this id fails here.
    target.fl_projection = Utils.findRequiredViewAsType(source, R.id.fl_projection, "field 'fl_projection'", FrameLayout.class);
    target.banner_projection = Utils.findRequiredViewAsType(source, R.id.banner_projection, "field 'banner_projection'", Banner.class);
    target.tv_watch_num = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tv_watch_num'", TextView.class);
    target.sv_detail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'sv_detail'", NestedScrollView.class);
    // The last five click targets are found for their listener alone; no activity field receives
    // them, so the kept View field is the only reference unbind has.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131165291 = view;
    // The DebouncingOnClickListener enabled flag is shared by all instances, so a tap here within
    // the same frame as another bound click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction, "method 'onViewClicked'");
    view2131165356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_input_comment, tv_vip_open and fl_all_audience get listeners the same way.
    view = Utils.findRequiredView(source, R.id.fl_input_comment, "method 'onViewClicked'");
    view2131165305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_open, "method 'onViewClicked'");
    view2131165337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_all_audience, "method 'onViewClicked'");
    view2131165316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookDetailActivity target = this.target;
    // Because this.target is nulled on the next line, a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release these views; any use of them after unbind
    // throws NullPointerException.
    target.videoplayer = null;
    target.refresh = null;
    target.tv_detail = null;
    target.view_empty = null;
    target.view_point = null;
    target.iv_head = null;
    target.view_detail = null;
    target.ll_comment = null;
    target.fl_positive_playing = null;
    target.tv_comment = null;
    target.tv_score_none = null;
    target.tv_comment_count = null;
    target.view_comment = null;
    target.ll_detail = null;
    target.ll_user_list = null;
    target.ll_score = null;
    target.ll_look_together = null;
    target.iv_source = null;
    target.ll_coming_course = null;
    target.fl_out_cover = null;
    target.iv_cover_2 = null;
    target.ll_sidelights = null;
    target.ll_more_recommend = null;
    target.tv_score = null;
    target.tv_score_point = null;
    target.tv_remark = null;
    target.tv_select_tv = null;
    target.tv_movie_name = null;
    target.tv_positive = null;
    target.cv_positive = null;
    target.iv_cover = null;
    target.rc_audience = null;
    target.rc_tvs = null;
    target.rc_tvs2 = null;
    target.rc_sidelights = null;
    target.rc_more_recommend = null;
    target.rc_comments = null;
    target.ll_projection_recommend = null;
    target.fl_projection = null;
    target.banner_projection = null;
    target.tv_watch_num = null;
    target.sv_detail = null;

    // Each listener is removed before its field is cleared, because the anonymous listener
    // captures target and would otherwise keep it reachable from the view.
    view2131165342.setOnClickListener(null);
    view2131165342 = null;
    view2131165311.setOnClickListener(null);
    view2131165311 = null;
    view2131165331.setOnClickListener(null);
    view2131165331 = null;
    view2131165359.setOnClickListener(null);
    view2131165359 = null;
    view2131165347.setOnClickListener(null);
    view2131165347 = null;
    view2131165332.setOnClickListener(null);
    view2131165332 = null;
    view2131165353.setOnClickListener(null);
    view2131165353 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
    view2131165315.setOnClickListener(null);
    view2131165315 = null;
    view2131165354.setOnClickListener(null);
    view2131165354 = null;
    // The five listener-only views are detached last, in the order they were bound.
    view2131165291.setOnClickListener(null);
    view2131165291 = null;
    view2131165356.setOnClickListener(null);
    view2131165356 = null;
    view2131165305.setOnClickListener(null);
    view2131165305 = null;
    view2131165337.setOnClickListener(null);
    view2131165337 = null;
    view2131165316.setOnClickListener(null);
    view2131165316 = null;
  }
}
