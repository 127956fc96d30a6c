/*
 * Loads data for one cinema's movie selection screen through two independent requests: the cinema
 * detail for a city, show date and user, and the list of movies shown there. Both serialize a
 * parameter object with Gson into a JSON request body, call apiServer and pass the observer to
 * addDisposable. Nothing orders the two calls, so the view may receive their results in either
 * order.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCatMovie;
import com.meldaren.wanxiangyy.beans.params.ParamsCinemaDetail;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaDetail;
import com.meldaren.wanxiangyy.views.MovieSelectActivityView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectMovieActivityPresenter extends BasePresenter<MovieSelectActivityView> {
    public SelectMovieActivityPresenter(MovieSelectActivityView baseView) {
        super(baseView);
    }

    public void getCinemaDetail(String cinema_id, String city_id, String show_date, String user_id) {
        ParamsCinemaDetail paramsCinemaDetail = new ParamsCinemaDetail(cinema_id, city_id, show_date, user_id);
        String json = new Gson().toJson(paramsCinemaDetail);
        final RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getCinemaDetail(body), new BaseObserver<ResultCinemaDetail>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaDetail> resultCinemaDetailBaseModel) {
                if (baseView != null) {
                    baseView.getCinemaDetailSuccess(resultCinemaDetailBaseModel);
                }
            }

            @Override
            public void onError(String message) {
                // A failed detail request only calls getCinemaDetailFail; the error message is
                // neither shown nor passed to the view.
                if (baseView != null) {
                    baseView.getCinemaDetailFail();
                }
            }
        });
    }

    public void getCatMovieShow(String cinema_id, String user_id) {
        ParamsCatMovie paramsCatMovie = new ParamsCatMovie(cinema_id, user_id);
        String json = new Gson().toJson(paramsCatMovie);
        final RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The observer is typed for a List of ResultCatMovie, so the response data is expected as
        // an array, not a single object.
        addDisposable(apiServer.getCatMovieShow(body), new BaseObserver<List<ResultCatMovie>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultCatMovie>> listBaseModel) {
                if (baseView != null) {
                    baseView.getCatMovieShowSuccess(listBaseModel);
                }
            }

            @Override
            public void onError(String message) {
                // On error only showError is called; this request has no separate failure hook on
                // the view.
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

}
