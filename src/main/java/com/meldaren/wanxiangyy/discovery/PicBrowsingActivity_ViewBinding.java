package com.meldaren.wanxiangyy.discovery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds the pager and indicator label to the image browser's fields and sends back-button clicks
 * to its onViewClicked, undoing all of it in unbind().
 */
public class PicBrowsingActivity_ViewBinding implements Unbinder {
  private PicBrowsingActivity target;

  private View ivBackView;

  public PicBrowsingActivity_ViewBinding(PicBrowsingActivity target) {
    // Looks up views under the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public PicBrowsingActivity_ViewBinding(final PicBrowsingActivity target, View source) {
    this.target = target;

    View view;
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerViewPager.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    // The back button is a click target only; it has no field on the activity and is kept here
    // just so unbind() can detach it.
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
  public void unbind() {
    PicBrowsingActivity target = this.target;
    // Calling unbind() a second time fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_view = null;
    target.tv_indicator = null;

    // Detaching the listener drops its hold on the activity before the stored reference is
    // released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
