/*
 * Fetches one film's detail: getFilmDetail wraps filmId in ParamsFilmDetail, sends it as a JSON
 * body through apiServer and reports to baseView, passing the whole BaseModel on success, or the
 * error message followed by getFilmDetailFail on failure.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsFilmDetail;
import com.meldaren.wanxiangyy.beans.result.ResultFilmDetail;
import com.meldaren.wanxiangyy.views.FilmDetailActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FilmDetailActivityPresenter extends BasePresenter<FilmDetailActivityView> {
    public FilmDetailActivityPresenter(FilmDetailActivityView baseView) {
        super(baseView);
    }
    
    /**
     * filmId is sent as given; no check for null or empty is made here.
     */
    public void getFilmDetail(String filmId){
        ParamsFilmDetail paramsFilmDetail = new ParamsFilmDetail(filmId);
        final String paramsFilmDetailData = new Gson().toJson(paramsFilmDetail);
        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsFilmDetailData);
        addDisposable(apiServer.getFilmDetail(requestBody), new BaseObserver<ResultFilmDetail>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultFilmDetail> t) {
                if (baseView != null) {
                    baseView.getFilmDetailSuccess(t);
                }
            }

            // Both calls are made so the view gets the message and also a failure hook specific to
            // the detail request.
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.getFilmDetailFail();
                }
            }
        });
    }
}
