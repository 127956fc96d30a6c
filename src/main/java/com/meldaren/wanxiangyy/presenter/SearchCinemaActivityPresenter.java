/*
 * Loads cinema lists for the cinema search view, as a first load and as a further load. Both
 * methods build the same ParamsCinemaList from eight strings, send it as a JSON body to the same
 * apiServer.getCinemaList endpoint through addDisposable, and differ only in which view callbacks
 * receive the outcome. The page string is chosen by the caller; nothing in this class stores or
 * increments it, so the view must pass the page it wants each time.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCinemaList;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.views.SearchCinemaActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchCinemaActivityPresenter extends BasePresenter<SearchCinemaActivityView> {

    public SearchCinemaActivityPresenter(SearchCinemaActivityView baseView) {
        super(baseView);
    }

    /**
     * queryParam is final so the observer can capture it and return it with the first result; on
     * failure the view gets showError and then getCinemaListFail.
     */
    public void getCinemaList(String userId, String cityId, String searchType, String hotCinema,
                              String latitude, String longitude, String page, final String queryParam){

        ParamsCinemaList paramsCinemaList = new ParamsCinemaList(userId,cityId,searchType,hotCinema,
                latitude,longitude,page,queryParam);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(paramsCinemaList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        addDisposable(apiServer.getCinemaList(body), new BaseObserver<ResultCinemaList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel) {
                // Both callbacks skip the view entirely when baseView is null at callback time.
                if (baseView!=null)
                {
                    baseView.getCinemaListSuccess(
                            resultCinemaListBaseModel,queryParam);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                {
                    baseView.showError(msg);
                    baseView.getCinemaListFail();
                }
            }
        });
    }

    /**
     * Sends the same request shape as getCinemaList, but the success callback does not receive
     * queryParam, and failures go to getMoreCinemaListFail, so a failed further load is reported
     * apart from a failed first load.
     */
    public void getMoreCinemaList(String userId, String cityId, String searchType, String hotCinema,
                                  String latitude, String longitude, String page, String queryParam){
        ParamsCinemaList paramsCinemaList = new ParamsCinemaList(userId,cityId,searchType,hotCinema,
                latitude,longitude,page,queryParam);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(paramsCinemaList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        addDisposable(apiServer.getCinemaList(body), new BaseObserver<ResultCinemaList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel) {
                if (baseView!=null)
                {
                    baseView.getMoreCinemaListSuccess(resultCinemaListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                {
                    baseView.showError(msg);
                    baseView.getMoreCinemaListFail();
                }
            }
        });
    }
}
