/*
 * Looks up the views of the circle dynamic detail screen in a given root view and stores each one
 * in the matching field of the activity. It also routes clicks on thirteen of those views to the
 * activity's single onViewClicked handler through debouncing listeners. The constructor does all
 * lookups and wiring in one pass, so the layout must already be inflated when it runs. unbind
 * reverses this: it clears the activity's view fields, detaches every click listener and drops the
 * binding's own references. It may be called only once per binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleDynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CircleDynamicDetailActivity target;

  /**
   * Each of these View fields keeps one clickable view so that unbind can remove its listener
   * later. Five of them (back, comment input, content, comment, share) have no matching field in
   * the activity, so these fields are the only references to them.
   */
  private View ivMoreView;

  private View ivHeadView;

  private View tvNameView;

  private View tvAttentionView;

  private View tvTopicView;

  private View tvLocationView;

  private View tvCommentCountView;

  private View ivHeartView;

  private View ivBackView;

  private View flInputCommentView;

  private View flContentView;

  private View ivCommentView;

  private View ivShareView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view has
   * been set, or the required lookups fail.
   */
  public CircleDynamicDetailActivity_ViewBinding(CircleDynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in source order. The first missing id or wrong type throws from
   * ButterKnife's Utils with the quoted description, leaving later views unbound and their
   * listeners unset.
   */
  public CircleDynamicDetailActivity_ViewBinding(final CircleDynamicDetailActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference. Each clickable view is looked up once, cast into the activity
    // field, saved for unbind and given its listener before the next lookup overwrites it.
    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    // Lookup and cast are separate steps here because the same view also needs a listener;
    // castView raises an error naming the field if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    // Every listener forwards to the same onViewClicked, which must tell views apart by id. The
    // debouncing base class shares one enabled flag across its instances, so a further click on
    // any bound view is ignored until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_head_user = Utils.findRequiredViewAsType(source, R.id.iv_head_user, "field 'iv_head_user'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onViewClicked'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rc_covers = Utils.findRequiredViewAsType(source, R.id.rc_covers, "field 'rc_covers'", RecyclerView.class);
    target.cv_cover = Utils.findRequiredViewAsType(source, R.id.cv_cover, "field 'cv_cover'", CardView.class);
    target.cv_video = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cv_video'", CardView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_cover_video = Utils.findRequiredViewAsType(source, R.id.iv_cover_video, "field 'iv_cover_video'", ImageView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tv_topic' and method 'onViewClicked'");
    target.tv_topic = Utils.castView(view, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    tvTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count' and method 'onViewClicked'");
    target.tv_comment_count = Utils.castView(view, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    tvCommentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
    target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    ivHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.tv_heart_num = Utils.findRequiredViewAsType(source, R.id.tv_heart_num, "field 'tv_heart_num'", TextView.class);
    target.rc_comments = Utils.findRequiredViewAsType(source, R.id.rc_comments, "field 'rc_comments'", RecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // Views from here on are bound only for clicks. Their description names just the method, so a
    // missing view produces an error mentioning onViewClicked rather than a field.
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
    view = Utils.findRequiredView(source, R.id.fl_content, "method 'onViewClicked'");
    flContentView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the activity and its views no longer reference each
   * other through this binding.
   */
  @Override
  public void unbind() {
    CircleDynamicDetailActivity target = this.target;
    // A second call finds target already null and throws rather than repeating the work. target is
    // cleared before the fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the 27 fields assigned in the constructor; a field added there must also be
    // cleared here.
    target.view_top = null;
    target.view_empty = null;
    target.sv_content = null;
    target.iv_more = null;
    target.refresh = null;
    target.iv_head = null;
    target.iv_head_user = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_star = null;
    target.tv_attention = null;
    target.tv_content = null;
    target.rc_covers = null;
    target.cv_cover = null;
    target.cv_video = null;
    target.iv_cover = null;
    target.iv_cover_video = null;
    target.tv_total_time = null;
    target.tv_topic = null;
    target.tv_type = null;
    target.tv_location = null;
    target.tv_comment_count = null;
    target.iv_heart = null;
    target.iv_location = null;
    target.tv_heart_num = null;
    target.rc_comments = null;
    target.ll_comment = null;

    // Removes each listener before dropping the held view. Each listener's anonymous class
    // captures the activity and would otherwise keep it reachable from the view.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvCommentCountView.setOnClickListener(null);
    tvCommentCountView = null;
    ivHeartView.setOnClickListener(null);
    ivHeartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flInputCommentView.setOnClickListener(null);
    flInputCommentView = null;
    flContentView.setOnClickListener(null);
    flContentView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
