/*
 * Loads one of two film lists for the saved city and shows the list, an empty view or an error
 * view. The "filmIndexType" argument picks both the adapter and the request: "2" uses a flat item
 * adapter over the film list, any other value a group adapter over the coming list. The presenter
 * answers through getFilmListSuccess, which gets a type string, or through getFilmListFail.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.FilmHotGroupAdapter;
import com.meldaren.wanxiangyy.adapter.FilmHotItemAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.presenter.FilmHotFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.FilmHotFragmentView;

import java.util.ArrayList;
import java.util.List;

public class FilmHotFragment extends BaseFragment<FilmHotFragmentPresenter> implements FilmHotFragmentView {
    @BindView(R.id.rc_film)
    RecyclerView rc_film;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;

    private List<ResultFilmHot.FilmHot> filmHots;
    private FilmHotItemAdapter filmHotItemAdapter;

    private List<ResultFilmHot.FilmSoon> filmSoons;
    private FilmHotGroupAdapter filmHotGroupAdapter;

    private String filmIndexType;//1:即将上映;2：正在上映
    @Override
    protected int getLayoutId() {
        return R.layout.fragement_film_hot;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected FilmHotFragmentPresenter createPresenter() {
        return new FilmHotFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // Throws if the arguments or the "filmIndexType" key are missing, since equals is called
        // on the value below.
        filmIndexType = getArguments().getString("filmIndexType");

        rc_film.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters are built whatever the type, so each list field is non-null when a success
        // callback arrives.
        filmHots = new ArrayList<>();
        filmHotItemAdapter = new FilmHotItemAdapter(filmHots,getContext());

        filmSoons = new ArrayList<>();
        filmHotGroupAdapter = new FilmHotGroupAdapter(filmSoons,getContext());

        // Any value other than "2" attaches the group adapter, but only "1" gets its data filled
        // in the success callback.
        if (filmIndexType.equals("2")){
            rc_film.setAdapter(filmHotItemAdapter);
        }else {
            rc_film.setAdapter(filmHotGroupAdapter);
        }

        mPresenter.getFilmList(filmIndexType, SharedPreferencesUtils.getCity());
    }

    @Override
    public void getFilmListSuccess(BaseModel<ResultFilmHot> body, String filmIndexType) {
        // The parameter shadows the field; the branch follows the type passed in, not the one read
        // in initData.
        view_error.setVisibility(View.GONE);
        if (filmIndexType.equals("2")){
            if (body.getData().getFilmList().size()==0){
                rc_film.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }else {
                rc_film.setVisibility(View.VISIBLE);
                view_empty.setVisibility(View.GONE);
            }
            // The list is replaced even when empty, so old rows are cleared behind the empty view.
            filmHots.clear();
            filmHots.addAll(body.getData().getFilmList());
            filmHotItemAdapter.notifyDataSetChanged();
        }else if (filmIndexType.equals("1")){
            if (body.getData().getComingFilmList().size()==0){
                rc_film.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }else {
                rc_film.setVisibility(View.VISIBLE);
                view_empty.setVisibility(View.GONE);
            }
            filmSoons.clear();
            filmSoons.addAll(body.getData().getComingFilmList());
            filmHotGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFilmListFail() {
        // Failure shows only the error view and leaves the current list contents in the adapter.
        view_error.setVisibility(View.VISIBLE);
        rc_film.setVisibility(View.GONE);
        view_empty.setVisibility(View.GONE);
    }
}
