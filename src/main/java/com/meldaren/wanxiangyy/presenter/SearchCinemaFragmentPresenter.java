/*
 * Runs type-filtered searches by name for the cinema search view, once as a first search and once
 * as a follow-up. Both methods build an identical ParamsSearchType from the same six arguments,
 * serialise it with Gson into a JSON body and call apiServer.searchTypeInfoByName through
 * addDisposable. They differ only in the view callbacks used on success and failure. Since neither
 * method takes a page or offset, the two requests carry the same fields, and any difference
 * between them comes only from the values the caller passes.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchType;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.views.SearchCinemaFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchCinemaFragmentPresenter extends BasePresenter<SearchCinemaFragmentView> {

    public SearchCinemaFragmentPresenter(SearchCinemaFragmentView baseView) {
        super(baseView);
    }

    /**
     * searchName is final so the observer can capture it and hand it back with the result; a
     * failure calls showError and then searchAllInfoByNameFail.
     */
    public void searchTypeInfoByName(String userId, final String searchName, String type, String cityId,
                                     String latitude, String longitude){
        ParamsSearchType paramsSearchType = new ParamsSearchType(userId,searchName,type,cityId,latitude,longitude);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(paramsSearchType);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        addDisposable(apiServer.searchTypeInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAllBaseModel) {
                // When baseView is null at callback time, the result is dropped without calling
                // any view method.
                if (baseView!=null)
                {
                    baseView.searchAllInfoByNameSuccess(resultSearchAllBaseModel,searchName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                {
                    baseView.showError(msg);
                    baseView.searchAllInfoByNameFail();
                }
            }
        });
    }

    /**
     * Same request as searchTypeInfoByName; results go instead to searchMoreAllInfoByNameSuccess
     * and searchMoreAllInfoByNameFail.
     */
    public void searchMoreTypeInfoByName(String userId, final String searchName, String type, String cityId,
                                         String latitude, String longitude){
        ParamsSearchType paramsSearchType = new ParamsSearchType(userId,searchName,type,cityId,latitude,longitude);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(paramsSearchType);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        addDisposable(apiServer.searchTypeInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAllBaseModel) {
                if (baseView!=null)
                {
                    baseView.searchMoreAllInfoByNameSuccess(resultSearchAllBaseModel,searchName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                {
                    baseView.showError(msg);
                    baseView.searchMoreAllInfoByNameFail();
                }
            }
        });
    }
}
