/*
 * Loads the paged audience list for one movie, as a first page or as an extra page. Both methods
 * send the same params bean, serialized with Gson as a JSON body, to the same endpoint. The caller
 * supplies page and size and chooses the method according to whether it is replacing the list or
 * appending to it. The result or failure goes to the view only while baseView is non-null, and
 * every failure calls showError before the matching fail callback.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsLookDetailUser;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.views.AllAudienceActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 全部观众
 */
public class AllAudienceActivityPresenter extends BasePresenter<AllAudienceActivityView> {


    public AllAudienceActivityPresenter(AllAudienceActivityView baseView) {
        super(baseView);
    }

    /**
     * 获取全部观众列表
     */
    public void findUserByMovieCode(String movieId, String userCode, String page, String size) {

        // page and size are strings passed straight through; this presenter keeps no paging state,
        // so the caller must advance the page.
        ParamsLookDetailUser paramsLookDetailUser = new ParamsLookDetailUser(movieId, userCode, page, size);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsLookDetailUser);

        // The JSON string is sent as the raw request body with a JSON media type.
        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.findUserByMovieCode(build),
                new BaseObserver<ResultLookDetailUserList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultLookDetailUserList> resultLookDetailUserList) {
                        if (baseView != null) {
                            // The first-page success callback, which the view uses to replace its
                            // audience list.
                            baseView.findUserByMovieCodeSuccess(resultLookDetailUserList);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // Called after showError, so the view can end its refresh state.
                            baseView.findUserByMovieCodeFail();
                        }
                    }
                });

    }

    /**
     * 获取全部观众列表加载更多
     */
    public void findMoreUserByMovieCode(String movieId, String userCode, String page, String size) {

        // This is the same request as the first-page method, so which page arrives depends only on
        // the page argument.
        ParamsLookDetailUser paramsLookDetailUser = new ParamsLookDetailUser(movieId, userCode, page, size);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsLookDetailUser);

        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.findUserByMovieCode(build),
                new BaseObserver<ResultLookDetailUserList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultLookDetailUserList> resultLookDetailUserList) {
                        if (baseView != null) {
                            // The load-more callback, through which the view appends this page to
                            // the list it already shows.
                            baseView.findMoreUserByMovieCodeSuccess(resultLookDetailUserList);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // Called after showError, so the view can stop its load-more
                            // indicator.
                            baseView.findMoreUserByMovieCodeFail();
                        }
                    }
                });

    }
}
