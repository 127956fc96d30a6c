/*
 * Loads a paged movie list for a location through two methods that send identical requests to
 * apiServer.getMovieListDetail. Each one builds a ParamsSheet from latitude, longitude, page, page
 * size and token and serializes it with Gson into a JSON body. They differ only in the callbacks:
 * first-page results go to getMovieListDetail handlers, and later pages go to
 * getMoreMovieListDetail handlers. Both report errors through showError before their own fail
 * callback.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsSheet;
import com.meldaren.wanxiangyy.beans.result.ResultSheet;
import com.meldaren.wanxiangyy.views.SheetActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SheetActivityPresenter extends BasePresenter<SheetActivityView> {
    public SheetActivityPresenter(SheetActivityView baseView) {
        super(baseView);
    }

    public void getMovieListDetail(String lat, String lng, String page, String per_page, String token){
        ParamsSheet paramsSheet=new ParamsSheet(lat,lng,page,per_page,token);
        // Gson output is passed straight into the body; coordinates and page values stay strings,
        // as given by the caller.
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsSheet));
        addDisposable(apiServer.getMovieListDetail(body),new BaseObserver<ResultSheet>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSheet> resultSheetBaseModel) {
                if (baseView!=null){
                    baseView.getMovieListDetailSuccess(resultSheetBaseModel);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView!=null){
                    baseView.showError(message);
                    baseView.getMovieListDetailFail();
                }
            }
        });
    }
    /**
     * Same request as getMovieListDetail; the caller supplies the next page number and the reply
     * is routed to the load-more callbacks.
     */
    public void getMoreMovieListDetail(String lat,String lng,String page,String per_page,String token){
        ParamsSheet paramsSheet=new ParamsSheet(lat,lng,page,per_page,token);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsSheet));
        addDisposable(apiServer.getMovieListDetail(body),new BaseObserver<ResultSheet>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSheet> resultSheetBaseModel) {
                if (baseView!=null){
                    baseView.getMoreMovieListDetailSuccess(resultSheetBaseModel);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView!=null){
                    baseView.showError(message);
                    baseView.getMoreMovieListDetailFail();
                }
            }
        });
    }
}
