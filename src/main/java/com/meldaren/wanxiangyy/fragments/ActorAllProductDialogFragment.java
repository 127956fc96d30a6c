/*
 * Shows one actor's works of one kind in a three-column grid inside a dialog, with pull-to-refresh
 * and paged load-more. The presenter fetches pages of PAGE_SIZE and calls back one of four view
 * methods. Each callback receives the kind code, which getWorks uses to pick the matching list
 * from the reply. pageNum is shared by the listener and the callbacks: a first page sets it to 2
 * and each appended page advances it, while a failure leaves it unchanged so a retry asks for the
 * same page.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.adapter.LookAllMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseDialogFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.presenter.ActorAllProductDialogFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.ActorAllProductDialogFragmentView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 演员全部作品弹窗：arguments "actorCode" and "movieTvType" ("2" 电影, "3" 电视剧, "4" 综艺).
 * A tapped work goes to the listener if one is set, otherwise it opens LookDetailActivity.
 */
public class ActorAllProductDialogFragment extends BaseDialogFragment<ActorAllProductDialogFragmentPresenter> implements ActorAllProductDialogFragmentView {

    /**
     * Lets the host take a tapped work instead of the detail screen opening; the dialog dismisses
     * itself before calling it.
     */
    public interface ActorAllMovieListener {
        void actorMovieClick(String movieCode, String movieTvType);
    }

    private ActorAllMovieListener actorAllMovieListener;

    public void setActorAllMovieListener(ActorAllMovieListener actorAllMovieListener) {
        this.actorAllMovieListener = actorAllMovieListener;
    }

    /**
     * Sent as text. The callbacks parse it to 9 to tell a full page from the last one, and 9 items
     * fill three rows of the grid.
     */
    private static final String PAGE_SIZE = "9";

    private String actorCode;
    private String movieTvType;
    //下一次请求的页码，从 1 开始
    private int pageNum = 1;

    private TextView tv_title;
    private SmartRefreshLayout refresh;
    private View view_empty;
    private List<ResultMovie> movies;
    private LookAllMovieAdapter movieAdapter;

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses pageNum as the last success left it, for example 2 after the first page.
            mPresenter.findMoreMovieActorAllProductByActorCode(actorCode, movieTvType, String.valueOf(pageNum), PAGE_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageNum = 1;
            mPresenter.findMovieActorAllProductByActorCode(actorCode, movieTvType, String.valueOf(pageNum), PAGE_SIZE);
        }
    };

    @Override
    protected ActorAllProductDialogFragmentPresenter createPresenter() {
        return new ActorAllProductDialogFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_actor_all_product;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Without arguments both fields stay null; getTypeName and getWorks then fall back to
        // movies.
        if (getArguments() != null) {
            actorCode = getArguments().getString("actorCode", "");
            movieTvType = getArguments().getString("movieTvType", "2");
        }
        tv_title = view.findViewById(R.id.tv_title);
        refresh = view.findViewById(R.id.refresh);
        view_empty = view.findViewById(R.id.view_empty);
        RecyclerView rc_product = view.findViewById(R.id.rc_product);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());

        tv_title.setText("全部" + getTypeName());
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        movies = new ArrayList<>();
        movieAdapter = new LookAllMovieAdapter(getContext(), movies);
        movieAdapter.setMovieListener(position -> {
            String movieCode = movies.get(position).getMovieCode();
            String tvType = movies.get(position).getMovieTvType();
            // With a listener set, the login check is skipped and the host receives the codes
            // after the dialog closes.
            if (actorAllMovieListener != null) {
                dismiss();
                actorAllMovieListener.actorMovieClick(movieCode, tvType);
            } else if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            } else {
                Intent intent = new Intent(getContext(), LookDetailActivity.class);
                intent.putExtra("movieCode", movieCode);
                intent.putExtra("movieTvType", tvType);
                startActivity(intent);
                dismiss();
            }
        });
        rc_product.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rc_product.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), 8));
        rc_product.setAdapter(movieAdapter);

        // First load, the same request the refresh listener sends.
        pageNum = 1;
        mPresenter.findMovieActorAllProductByActorCode(actorCode, movieTvType, String.valueOf(pageNum), PAGE_SIZE);
    }

    /**
     * Maps the kind code to its label, reading null or any unknown code as 电影; for example, "4"
     * gives 综艺.
     */
    private String getTypeName() {
        switch (movieTvType == null ? "" : movieTvType) {
            case "3":
                return "电视剧";
            case "4":
                return "综艺";
            default:
                return "电影";
        }
    }

    /**
     * The works of one kind: "2" movieList, "3" movieTvList, "4" varietyList.
     */
    private List<ResultMovie> getWorks(ResultActorAllProduct data, String type) {
        List<ResultMovie> list = null;
        if (data != null) {
            if ("3".equals(type)) {
                list = data.getMovieTvList();
            } else if ("4".equals(type)) {
                list = data.getVarietyList();
            } else {
                list = data.getMovieList();
            }
        }
        // Callers always get a list, so size checks and addAll need no null test.
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void findMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> baseModel, String type) {
        List<ResultMovie> list = getWorks(baseModel.getData(), type);
        // The title gains the actor's name only when the reply has one; otherwise the type-only
        // title from initData stays.
        if (baseModel.getData() != null && baseModel.getData().getActorName() != null) {
            tv_title.setText(baseModel.getData().getActorName() + "的全部" + getTypeName());
        }
        // The first page replaces the grid. With 9 works, pageNum becomes 2 and load-more stays
        // on; with 4 works, the refresh ends with no more data.
        movies.clear();
        movies.addAll(list);
        movieAdapter.notifyDataSetChanged();
        pageNum = 2;
        // A page shorter than PAGE_SIZE is the last one.
        if (list.size() < Integer.parseInt(PAGE_SIZE)) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        view_empty.setVisibility(movies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void findMovieActorAllProductByActorCodeFail(String type) {
        // The previous works stay on screen; the empty view shows only when nothing has been
        // loaded.
        refresh.finishRefresh(false);
        view_empty.setVisibility(movies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void findMoreMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> baseModel, String type) {
        List<ResultMovie> list = getWorks(baseModel.getData(), type);
        movies.addAll(list);
        // The insert range starts at the old size; for example, 9 shown plus 4 new inserts 4 items
        // at index 9.
        movieAdapter.notifyItemRangeInserted(movies.size() - list.size(), list.size());
        // Advanced only on success, so after a failed load-more the next try asks for the same
        // page.
        pageNum++;
        if (list.size() < Integer.parseInt(PAGE_SIZE)) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
    }

    @Override
    public void findMoreMovieActorAllProductByActorCodeFail(String type) {
        refresh.finishLoadMore(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom part of the screen; the layout gives the height.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clearing the window background leaves only the layout's own drawing visible.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(null);
    }
}
