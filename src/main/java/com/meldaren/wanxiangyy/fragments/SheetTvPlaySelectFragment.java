package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.SheetTvPlaySelectAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.presenter.SheetTvPlaySelectFragmentPresenter;
import com.meldaren.wanxiangyy.views.SheetTvPlaySelectFragmentView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of SheetTvSelectTopDialogFragment: up to 50 episodes of a ResultMovie ("tvs") in a
 * 7-column grid. "number" is the page index, so the tapped episode's index in the whole series is
 * number * 50 + its position on this page.
 */
public class SheetTvPlaySelectFragment extends BaseFragment<SheetTvPlaySelectFragmentPresenter> implements SheetTvPlaySelectFragmentView {

    public interface SelectTvListener {
        void selectTv(int tvPosition);
    }

    private SelectTvListener selectTvListener;

    public void setSelectTvListener(SelectTvListener selectTvListener) {
        this.selectTvListener = selectTvListener;
    }

    private List<ResultMovie.MovieTv> tvs;
    private int number;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tvplay_select;
    }

    @Override
    protected SheetTvPlaySelectFragmentPresenter createPresenter() {
        return new SheetTvPlaySelectFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        View root = getView();
        if (root == null) {
            return;
        }
        RecyclerView rc_tvs = root.findViewById(R.id.rc_tvs);
        rc_tvs.setLayoutManager(new GridLayoutManager(getContext(), 7));
        rc_tvs.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), 8));
        tvs = new ArrayList<>();
        SheetTvPlaySelectAdapter adapter = new SheetTvPlaySelectAdapter(tvs, getActivity());
        adapter.setTvSelectListener(p -> {
            if (selectTvListener != null) {
                selectTvListener.selectTv(number * 50 + p);
            }
        });
        rc_tvs.setAdapter(adapter);
        if (getArguments() != null) {
            List<ResultMovie.MovieTv> list = (List<ResultMovie.MovieTv>) getArguments().getSerializable("tvs");
            if (list != null) {
                tvs.addAll(list);
            }
            number = getArguments().getInt("number");
        }
        adapter.notifyDataSetChanged();
    }
}
