/*
 * Loads data for an actor dialog: a type-filtered, paged list of an actor's works, and a list of
 * related actors found by name. Each method serializes a params bean with Gson, sends it as a JSON
 * request body, and hands the call and an observer to addDisposable. Results reach the view only
 * while baseView is non-null. On any failure the view gets showError and then the matching fail
 * callback.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAboutActor;
import com.meldaren.wanxiangyy.beans.params.ParamsActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultAboutActor;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.views.ActorDialogFragmentView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 演员
 */
public class ActorDialogFragmentPresenter extends BasePresenter<ActorDialogFragmentView> {

    public ActorDialogFragmentPresenter(ActorDialogFragmentView baseView) {
        super(baseView);
    }

    /**
     * 根据演员code获取演员所有作品首页
     */
    public void findMovieActorAllProductByActorCode(String actorName, String movieTvType, String currentPage, String userCode) {

        // The four strings go into the params bean unchanged; paging is tracked by the caller
        // through currentPage.
        ParamsActorAllProduct paramsAboutActor = new ParamsActorAllProduct(actorName, movieTvType, currentPage, userCode);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsAboutActor);

        // The Gson output is sent as the raw body with a JSON media type.
        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.findMovieActorAllProductByActorCode(build),
                new BaseObserver<ResultActorAllProduct>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultActorAllProduct> resultActorAllProduct) {
                        if (baseView != null) {
                            // movieTvType is returned with the result, so the view can place the
                            // page into the list for that type.
                            baseView.findMovieActorAllProductByActorCodeSuccess(resultActorAllProduct, movieTvType);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // The type is echoed back on failure too, so only that type's loading
                            // state is reset.
                            baseView.findMovieActorAllProductByActorCodeFail(movieTvType);
                        }
                    }
                });
    }

    /**
     * 获取相关的演员
     */
    public void findRelatedMovieActor(String actorName) {
        // The related-actor lookup sends just the name.
        ParamsAboutActor paramsAboutActor = new ParamsAboutActor(actorName);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsAboutActor);

        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.findRelatedMovieActor(build),
                new BaseObserver<List<ResultAboutActor>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<ResultAboutActor>> resultAboutActors) {
                        if (baseView != null) {
                            // The whole response model is passed on, and the view unpacks the list
                            // from it.
                            baseView.findRelatedMovieActorSuccess(resultAboutActors);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.findRelatedMovieActorFail();
                        }
                    }
                });

    }
}
