/*
 * Connects SearchCircleActivity to its layout. Each required view is found by id and stored in the
 * matching activity field, and taps on the back and search views are routed to onViewClicked. The
 * two clickable views are kept so unbind can detach their listeners. Unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class SearchCircleActivity_ViewBinding implements Unbinder {
    private SearchCircleActivity target;

    private View view2131296881;
    private View view2131297991;

    public SearchCircleActivity_ViewBinding(SearchCircleActivity target) {
        // Uses the window's decor view as the lookup root, so ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SearchCircleActivity_ViewBinding(final SearchCircleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, so a removed or renamed view
        // fails at bind time rather than later.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
        target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
        target.et_circle = Utils.findRequiredViewAsType(source, R.id.et_circle, "field 'et_circle'", EditText.class);
        target.rc_search_result = Utils.findRequiredViewAsType(source, R.id.rc_search_result, "field 'rc_search_result'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296881 = view;
        // The debouncing listener ignores a tap that arrives before the re-enable step posted by
        // the previous tap has run, so a double tap cannot search or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131297991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchCircleActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top = null;
        target.view_error = null;
        target.fl_empty = null;
        target.et_circle = null;
        target.rc_search_result = null;

        // Detaching the listeners stops these views from holding references back to the activity.
        view2131296881.setOnClickListener(null);
        view2131296881 = null;
        view2131297991.setOnClickListener(null);
        view2131297991 = null;
    }
}
