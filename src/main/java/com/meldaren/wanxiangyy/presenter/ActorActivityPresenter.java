/*
 * Loads data for an actor page through two requests: an actor's works filtered by a movie/TV type
 * and paged, and a list of related actors looked up by name. Both methods follow the same path. A
 * params bean is serialized to JSON with Gson and wrapped as a request body labelled
 * application/json. The API call and an observer are handed to addDisposable, and the outcome goes
 * to the view only while baseView is non-null. On failure the view first gets showError and then
 * the matching fail callback.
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
import com.meldaren.wanxiangyy.views.ActorActivityView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 演员页面
 */
public class ActorActivityPresenter extends BasePresenter<ActorActivityView> {


    public ActorActivityPresenter(ActorActivityView baseView) {
        super(baseView);
    }

    /**
     * 根据演员code获取演员所有作品
     */
    public void findMovieActorAllProductByActorCode(String actorCode, String movieTvType, String currentPage, String userCode) {

        // All four values are passed through as strings, unchecked; currentPage picks the page of
        // works the server returns.
        ParamsActorAllProduct paramsAboutActor = new ParamsActorAllProduct(actorCode, movieTvType, currentPage, userCode);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsAboutActor);

        // The JSON string becomes the raw body with a JSON media type, so the server receives a
        // JSON object rather than form fields.
        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.findMovieActorAllProductByActorCode(build),
                new BaseObserver<ResultActorAllProduct>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultActorAllProduct> resultActorAllProduct) {
                        // If the view reference is null, the result is silently dropped.
                        if (baseView != null) {
                            // movieTvType is captured from the call and passed back, so the view
                            // can tell which type's list this response belongs to.
                            baseView.findMovieActorAllProductByActorCodeSuccess(resultActorAllProduct, movieTvType);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // The type is also returned on failure, so the view can reset the
                            // loading state of the right list.
                            baseView.findMovieActorAllProductByActorCodeFail(movieTvType);
                        }
                    }
                });
    }

    /**
     * 获取相关的演员
     */
    public void findRelatedMovieActor(String actorName) {
        // Only the actor name is sent, so the related list depends entirely on how the server
        // matches that name.
        ParamsAboutActor paramsAboutActor = new ParamsAboutActor(actorName);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsAboutActor);

        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.findRelatedMovieActor(build),
                new BaseObserver<List<ResultAboutActor>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<ResultAboutActor>> resultAboutActorList) {
                        if (baseView != null) {
                            baseView.findRelatedMovieActorSuccess(resultAboutActorList);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // Called after showError, so the view can clear or hide the
                            // related-actor section once the message is shown.
                            baseView.findRelatedMovieActorFail();
                        }
                    }
                });

    }


}
