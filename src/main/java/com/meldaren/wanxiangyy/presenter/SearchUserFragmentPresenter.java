/*
 * Searches users by name for a user-search fragment and sends follow actions for users in the
 * results. The two search methods post the same ParamsSearchType body to one endpoint. They differ
 * only in whether the first-page or the "more" callbacks receive the reply, and queryName is
 * returned with each success. sendUserFollow captures the list position and action type, and on
 * success hands both back without reading the response. This lets the view update the affected
 * row. Every callback does nothing when baseView is null.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchType;
import com.meldaren.wanxiangyy.beans.params.ParamsUserAttention;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.views.SearchUserFragmentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchUserFragmentPresenter extends BasePresenter<SearchUserFragmentView> {
    public SearchUserFragmentPresenter(SearchUserFragmentView baseView) {
        super(baseView);
    }

    /**
     * Values are serialized as given; queryName is echoed so the view can match the reply to the
     * text that produced it.
     */
    public void searchTypeInfoByName(String userId, String queryName, String queryType, String currentPage, String pageSize, String isHot) {
        ParamsSearchType params = new ParamsSearchType(userId, queryName, queryType, currentPage, pageSize, isHot);
        String jsonString = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.searchTypeInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAll) {
                if (baseView != null) {
                    baseView.searchAllInfoByNameSuccess(resultSearchAll, queryName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.searchAllInfoByNameFail();
                }
            }
        });
    }

    /**
     * Sends the same request as searchTypeInfoByName; use it for later pages so the results are
     * routed to the append callbacks.
     */
    public void searchMoreTypeInfoByName(String userId, String queryName, String queryType, String currentPage, String pageSize, String isHot) {
        ParamsSearchType params = new ParamsSearchType(userId, queryName, queryType, currentPage, pageSize, isHot);
        String jsonString = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.searchTypeInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAll) {
                if (baseView != null) {
                    baseView.searchMoreAllInfoByNameSuccess(resultSearchAll, queryName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.searchMoreAllInfoByNameFail();
                }
            }
        });
    }

    /**
     * Sends userId, targetUserId, actionType and extra as JSON. position is never sent and is kept
     * only for the success callback.
     */
    public void sendUserFollow(String userId, String targetUserId, String actionType, String extra,int position) {
        ParamsUserAttention paramsUserAttention = new ParamsUserAttention(userId, targetUserId, actionType, extra);
        String jsonString = new Gson().toJson(paramsUserAttention);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addDisposable(apiServer.sendUserFollow(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAll) {
                if (baseView != null) {
                    // The response body is ignored; the view learns which row changed and which
                    // action was applied only from the captured values.
                    baseView.sendUserFollowSuccess(position, actionType);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed follow shows the message and calls no other view method, so the row is
                // left as it was.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
