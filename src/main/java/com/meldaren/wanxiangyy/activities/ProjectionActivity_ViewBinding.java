/*
 * Connects views found under a root view to ProjectionActivity's fields, including its
 * JzvdDetailStd player, and routes clicks to the activity's single onViewClicked. Five click
 * targets are also fields: each is looked up once, cast to its field type and given a listener.
 * The other four have no field on the activity. Every clicked view is kept in a private field
 * here, so unbind can detach each listener after nulling the activity's fields.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.JzvdDetailStd;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds ProjectionActivity's 12 view fields and 9 click targets. Every lookup is required: a
 * missing id or a view of the wrong type fails with the field or method named in the description.
 * unbind() undoes the binding and may run only once.
 */
public class ProjectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already cleared.
   */
  private ProjectionActivity target;

  private View viewIvBack;

  private View viewIvGift;

  private View viewTvInput;

  private View viewIvPrivate;

  private View viewIvEditName;

  private View viewLlInvitation;

  private View viewIvOrder;

  private View viewIvMicro;

  /**
   * Holds the fl_player view for unbind.
   */
  private View view7f0901e4;

  public ProjectionActivity_ViewBinding(ProjectionActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectionActivity_ViewBinding(final ProjectionActivity target, View source) {
    this.target = target;

    View view;
    // player must be a JzvdDetailStd; the typed lookup fails for any other class.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", JzvdDetailStd.class);
    target.tv_projection_name = Utils.findRequiredViewAsType(source, R.id.tv_projection_name, "field 'tv_projection_name'", TextView.class);
    // One lookup serves both the field and the listener; the description names both, so an error
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_private, "field 'iv_private' and method 'onViewClicked'");
    // A view of the wrong type fails here, after its id was found.
    target.iv_private = Utils.castView(view, R.id.iv_private, "field 'iv_private'", ImageView.class);
    viewIvPrivate = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_head must be a CircleImageView from the hdodenhof library.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rc_chat = Utils.findRequiredViewAsType(source, R.id.rc_chat, "field 'rc_chat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_name, "field 'iv_edit_name' and method 'onViewClicked'");
    target.iv_edit_name = Utils.castView(view, R.id.iv_edit_name, "field 'iv_edit_name'", ImageView.class);
    viewIvEditName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.rc_user = Utils.findRequiredViewAsType(source, R.id.rc_user, "field 'rc_user'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'iv_order' and method 'onViewClicked'");
    target.iv_order = Utils.castView(view, R.id.iv_order, "field 'iv_order'", ImageView.class);
    viewIvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_micro, like iv_order above, is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_micro, "field 'iv_micro' and method 'onViewClicked'");
    target.iv_micro = Utils.castView(view, R.id.iv_micro, "field 'iv_micro'", ImageView.class);
    viewIvMicro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_player is a FrameLayout field and also a click target, saved as view7f0901e4.
    view = Utils.findRequiredView(source, R.id.fl_player, "field 'fl_player' and method 'onViewClicked'");
    target.fl_player = Utils.castView(view, R.id.fl_player, "field 'fl_player'", FrameLayout.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four click targets have no activity field; only this class holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners share onViewClicked, which must branch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onViewClicked'");
    viewIvGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    viewTvInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation, "method 'onViewClicked'");
    viewLlInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectionActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that the check above catches any later call.
    this.target = null;

    target.player = null;
    target.tv_projection_name = null;
    target.iv_private = null;
    target.iv_head = null;
    target.tv_count = null;
    target.rc_chat = null;
    target.iv_edit_name = null;
    target.tv_movie_name = null;
    target.rc_user = null;
    target.iv_order = null;
    target.iv_micro = null;
    target.fl_player = null;

    // Listeners are removed as well as the references dropped, since each anonymous listener holds
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvGift.setOnClickListener(null);
    viewIvGift = null;
    viewTvInput.setOnClickListener(null);
    viewTvInput = null;
    viewIvPrivate.setOnClickListener(null);
    viewIvPrivate = null;
    viewIvEditName.setOnClickListener(null);
    viewIvEditName = null;
    viewLlInvitation.setOnClickListener(null);
    viewLlInvitation = null;
    viewIvOrder.setOnClickListener(null);
    viewIvOrder = null;
    viewIvMicro.setOnClickListener(null);
    viewIvMicro = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
  }
}
