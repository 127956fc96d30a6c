/*
 * Sends the filtered movie query for the all-movies list and routes the answer to
 * LookAllActivityView. Both public methods build the same JSON body through filterBody and call
 * the same apiServer.findFilterMovie endpoint. They differ only in which view callbacks receive
 * the result, so the view can tell a first page from a following one. Each request is registered
 * with addDisposable, and every callback checks baseView for null before touching it.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsFilterMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.views.LookAllActivityView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 全部影片（筛选）
 */
public class LookAllActivityPresenter extends BasePresenter<LookAllActivityView> {

    /**
     * Passes the view up to BasePresenter; the callbacks below reach it through the inherited
     * baseView field.
     */
    public LookAllActivityPresenter(LookAllActivityView baseView) {
        super(baseView);
    }

    /**
     * 按类型、分类、地区、年份、收费和排序筛选影片的第一页
     */
    public void findFilterMovie(String movieTvType, String movieClassCode, String movieArea, String moviePubyear, String movieFree, String movieSort, String pageNum, String pageSize) {
        // All eight filter values travel as strings, and the page number is chosen by the caller.
        // This method and findMoreFilterMovie therefore send identical requests and differ only in
        // where the result lands.
        addDisposable(apiServer.findFilterMovie(filterBody(movieTvType, movieClassCode, movieArea, moviePubyear, movieFree, movieSort, pageNum, pageSize)),
                new BaseObserver<List<ResultMovie>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<ResultMovie>> baseModel) {
                        if (baseView != null) {
                            baseView.findFilterMovieSuccess(baseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            // On failure the view first shows the message and then gets
                            // findFilterMovieFail as a separate signal, so both the message and
                            // the list's own failure handling happen.
                            baseView.showError(msg);
                            baseView.findFilterMovieFail();
                        }
                    }
                });
    }

    /**
     * 同样的筛选条件，加载下一页
     */
    public void findMoreFilterMovie(String movieTvType, String movieClassCode, String movieArea, String moviePubyear, String movieFree, String movieSort, String pageNum, String pageSize) {
        // Same request as findFilterMovie. For example, the same filters with pageNum "2" instead
        // of "1" fetch the following page, and the result goes to findMoreFilterMovieSuccess
        // rather than the first-page callback.
        addDisposable(apiServer.findFilterMovie(filterBody(movieTvType, movieClassCode, movieArea, moviePubyear, movieFree, movieSort, pageNum, pageSize)),
                new BaseObserver<List<ResultMovie>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<ResultMovie>> baseModel) {
                        if (baseView != null) {
                            baseView.findMoreFilterMovieSuccess(baseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.findMoreFilterMovieFail();
                        }
                    }
                });
    }

    private RequestBody filterBody(String movieTvType, String movieClassCode, String movieArea, String moviePubyear, String movieFree, String movieSort, String pageNum, String pageSize) {
        ParamsFilterMovie paramsFilterMovie = new ParamsFilterMovie(movieTvType, movieClassCode, movieArea, moviePubyear, movieFree, movieSort, pageNum, pageSize);
        // FormBody.create here is RequestBody's static create reached through the subclass. The
        // body is therefore the raw Gson JSON text typed application/json, not form fields.
        return FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsFilterMovie));
    }
}
