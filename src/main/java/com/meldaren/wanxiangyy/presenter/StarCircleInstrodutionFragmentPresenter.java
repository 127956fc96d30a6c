/*
 * Loads data for the star introduction screen: the star's detail record, and the star's works as a
 * first page or a further page. Each method turns a params bean into a JSON body with Gson and
 * issues the apiServer call through addDisposable. The outcome goes to a
 * StarCircleIntroductionFragmentView callback only when baseView is non-null. The class declares
 * no fields and relies on what BasePresenter provides.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsActorAllProduct;
import com.meldaren.wanxiangyy.beans.params.ParamsStarDetail;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultStarDetail;
import com.meldaren.wanxiangyy.views.StarCircleIntroductionFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StarCircleInstrodutionFragmentPresenter extends BasePresenter<StarCircleIntroductionFragmentView> {
    public StarCircleInstrodutionFragmentPresenter(StarCircleIntroductionFragmentView baseView) {
        super(baseView);
    }

    // 获取明星详情信息
    public void getStarDetail(String actorCode, String type) {
        ParamsStarDetail paramsStarDetail = new ParamsStarDetail(actorCode, type);
        String json = new Gson().toJson(paramsStarDetail);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getStarDetail(requestBody),
                new BaseObserver<ResultStarDetail>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultStarDetail> basemodel) {
                        if (baseView != null) {
                            baseView.getStarDetailSuccess(basemodel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failure here calls only getStarDetailFail. No message is shown, unlike
                        // in the two works methods below.
                        if (baseView != null)
                        baseView.getStarDetailFail();
                    }
                });
    }

    // 获取演员全部作品
    public void findMovieActorAllProductByActorCode(String actorCode, final String movieTvType, String contentNum, String startNum) {
        // movieTvType is sent in the request and also echoed to the success callback. That lets
        // the view learn which category a response belongs to without reading the body.
        ParamsActorAllProduct paramsActorAllProduct = new ParamsActorAllProduct(actorCode, movieTvType, contentNum, startNum);
        String json = new Gson().toJson(paramsActorAllProduct);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.findMovieActorAllProductByActorCode(requestBody),
                new BaseObserver<ResultActorAllProduct>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultActorAllProduct> basemodel) {
                        if (baseView != null) {
                            baseView.findMovieActorAllProductByActorCodeSuccess(basemodel, movieTvType);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.findMovieActorAllProductByActorCodeFail();
                        }
                    }
                });
    }

    // 加载更多演员作品
    public void findMoreMovieActorAllProductByActorCode(String actorCode,final String movieTvType, String contentNum, String startNum) {
        // This uses the same request and endpoint as findMovieActorAllProductByActorCode.
        // contentNum and startNum pass through unchanged, and only the success and fail callbacks
        // differ.
        ParamsActorAllProduct paramsActorAllProduct = new ParamsActorAllProduct(actorCode, movieTvType, contentNum, startNum);
        String json = new Gson().toJson(paramsActorAllProduct);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.findMovieActorAllProductByActorCode(requestBody),
                new BaseObserver<ResultActorAllProduct>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultActorAllProduct> basemodel) {
                        if (baseView != null) {
                            baseView.findMoreMovieActorAllProductByActorCodeSuccess(basemodel,movieTvType);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.findMoreMovieActorAllProductByActorCodeFail();
                        }
                    }
                });
    }
}
