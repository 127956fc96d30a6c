/*
 * Fetches paged videos for a film through two methods that send the same ParamsFilmVideos request
 * to apiServer.findFilmVideo. Each method serializes the film id, user id, page and page size with
 * Gson into a JSON body and passes the call to addDisposable. The first-page method reports to
 * findFilmVideoSuccess or findFilmVideoFail, and the next-page method to the findMoreFilmVideo
 * callbacks. Both show the error message before their fail callback.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsFilmVideos;
import com.meldaren.wanxiangyy.beans.result.ResultHuaxu;
import com.meldaren.wanxiangyy.views.SidelightsDialogFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SidelightsDialogFragmentPresenter extends BasePresenter<SidelightsDialogFragmentView> {
    public SidelightsDialogFragmentPresenter(SidelightsDialogFragmentView baseView) {
        super(baseView);
    }

    public void findFilmVideo(String film_id,String user_id,String page,String per_page){
        ParamsFilmVideos paramsFilmVideos=new ParamsFilmVideos(film_id,user_id,page,per_page);
        // The page and per_page strings go to the server as given; neither method checks them or
        // keeps a page count.
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsFilmVideos));

        addDisposable(apiServer.findFilmVideo(body),new BaseObserver<ResultHuaxu>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultHuaxu> resultHuaxuBaseModel) {
                if (baseView!=null){
                    baseView.findFilmVideoSuccess(resultHuaxuBaseModel);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView!=null){
                    baseView.showError(message);
                    baseView.findFilmVideoFail();
                }
            }
        });
    }
    /**
     * Identical request to findFilmVideo; only the callbacks differ, so the view can handle the
     * reply as an additional page.
     */
    public void findMoreFilmVideo(String film_id,String user_id,String page,String per_page){
        ParamsFilmVideos paramsFilmVideos=new ParamsFilmVideos(film_id,user_id,page,per_page);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsFilmVideos));

        addDisposable(apiServer.findFilmVideo(body),new BaseObserver<ResultHuaxu>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultHuaxu> resultHuaxuBaseModel) {
                if (baseView!=null){
                    baseView.findMoreFilmVideoSuccess(resultHuaxuBaseModel);
                }
            }
            @Override
            public void onError(String message) {
                if (baseView!=null){
                    // Showing the message first and then calling the fail hook matches the
                    // first-page path, so both paths report failure the same way.
                    baseView.showError(message);
                    baseView.findMoreFilmVideoFail();
                }
            }
        });
    }
}
