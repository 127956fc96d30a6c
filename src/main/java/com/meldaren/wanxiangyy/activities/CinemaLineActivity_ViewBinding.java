/*
 * Connects a CinemaLineActivity to its layout: the constructor finds the tab strip and pager by
 * id, stores them in the activity's fields, and routes debounced clicks on the back icon to the
 * activity's onViewClicked. unbind reverses this by clearing the fields and the listener, and it
 * may run only once per binding.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldaren.wanxiangyy.R;

public class CinemaLineActivity_ViewBinding implements Unbinder {
    private CinemaLineActivity target;

    /**
     * Keeps the back view, which the activity has no field for, so that unbind can remove its
     * click listener.
     */
    private View view2131296881;

    public CinemaLineActivity_ViewBinding(CinemaLineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CinemaLineActivity_ViewBinding(final CinemaLineActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CinemaLineActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;

        view2131296881.setOnClickListener(null);
        view2131296881 = null;
    }
}
