/*
 * Binds tv_counter from a root view into SplashActivity and forwards its clicks to onViewClicked;
 * the one-argument constructor uses the window's decor view as the root. The view is required and
 * must be a TextView. unbind clears the field and the listener once, and a second call throws.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f090635;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_counter, "field 'tv_counter' and method 'onViewClicked'");
    target.tv_counter = Utils.castView(view, R.id.tv_counter, "field 'tv_counter'", TextView.class);
    // Kept so unbind can detach the click listener.
    view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_counter = null;

    view7f090635.setOnClickListener(null);
    view7f090635 = null;
  }
}
