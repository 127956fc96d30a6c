/*
 * Connects SearchFriendsActivity to its layout. Each required view is found by id and stored in
 * the activity field of the same name, and taps on the cancel view and the search icon are routed
 * to onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners. Unbind clears every bound view field on the activity and may run only once.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class SearchFriendsActivity_ViewBinding implements Unbinder {
    private SearchFriendsActivity target;

    private View view2131297819;
    private View view2131296959;

    public SearchFriendsActivity_ViewBinding(SearchFriendsActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SearchFriendsActivity_ViewBinding(final SearchFriendsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here at bind time, naming the field, instead of failing later inside
        // the activity.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        // The typed lookups also check the view's class, so if the layout changes a widget's type,
        // binding fails here.
        target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rc_friends = Utils.findRequiredViewAsType(source, R.id.rc_friends, "field 'rc_friends'", RecyclerView.class);
        target.rc_search_friends = Utils.findRequiredViewAsType(source, R.id.rc_search_friends, "field 'rc_search_friends'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131297819 = view;
        // Taps that arrive before the previous tap's re-enable step has run on the main thread are
        // dropped, so a double tap cannot finish or search twice.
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
        SearchFriendsActivity target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top = null;
        target.view_error = null;
        target.view_empty = null;
        target.fl_search = null;
        target.ll_empty = null;
        target.et_search = null;
        target.rc_friends = null;
        target.rc_search_friends = null;
        target.refresh = null;

        // Removing the listeners stops the cancel and search views from keeping the activity
        // reachable.
        view2131297819.setOnClickListener(null);
        view2131297819 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
    }
}
