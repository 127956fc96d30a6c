/*
 * Backs the star-circle search view: it looks up a star list by actor name and joins or leaves a
 * star circle. Each method turns its arguments into a params bean, serialises it with Gson into a
 * JSON body for the matching apiServer call, and registers an anonymous BaseObserver through
 * addDisposable. The observer checks baseView for null before each callback and hands back caller
 * values captured as final, so the view learns which name, item or action a result belongs to.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinCircle;
import com.meldaren.wanxiangyy.beans.params.ParamsStarList;
import com.meldaren.wanxiangyy.beans.result.ResultStarList;
import com.meldaren.wanxiangyy.views.SearchCircleActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchCircleActivityPresenter extends BasePresenter<SearchCircleActivityView> {

    public SearchCircleActivityPresenter(SearchCircleActivityView baseView) {
        super(baseView);
    }

    /**
     * actorName is sent in the request and, captured as final, returned to the view with the
     * result; a failure calls showError and then getStarListFail.
     */
    public void getStarList(String userId, String cinemaId, String moviceId, final String actorName){
        ParamsStarList paramsStarList = new ParamsStarList(userId,cinemaId,moviceId,actorName);
        Gson gson = new Gson();
        String jsonparams = gson.toJson(paramsStarList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonparams);
        addDisposable(apiServer.getStarList(body), new BaseObserver<ResultStarList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultStarList> resultStarListBaseModel) {
                if (baseView!=null)
                {
                    baseView.getStarListSuccess(resultStarListBaseModel,actorName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                {
                    baseView.showError(msg);
                    baseView.getStarListFail();
                }
            }
        });
    }

    /**
     * type is sent in ParamsJoinCircle and also returned to the view with pos on success. The raw
     * BaseObserver means no response data is read, and a failure only shows the message, with no
     * callback that names pos.
     */
    public void joinAndLeaveStarCircle(String userId, String actorId, final String type, final int pos){
        ParamsJoinCircle paramsJoinCircle = new ParamsJoinCircle(userId,actorId,type);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(paramsJoinCircle);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        addDisposable(apiServer.joinAndLeaveStarCircle(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView!=null)
                {
                    baseView.joinAndLeaveStarCircleSuccess(type,pos);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                {
                    baseView.showError(msg);
                }
            }
        });
    }
}
