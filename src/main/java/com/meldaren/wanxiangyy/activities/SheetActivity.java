/*
 * Shows one movie list with its subtitle and count, loaded ten at a time with pull-to-refresh and
 * load-more. initData builds the adapter over a shared items list and requests page 1. The refresh
 * listener reloads page 1, and load-more asks for the page after pageNum. The presenter's
 * callbacks either replace items (first page) or append to them (next page), and switch the empty
 * and error views. Tapping a row opens a dialog fragment for that movie.
 */
package com.meldaren.wanxiangyy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.SheetAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultSheet;
import com.meldaren.wanxiangyy.fragments.SheetTvSelectTopDialogFragment;
import com.meldaren.wanxiangyy.presenter.SheetActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SheetActivityView;

import java.util.ArrayList;
import java.util.List;

public class SheetActivity extends BaseActivity<SheetActivityPresenter> implements SheetActivityView {
    @BindView(R.id.tv_sheet_name)
    TextView tv_sheet_name;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.rc_movie)
    RecyclerView rc_movie;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.view_error)
    View view_error;

    private String movieCode;
    private String movieTvType;
    private String movieName;

    /**
     * Last page loaded successfully. It advances only in getMoreMovieListDetailSuccess, so a
     * failed load-more retries the same page.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter, so it is changed in place and never reassigned after initData.
     */
    private List<ResultMovie> items;
    private SheetAdapter sheetAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sheet;
    }

    @Override
    protected SheetActivityPresenter createPresenter() {
        return new SheetActivityPresenter(this);
    }

    @Override
    protected void initData() {
        movieCode = getIntent().getStringExtra("movieCode");
        movieTvType = getIntent().getStringExtra("movieTvType");
        movieName = getIntent().getStringExtra("movieName");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_movie.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        sheetAdapter = new SheetAdapter(this, items);
        sheetAdapter.setSheetListener(sheetListener);
        rc_movie.setAdapter(sheetAdapter);

        // Page size is fixed at "10" in every request, and both success callbacks compare against
        // the same 10 to decide whether more pages exist.
        mPresenter.getMovieListDetail(SharedPreferencesUtils.getUserId(), movieCode, movieTvType, String.valueOf(pageNum), "10");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

            // Resetting pageNum here means the next load-more after a refresh asks for page 2.
            pageNum = 1;
            mPresenter.getMovieListDetail(SharedPreferencesUtils.getUserId(), movieCode, movieTvType, String.valueOf(pageNum), "10");
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Asks for pageNum + 1 without changing pageNum. For example, with pageNum 3 it
            // requests page 4, and pageNum becomes 4 only if that request succeeds.
            mPresenter.getMoreMovieListDetail(SharedPreferencesUtils.getUserId(), movieCode, movieTvType, String.valueOf(pageNum + 1), "10");
        }
    };

    /**
     * position indexes items, which matches the adapter's rows because both use the same list.
     */
    private SheetAdapter.SheetListener sheetListener = position -> {
        SheetTvSelectTopDialogFragment fragment = new SheetTvSelectTopDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("movie", items.get(position));
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "fragment_bottom_dialog");
    };

    @Override
    public void getMovieListDetailSuccess(BaseModel<ResultSheet> resultSheetBaseModel) {
        view_error.setVisibility(View.GONE);
        // An empty first page shows the empty view instead of the list; the error view is hidden
        // in both cases.
        if (resultSheetBaseModel.getData().getMovieList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_movie.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_movie.setVisibility(View.VISIBLE);
        }
        // Fewer than 10 rows marks the last page and turns load-more off. For example, 7 rows
        // disables it, while exactly 10 leaves it on.
        if (resultSheetBaseModel.getData().getMovieList().size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        tv_sheet_name.setText(movieName);
        tv_introduction.setText(resultSheetBaseModel.getData().getMovieSubtitle());
        tv_num.setText(resultSheetBaseModel.getData().getMovieCount() + "部");
        // Refresh replaces the whole list, so the full data-set notification is used.
        items.clear();
        items.addAll(resultSheetBaseModel.getData().getMovieList());
        sheetAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMovieListDetailFail() {
        // Ends the refresh as failed and shows only the error view, hiding any rows already
        // loaded.
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_movie.setVisibility(View.GONE);
    }

    @Override
    public void getMoreMovieListDetailSuccess(BaseModel<ResultSheet> resultSheetBaseModel) {
        pageNum++;
        if (resultSheetBaseModel.getData().getMovieList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        items.addAll(resultSheetBaseModel.getData().getMovieList());
        // The start index is the old size. For example, with 20 items and 10 new ones, items
        // becomes 30 and rows 20 to 29 are announced as inserted.
        sheetAdapter.notifyItemRangeInserted(items.size() - resultSheetBaseModel.getData().getMovieList().size(),
                resultSheetBaseModel.getData().getMovieList().size());
    }

    @Override
    public void getMoreMovieListDetailFail() {

        // Only ends the load-more animation; items and pageNum stay unchanged.
        refresh.finishLoadMore(false);
    }
}
