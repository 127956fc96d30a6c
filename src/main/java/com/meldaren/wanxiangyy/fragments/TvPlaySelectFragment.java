/*
 * Shows one page of episodes as a seven-column grid and reports which episode the user taps.
 * initData reads the episode list from the "tvs" argument and the page index from "number", while
 * the adapter holds the same list, which is filled after it is bound. A tap comes back from the
 * adapter as a position. That position becomes the episode's movie code and free flag, which go to
 * the SelectTvListener set by the parent, if there is one.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.TvPlaySelectAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.presenter.TvPlaySelectFragmentPresenter;
import com.meldaren.wanxiangyy.views.TvPlaySelectFragmentView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TvPlaySelectFragment extends BaseFragment<TvPlaySelectFragmentPresenter> implements TvPlaySelectFragmentView {

    @BindView(R.id.rc_tvs)
    RecyclerView rc_tvs;

    private TvPlaySelectAdapter tvPlaySelectAdapter;
    /**
     * Same list instance the adapter holds, so the positions the adapter reports index straight
     * into it.
     */
    private List<ResultHotMovie.Movie.MovieTv> tvs;
    private int number;

    public interface SelectTvListener {
        void selectTv(String movieCode, String movieFree);
    }

    private SelectTvListener selectTvListener;

    public void setSelectTvListener(SelectTvListener selectTvListener) {
        this.selectTvListener = selectTvListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tvplay_select;
    }

    @Override
    protected TvPlaySelectFragmentPresenter createPresenter() {
        return new TvPlaySelectFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7);
        rc_tvs.setLayoutManager(manager);
        // requireNonNull makes initData fail at once if the fragment is not attached to a context.
        rc_tvs.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext())
                , 8));
        tvs = new ArrayList<>();
        tvPlaySelectAdapter = new TvPlaySelectAdapter(tvs, getActivity());
        tvPlaySelectAdapter.setTvSelectListener(tvSelectListener);
        rc_tvs.setAdapter(tvPlaySelectAdapter);
        // Needs arguments with a non-null "tvs" list, or addAll throws NullPointerException. The
        // rows appear because the list already bound to the adapter is filled here and the adapter
        // is then notified.
        tvs.addAll((List<ResultHotMovie.Movie.MovieTv>) getArguments().getSerializable("tvs"));
        number = getArguments().getInt("number");
        tvPlaySelectAdapter.notifyDataSetChanged();
    }

    private TvPlaySelectAdapter.TvSelectListener tvSelectListener = new TvPlaySelectAdapter.TvSelectListener() {
        @Override
        public void movieSelect(int position) {
            // Taps that arrive before a listener is set are ignored.
            if (selectTvListener != null) {
                selectTvListener.selectTv(tvs.get(position).getMovieCode(),
                        tvs.get(position).getMovieFree());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }
}
