/*
 * Connects CreateCinemaRecommendFragment's view fields to its layout and routes taps on the
 * history card to onViewClicked. The card is looked up once, and that view serves as both the
 * field and the click target. It is also kept here so unbind() can detach the listener after
 * nulling the fields.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CreateCinemaRecommendFragment's 7 view fields and 1 click target. Every lookup is
 * required: a missing id or a view of the wrong type fails with the field or method named in the
 * description. unbind() undoes the binding and may run only once.
 */
public class CreateCinemaRecommendFragment_ViewBinding implements Unbinder {
    private CreateCinemaRecommendFragment target;

    /**
     * Held only so unbind() can remove the click listener; null afterwards.
     */
    private View viewCardHistory;

    public CreateCinemaRecommendFragment_ViewBinding(final CreateCinemaRecommendFragment target, View source) {
        this.target = target;

        View view;
        target.rc_movies = Utils.findRequiredViewAsType(source, R.id.rc_movies, "field 'rc_movies'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // The description names both the field and the method, so a missing card reports both.
        view = Utils.findRequiredView(source, R.id.card_history, "field 'card_history' and method 'onViewClicked'");
        target.card_history = Utils.castView(view, R.id.card_history, "field 'card_history'", CardView.class);
        viewCardHistory = view;
        // Butter Knife's debouncing listener drops further clicks until the main thread has run
        // once more, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
        target.iv_history = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'iv_history'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateCinemaRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_movies = null;
        target.refresh = null;
        target.card_history = null;
        target.view_empty = null;
        target.view_error = null;
        target.iv_history = null;
        target.tv_name = null;

        // Without this step the card would keep calling into the fragment after unbind.
        viewCardHistory.setOnClickListener(null);
        viewCardHistory = null;
    }
}
