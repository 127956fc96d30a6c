/*
 * Binds FilmHotActivity's tab bar and pager fields from the window's view tree. It also routes
 * clicks on the back button to onViewClicked through a debounced listener. unbind clears both
 * fields and the listener, and it may be called only once.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldaren.wanxiangyy.R;

public class FilmHotActivity_ViewBinding implements Unbinder {
  private FilmHotActivity target;

  /**
   * iv_back has no field in the activity; this reference exists only so that unbind can remove its
   * listener.
   */
  private View ivBackView;

  @UiThread
  public FilmHotActivity_ViewBinding(FilmHotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilmHotActivity_ViewBinding(final FilmHotActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    FilmHotActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listener drops its reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
