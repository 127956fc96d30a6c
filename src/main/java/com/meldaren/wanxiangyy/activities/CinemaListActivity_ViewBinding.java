/*
 * Connects CinemaListActivity to its layout: each required view is found by id under the source
 * root and cast into the matching activity field. Seven views get debounced click listeners that
 * all forward to onViewClicked, which tells the views apart by id. unbind nulls every field and
 * detaches every listener, and it may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class CinemaListActivity_ViewBinding implements Unbinder {
    private CinemaListActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can later remove it;
     * the names are kept as given.
     */
    private View view2131297130;
    private View view2131298008;
    private View view2131296881;
    private View view2131296967;
    private View view2131297064;
    private View view2131297107;
    private View view2131296959;

    /**
     * Searches the window's decor view, so the layout must already be set; a missing id makes
     * findRequiredView throw.
     */
    public CinemaListActivity_ViewBinding(CinemaListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CinemaListActivity_ViewBinding(final CinemaListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rc_cinema = Utils.findRequiredViewAsType(source, R.id.rc_cinema, "field 'rc_cinema'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        // ll_sort is both a field and a click target. The view is looked up once, cast for the
        // field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_sort, "field 'll_sort' and method 'onViewClicked'");
        target.ll_sort = Utils.castView(view, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
        view2131297130 = view;
        // The debouncing listener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_select1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'iv_select1'", ImageView.class);
        target.iv_select2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'iv_select2'", ImageView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        // tv_sort follows the same single-lookup pattern as ll_sort, serving both as the sort
        // label field and as a panel toggle.
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
        target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        view2131298008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
        // The back, sort icon, distance, praise and search views are click targets only, so they
        // are stored here and never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onViewClicked'");
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_distance, "method 'onViewClicked'");
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onViewClicked'");
        view2131297107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CinemaListActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any later activity code that touches its views would meet null
        // fields.
        target.tv_title = null;
        target.rc_cinema = null;
        target.refresh = null;
        target.view_error = null;
        target.view_empty = null;
        target.tv_city = null;
        target.tv_area = null;
        target.ll_sort = null;
        target.iv_select1 = null;
        target.iv_select2 = null;
        target.tv_distance = null;
        target.tv_sort = null;
        target.tv_praise = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous listeners.
        view2131297130.setOnClickListener(null);
        view2131297130 = null;
        view2131298008.setOnClickListener(null);
        view2131298008 = null;
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297107.setOnClickListener(null);
        view2131297107 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
    }
}
