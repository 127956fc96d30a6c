/*
 * Shows a vertical list for the well-received section. initData attaches a linear layout manager
 * and an adapter bound to the items list. setDate then fills that list and notifies the adapter so
 * the rows are drawn.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.WellReceivedMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.presenter.WellReceivedFragmentPresenter;
import com.meldaren.wanxiangyy.views.WellReceivedFragmentView;

import java.util.ArrayList;
import java.util.List;

public class WellReceivedFragment extends BaseFragment<WellReceivedFragmentPresenter> implements WellReceivedFragmentView {

    @BindView(R.id.rc_well_received)
    RecyclerView rc_well_received;
    private WellReceivedMovieAdapter wellReceivedMovieAdapter;
    /**
     * Shared with the adapter; changes show only after notifyDataSetChanged.
     */
    private List<String> items;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_well_received;
    }

    @Override
    protected WellReceivedFragmentPresenter createPresenter() {
        return new WellReceivedFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        rc_well_received.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList<>();
        wellReceivedMovieAdapter = new WellReceivedMovieAdapter(getContext(), items);
        rc_well_received.setAdapter(wellReceivedMovieAdapter);
        setDate();
    }

    /**
     * Appends ten empty strings, so the list gets ten rows. Because it appends, a second call
     * would add ten more rows rather than replace the first ten.
     */
    private void setDate() {
        for (int i = 0; i < 10; i++) {
            items.add("");
        }
        wellReceivedMovieAdapter.notifyDataSetChanged();
    }
}
