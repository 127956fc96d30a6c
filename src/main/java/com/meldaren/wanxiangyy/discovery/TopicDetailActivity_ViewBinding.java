/*
 * Connects TopicDetailActivity's annotated fields to views in its layout, routes clicks on the
 * back arrow and the comment bar to onViewClicked, and undoes all of it in unbind. Each lookup
 * throws with the field's name if the view is missing or of the wrong type, so a layout change
 * fails at bind time.
 */
package com.meldaren.wanxiangyy.discovery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private TopicDetailActivity target;

  /**
   * Kept only so unbind can remove the back arrow's click listener.
   */
  private View view7f090271;

  /**
   * Kept only so unbind can remove the comment bar's click listener.
   */
  private View view7f0901d6;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090271 = view;
    // The debouncing listener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tvInfoNum = Utils.findRequiredViewAsType(source, R.id.tvInfoNum, "field 'tvInfoNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tvLookNum, "field 'tvLookNum'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.rbDiscuss = Utils.findRequiredViewAsType(source, R.id.rbDiscuss, "field 'rbDiscuss'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.fl_input_comment, "field 'fl_input_comment' and method 'onViewClicked'");
    target.fl_input_comment = Utils.castView(view, R.id.fl_input_comment, "field 'fl_input_comment'", FrameLayout.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tv_topic = null;
    target.tvInfoNum = null;
    target.tvLookNum = null;
    target.tvFollow = null;
    target.rbDiscuss = null;
    target.fl_input_comment = null;
    target.iv_head = null;

    // Removing the listeners drops their references to the target activity held by these views.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
