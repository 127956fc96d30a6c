package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.adapter.FullTvSelectAdapter;
import com.meldaren.wanxiangyy.base.BaseDialogFragment;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.presenter.SheetTvSelectFullFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SheetTvSelectFullFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Full-screen episode list for a ResultMovie ("movie" argument) whose picIsFul is "1": every
 * episode by its name. A tapped episode opens LookDetailActivity at that episode.
 */
public class SheetTvSelectFullDialogFragment extends BaseDialogFragment<SheetTvSelectFullFragmentPresenter> implements SheetTvSelectFullFragmentView {

    private ResultMovie movie;
    private List<ResultMovie.MovieTv> tvs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sheet_tv_select_full;
    }

    @Override
    protected SheetTvSelectFullFragmentPresenter createPresenter() {
        return new SheetTvSelectFullFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        movie = getArguments() == null ? null : (ResultMovie) getArguments().getSerializable("movie");
        tvs = new ArrayList<>();
        if (movie != null && movie.getTvList() != null) {
            tvs.addAll(movie.getTvList());
        }
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(movie == null ? "" : movie.getMovieName());
        view.findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        RecyclerView rc_tvs = view.findViewById(R.id.rc_tvs);
        rc_tvs.setLayoutManager(new LinearLayoutManager(getContext()));
        FullTvSelectAdapter adapter = new FullTvSelectAdapter(tvs, getContext());
        adapter.setMovieTvSelectListener(this::openTv);
        rc_tvs.setAdapter(adapter);
    }

    private void openTv(int position) {
        dismiss();
        if (movie == null || getContext() == null) {
            return;
        }
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }
        Intent intent = new Intent(getContext(), LookDetailActivity.class);
        intent.putExtra("movieCode", movie.getMovieCode());
        intent.putExtra("movieTvType", movie.getMovieTvType());
        intent.putExtra("currentPosition", position);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(null);
    }
}
