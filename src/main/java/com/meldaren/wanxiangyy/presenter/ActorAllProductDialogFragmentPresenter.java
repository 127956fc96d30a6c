/*
 * Loads an actor's works for a dialog, split into a first-page request and a load-more request.
 * Both build the same params bean and hit the same endpoint; they differ only in which view
 * callbacks receive the result. The caller picks the method by whether it is replacing the list or
 * appending to it, and advances currentPage itself. Each result and each failure carries
 * movieTvType back to the view, and nothing reaches the view when baseView is null.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.views.ActorAllProductDialogFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 演员所有作品
 */
public class ActorAllProductDialogFragmentPresenter extends BasePresenter<ActorAllProductDialogFragmentView> {

    public ActorAllProductDialogFragmentPresenter(ActorAllProductDialogFragmentView baseView) {
        super(baseView);
    }

    /**
     * 根据演员code获取演员所有作品首页
     */
    public void findMovieActorAllProductByActorCode(String actorName, String movieTvType, String currentPage, String userCode) {

        // currentPage comes from the caller; this presenter keeps no paging state between calls.
        ParamsActorAllProduct paramsAboutActor = new ParamsActorAllProduct(actorName, movieTvType, currentPage, userCode);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsAboutActor);

        // Gson's JSON output is sent as the raw body with a JSON media type, not as form-encoded
        // fields.
        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.findMovieActorAllProductByActorCode(build),
                new BaseObserver<ResultActorAllProduct>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultActorAllProduct> resultActorAllProduct) {
                        if (baseView != null) {
                            // The first-page success callback, which the view uses to replace the
                            // list shown for movieTvType.
                            baseView.findMovieActorAllProductByActorCodeSuccess(resultActorAllProduct, movieTvType);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // showError runs before the fail callback, so the message appears even
                            // if the view only resets its loading state.
                            baseView.findMovieActorAllProductByActorCodeFail(movieTvType);
                        }
                    }
                });

    }

    /**
     * 根据演员code获取演员所有作品加载更多
     */
    public void findMoreMovieActorAllProductByActorCode(String actorName, String movieTvType, String currentPage, String userCode) {

        // This is the same request as the first-page method; only the callbacks differ, so the
        // page number passed in decides which page is fetched.
        ParamsActorAllProduct paramsAboutActor = new ParamsActorAllProduct(actorName, movieTvType, currentPage, userCode);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsAboutActor);

        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.findMovieActorAllProductByActorCode(build),
                new BaseObserver<ResultActorAllProduct>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultActorAllProduct> resultActorAllProduct) {
                        if (baseView != null) {
                            // The load-more success callback, through which the view appends
                            // rather than replaces.
                            baseView.findMoreMovieActorAllProductByActorCodeSuccess(resultActorAllProduct, movieTvType);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // The type is returned on failure so the view can stop the load-more
                            // indicator for that list only.
                            baseView.findMoreMovieActorAllProductByActorCodeFail(movieTvType);
                        }
                    }
                });

    }


}
