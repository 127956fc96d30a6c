/*
 * Looks up the views that SearchActivity uses by their resource ids and stores them in its fields.
 * It also sends clicks on the back, search and delete-history views to the activity's single
 * onViewClicked method. unbind reverses all of this and may run only once after the constructor; a
 * second call throws. The three view fields exist so that unbind can reach the clickable views
 * again and detach their listeners.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.CustomViewPager;
import com.meldaren.wanxiangyy.weight.FlowViewGroup;
import com.youth.banner.Banner;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs, so a null value here means the bindings are already cleared.
   */
  private SearchActivity target;

  /**
   * Holds the iv_back view so that unbind can remove its click listener. The two fields below do
   * the same for iv_delete_history and tv_search.
   */
  private View view2131296622;

  private View view2131297141;

  private View view2131297816;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted text names
    // the field in that error.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.fl_search_history = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'fl_search_history'", FrameLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", FlowViewGroup.class);
    target.rc_hot = Utils.findRequiredViewAsType(source, R.id.rc_hot, "field 'rc_hot'", RecyclerView.class);
    target.rc_hot2 = Utils.findRequiredViewAsType(source, R.id.rc_hot2, "field 'rc_hot2'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The layout id is viewpager in lower case, while the field is viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tv_projection = Utils.findRequiredViewAsType(source, R.id.tv_projection, "field 'tv_projection'", TextView.class);
    target.fl_projection_content = Utils.findRequiredViewAsType(source, R.id.fl_projection_content, "field 'fl_projection_content'", FrameLayout.class);
    target.banner_projection = Utils.findRequiredViewAsType(source, R.id.banner_projection, "field 'banner_projection'", Banner.class);
    // A single local variable is reused for each clickable view, and each view is also copied into
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296622 = view;
    // The debouncing listener ignores a tap that arrives before the previous tap has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method, which has to tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onViewClicked'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Stops a second unbind from running against views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field work, so any later call hits the check above.
    this.target = null;

    // Setting these fields to null stops the activity from keeping references to views it no
    // longer uses.
    target.view_top = null;
    target.et_search = null;
    target.ll_history = null;
    target.ll_result = null;
    target.ll_empty = null;
    target.fl_search_history = null;
    target.group = null;
    target.rc_hot = null;
    target.rc_hot2 = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_projection = null;
    target.fl_projection_content = null;
    target.banner_projection = null;

    // Removing the listener drops the anonymous listener's reference to target, which lives in the
    // view.
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
  }
}
