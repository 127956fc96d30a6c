/*
 * Lists the screenings of one day on a page hosted by CinemaActivity and opens a purchase page for
 * a chosen one. initData reads the page index and day data from the arguments and fills the
 * adapter; tapping a row, or calling buy for the first row, starts CatPurchaseActivity with a
 * "url" extra built from BaseContent.catUrl and the screening's show id.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CatPurchaseActivity;
import com.meldaren.wanxiangyy.activities.CinemaActivity;
import com.meldaren.wanxiangyy.adapter.FilmAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.presenter.FilmArrangementFragmentPresenter;
import com.meldaren.wanxiangyy.views.FilmArrangementFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilmFragment extends BaseFragment<FilmArrangementFragmentPresenter> implements FilmArrangementFragmentView {
    @BindView(R.id.view_empty)
    FrameLayout view_empty;
    @BindView(R.id.rc_arrangement)
    RecyclerView rc_arrangement;

    private FilmAdapter filmAdapter;
    private List<ResultCatMovie.CatMovie.CatMovieSchedule> items;
    private int pos;
    private ResultCatMovie.CatMovie catMovie;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_film_arrangement;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected FilmArrangementFragmentPresenter createPresenter() {
        return new FilmArrangementFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // The bundle must exist and the host must be a CinemaActivity for the viewPager cast; a
        // missing "catMovie" leaves the list empty.
        catMovie = (ResultCatMovie.CatMovie) getArguments().getSerializable("catMovie");
        pos = getArguments().getInt("position");
        ((CinemaActivity)Objects.requireNonNull(getActivity())).viewPager.setViewPosition(view,pos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()){
            // Vertical scrolling is turned off, so this list never scrolls its own rows
            // vertically.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rc_arrangement.setLayoutManager(linearLayoutManager);
        items = new ArrayList<>();
        filmAdapter = new FilmAdapter(getContext(),items);
        filmAdapter.setFilmSelectListener(selectListener);
        rc_arrangement.setAdapter(filmAdapter);
        if (catMovie!=null){
            // Unlike the arrangement page, items are copied only when the day has screenings.
            if (catMovie.getMovieDate().size()==0){
                view_empty.setVisibility(View.VISIBLE);
                rc_arrangement.setVisibility(View.GONE);
            }else {
                view_empty.setVisibility(View.GONE);
                rc_arrangement.setVisibility(View.VISIBLE);
                items.clear();
                items.addAll(catMovie.getMovieDate());
                filmAdapter.notifyDataSetChanged();
            }
        }
    }

    private FilmAdapter.FilmSelectListener selectListener = position -> {
        Intent intent = new Intent(getContext(), CatPurchaseActivity.class);
        // String.replace swaps every "{seqNo}" in the template for the show id, so show id "42"
        // turns "x{seqNo}" into "x42"; a template without the placeholder passes unchanged.
        intent.putExtra("url", BaseContent.catUrl.replace("{seqNo}",items.get(position).getShowId()));
        Objects.requireNonNull(getContext()).startActivity(intent);
    };

    /**
     * Opens purchase for the day's first screening; does nothing when the day has none.
     */
    public void buy(){
        if (items.size()>0){
            Intent intent = new Intent(getContext(), CatPurchaseActivity.class);
            intent.putExtra("url", BaseContent.catUrl.replace("{seqNo}",items.get(0).getShowId()));
            Objects.requireNonNull(getContext()).startActivity(intent);
        }
    }
}
