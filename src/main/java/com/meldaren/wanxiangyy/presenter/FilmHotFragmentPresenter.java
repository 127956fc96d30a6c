/*
 * Loads a film list for a city: getFilmList serializes filmListType and cityId into ParamsAppFilm,
 * posts it through getAPPFilmList and hands the result to the view together with the list type it
 * was requested with.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAppFilm;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.views.FilmHotFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FilmHotFragmentPresenter extends BasePresenter<FilmHotFragmentView> {
    public FilmHotFragmentPresenter(FilmHotFragmentView baseView) {
        super(baseView);
    }

    /**
     * filmListType is captured by the observer and echoed back in getFilmListSuccess, so one view
     * can issue several list requests and tell the replies apart.
     */
    public void getFilmList(String filmListType, String cityId) {
        ParamsAppFilm paramsAppFilm = new ParamsAppFilm(filmListType, cityId);
        final String paramsAppFilmDataJson = new Gson().toJson(paramsAppFilm);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), paramsAppFilmDataJson);
        addDisposable(apiServer.getAPPFilmList(requestBody), new BaseObserver<ResultFilmHot>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultFilmHot> t) {
                if (baseView != null) {
                    baseView.getFilmListSuccess(t, filmListType);
                }
            }

            // No showError call is made here; a failure only triggers getFilmListFail, and the
            // error text is dropped.
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.getFilmListFail();
                }
            }
        });
    }
}
