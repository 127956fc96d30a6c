/*
 * Sends the requests of the search-all view: a combined search by name, joining a movie room,
 * following a user, liking a dynamic and fetching share data. Each public method packs its
 * arguments into a params bean, serialises it with Gson into a JSON request body, and hands the
 * matching apiServer call plus an anonymous BaseObserver to addDisposable from BasePresenter. The
 * observer reports the outcome to baseView, checking it for null first. Caller values the view
 * needs afterwards, such as searchName, pos or actionType, are captured as final and passed back
 * in the callbacks rather than read from the response.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchAll;
import com.meldaren.wanxiangyy.beans.params.ParamsUgcAttention;
import com.meldaren.wanxiangyy.beans.params.ParamsUserThumbUp;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.SearchAllFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchAllFragmentPresenter extends BasePresenter<SearchAllFragmentView> {

    public SearchAllFragmentPresenter(SearchAllFragmentView baseView) {
        super(baseView);
    }

    /**
     * searchName is final because the anonymous observer captures it; it is handed back with the
     * result, so the view receives the query text the response was requested for. On failure the
     * view gets showError and then searchAllInfoByNameFail, in that order.
     */
    public void searchAllInfoByName(String userId, final String searchName, String type, String queryParam){
        ParamsSearchAll paramsSearchAll = new ParamsSearchAll(userId,searchName,type,queryParam);
        Gson gson = new Gson();
        String jsonparams = gson.toJson(paramsSearchAll);
        // The JSON string becomes the request body, labelled application/json with a UTF-8
        // charset; with a plain Gson instance the bean's field names become the JSON keys.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonparams);
        addDisposable(apiServer.searchAllInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAllBaseModel) {
                // Every callback in this class tests baseView for null before use, so if it is
                // null at callback time the result is dropped and no view method runs.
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
     * pos is not sent to the server; the observer keeps it so that a deleted-room result can tell
     * the view which list position it concerns.
     */
    public void joinMovieRoom(String userId, String imGroupId, String roomId, final int pos){
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(userId,imGroupId,roomId);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(paramsJoinRoom);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        addDisposable(apiServer.joinMovieRoom(body), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
                if (baseView!=null)
                {
                    baseView.joinMovieRoomSuccess(resultJoinRoomBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                {
                    baseView.showError(msg);
                    baseView.joinMovieRoomError();
                }
            }

            // extError receives a model that carries a server error code, compared as a string.
            // Code 6003 calls joinMovieRoomDeleted(pos), 9003 calls joinMovieRoomFail, and any
            // other code calls joinMovieRoomError and then shows the server's errorMsg as a toast.
            @Override
            public void extError(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
                if (baseView!=null)
                {
                    if (resultJoinRoomBaseModel.getErrorCode().equals("6003")){    //房间已删除
                        baseView.joinMovieRoomDeleted(pos);
                    }else if (resultJoinRoomBaseModel.getErrorCode().equals("9003")){
                        baseView.joinMovieRoomFail();
                    }else {
                        baseView.joinMovieRoomError();
                        ToastUtil.show(resultJoinRoomBaseModel.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * actionType and pos go back to the view on success so it can update the item at pos; a
     * failure only calls showError, with no separate fail callback, so nothing else tells the view
     * the change did not happen.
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
     * The observer is a raw BaseObserver, so the response is untyped and unread;
     * userThumbUpSuccess gets only the caller's actionType and pos.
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
     * moiveTitle and tip are not part of ParamsInfoShare and never reach the server; the observer
     * holds them and passes them to getShareSuccess with the server's share result. The other
     * eight arguments go into the bean in the same order they are declared here.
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
