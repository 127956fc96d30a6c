/*
 * Sends the requests of the dynamic search view: first and follow-up type searches by name,
 * following a user, liking a dynamic and fetching share data. Each method serialises a params bean
 * with Gson into a JSON request body, calls the matching apiServer endpoint through addDisposable,
 * and reports to the view through an anonymous BaseObserver that does nothing when baseView is
 * null. Values the view needs afterwards, such as searchName, actionType, pos, moiveTitle and tip,
 * are captured as final and passed back in the callbacks rather than read from the response.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchType;
import com.meldaren.wanxiangyy.beans.params.ParamsUgcAttention;
import com.meldaren.wanxiangyy.beans.params.ParamsUserThumbUp;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.views.SearchDynamicFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchDynamicFragmentPresenter extends BasePresenter<SearchDynamicFragmentView> {

    public SearchDynamicFragmentPresenter(SearchDynamicFragmentView baseView) {
        super(baseView);
    }

    /**
     * searchName is sent with type, cityId and the coordinates, and returned to the view with the
     * result; failure calls showError and then searchAllInfoByNameFail.
     */
    public void searchTypeInfoByName(String userId, final String searchName, String type, String cityId,
                                     String latitude, String longitude){
        ParamsSearchType paramsSearchType = new ParamsSearchType(userId,searchName,type,cityId,latitude,longitude);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(paramsSearchType);
        // The JSON string is sent as the request body with the application/json media type and
        // UTF-8 charset.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        addDisposable(apiServer.searchTypeInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAllBaseModel) {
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
     * Builds exactly the same request as searchTypeInfoByName, since no page argument exists; only
     * the callbacks differ, going to the searchMore success and fail methods.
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

    /**
     * The view receives pos and actionType on success; a failed request only shows the message, so
     * no callback tells the view that the change at pos did not take effect.
     */
    public void sendUgcUserFollow(String userId, String followId, final String actionType, String type, final int pos){

        ParamsUgcAttention paramsUgcAttention = new ParamsUgcAttention(userId,followId,actionType,type);
        Gson gson = new Gson();
        String jsonparams = gson.toJson(paramsUgcAttention);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonparams);

        addDisposable(apiServer.sendUgcUserFollow(body), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> resultLoginBaseModel) {
                if (baseView!=null)
                {
                    baseView.sendUgcUserFollowSuccess(pos,actionType);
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

    /**
     * The raw BaseObserver leaves the response unread; userThumbUpSuccess gets only the caller's
     * actionType and pos.
     */
    public void userThumbUp(String userId, String dynamicId, final String actionType, final int pos){
        ParamsUserThumbUp paramsUserThumbUp = new ParamsUserThumbUp(userId,dynamicId,actionType);
        Gson gson = new Gson();
        String jsonparams = gson.toJson(paramsUserThumbUp);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonparams);
        addDisposable(apiServer.userThumbUp(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView!=null)
                {
                    baseView.userThumbUpSuccess(actionType,pos);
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

    /**
     * moiveTitle and tip stay on the client: they are left out of ParamsInfoShare and handed to
     * getShareSuccess together with the server's share data. The remaining eight arguments fill
     * the bean in their declared order.
     */
    public void getShareInfo(final String moiveTitle, final String tip, String shareType, String contentId, String shareUrl,
                             String userId, String address, String contentTitle, String contentImage, String remark){
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(shareType,contentId,shareUrl,userId,address,contentTitle,
                contentImage,remark);
        Gson gson = new Gson();
        String jsonparams = gson.toJson(paramsInfoShare);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonparams);
        addDisposable(apiServer.getShareInfo(body), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> resultShareBaseModel) {
                if (baseView!=null)
                {
                    baseView.getShareSuccess(resultShareBaseModel,moiveTitle,tip);
                }
            }

            // A failed share request only shows the message; getShareSuccess is the sole callback
            // that carries moiveTitle and tip.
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
