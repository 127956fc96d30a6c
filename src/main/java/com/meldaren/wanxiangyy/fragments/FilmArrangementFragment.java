/*
 * Lists the screenings of one day on a page hosted by SelectMovieActivity and keeps one selected
 * screening across all such pages. A tap posts an EventFilmSelect that every registered page
 * receives; each clears its own marks, and only the page whose index matches marks the tapped row.
 * After posting, the screening's date and start time go to the FilmListener, if set.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.SelectMovieActivity;
import com.meldaren.wanxiangyy.adapter.FilmSelectAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.beans.EventFilmSelect;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.presenter.FilmArrangementFragmentPresenter;
import com.meldaren.wanxiangyy.views.FilmArrangementFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilmArrangementFragment extends BaseFragment<FilmArrangementFragmentPresenter> implements FilmArrangementFragmentView {
    @BindView(R.id.view_empty)
    FrameLayout view_empty;
    @BindView(R.id.rc_arrangement)
    RecyclerView rc_arrangement;

    private FilmSelectAdapter filmSelectAdapter;
    private List<ResultCatMovie.CatMovie.CatMovieSchedule> items;
    /**
     * Index of this page, compared with EventFilmSelect.getDay() to decide which page marks the
     * selection.
     */
    private int pos;
    private ResultCatMovie.CatMovie catMovie;

    private FilmListener filmListener;
    public void setFilmListener(FilmListener filmListener) {
        this.filmListener = filmListener;
    }

    public interface FilmListener {
        void filmSelect(String select);
    }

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
        EventBus.getDefault().register(this);

        // The bundle must exist and the host must be a SelectMovieActivity; a missing "catMovie"
        // leaves the list empty and both views' visibility unchanged.
        pos = getArguments().getInt("position");
        catMovie = (ResultCatMovie.CatMovie) getArguments().getSerializable("catMovie");
        ((SelectMovieActivity)Objects.requireNonNull(getActivity())).viewPager.setViewPosition(view,pos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rc_arrangement.setLayoutManager(linearLayoutManager);
        items = new ArrayList<>();
        filmSelectAdapter = new FilmSelectAdapter(getContext(),items);
        filmSelectAdapter.setFilmSelectListener(selectListener);
        rc_arrangement.setAdapter(filmSelectAdapter);
        if (catMovie!=null){
            if (catMovie.getMovieDate().size()==0){
                view_empty.setVisibility(View.VISIBLE);
                rc_arrangement.setVisibility(View.GONE);
            }else {
                view_empty.setVisibility(View.GONE);
                rc_arrangement.setVisibility(View.VISIBLE);
            }
            // Items are copied even when the day has none, leaving the adapter empty behind the
            // empty view.
            items.clear();
            items.addAll(catMovie.getMovieDate());
            filmSelectAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void receiveFilmSelect(EventFilmSelect select){
        // Clears every mark on this page first, including on the tapping page, so a tap leaves at
        // most one marked row overall; payload 1 asks for a partial rebind.
        for (int i = 0; i < items.size(); i++){
            if (items.get(i).isSelect()){
                items.get(i).setSelect(false);
                filmSelectAdapter.notifyItemChanged(i,1);
            }
        }
        // Example: a tap on row 3 of page 1 posts (1, 3); pages 0 and 2 only clear, and page 1
        // marks row 3 only if it has more than 3 rows.
        if (select.getDay()==pos){
            if (select.getPosition()<items.size()){//当天选择的超过放映数
                items.get(select.getPosition()).setSelect(true);
                filmSelectAdapter.notifyItemChanged(select.getPosition(),1);
            }
        }
    }

    private FilmSelectAdapter.FilmSelectListener selectListener = position -> {
        // With the default thread mode EventBus calls subscribers on the posting thread before
        // post returns, so the mark is already set when the listener below runs.
        EventFilmSelect select = new EventFilmSelect(pos, position);
        EventBus.getDefault().post(select);
        if (filmListener!=null){
            Log.e("selectttttttt",position+"  <======");
            // The reported value is show date, a space, then start time; date "D" and time "T"
            // give "D T".
            filmListener.filmSelect(catMovie.getShowDate()+" "+items.get(select.getPosition()).getStartTime());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so destroyed pages stop receiving selection events.
        EventBus.getDefault().unregister(this);
    }
}
