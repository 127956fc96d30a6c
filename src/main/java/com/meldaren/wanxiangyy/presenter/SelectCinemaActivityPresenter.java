/*
 * Fetches cinema lists for a selection screen through four methods that send the same request and
 * differ only in which view callbacks they fire. Each method wraps its eight string arguments in a
 * ParamsCinemaList, serializes it with Gson, sends the JSON to apiServer.getCinemaList, and passes
 * the call with an observer to addDisposable. On success the result goes to the first-page,
 * next-page, search or next-search-page callback. On error the view gets showError and then the
 * matching fail callback. The page string is passed through unchanged, so the caller keeps track
 * of which page it is on.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCinemaList;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.views.SelectCinemaActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectCinemaActivityPresenter extends BasePresenter<SelectCinemaActivityView> {

    public SelectCinemaActivityPresenter(SelectCinemaActivityView baseView) {
        super(baseView);
    }

    /**
     * 聚焦电影院列表
     */
    public void getCinemaList(String cinema_id, String city_id, String district, String film_id,
                              String latitude, String longitude, String page, String search) {
        // All eight values, including page and search, go into the parameter object unchecked; a
        // null field is left out of the JSON, because Gson skips nulls by default.
        ParamsCinemaList paramsCinemaList = new ParamsCinemaList(cinema_id, city_id, district,
                film_id, latitude, longitude, page, search);

        String json = new Gson().toJson(paramsCinemaList);
        // The media type is JSON, so the server gets the serialized object as a raw JSON body, not
        // as form fields, even though the call goes through the FormBody class.
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getCinemaList(body),
                new BaseObserver<ResultCinemaList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel) {
                        // The reply arrives after this method has returned, so the view reference
                        // is checked again here rather than once up front.
                        if (baseView != null) {
                            baseView.getCinemaListSuccess(resultCinemaListBaseModel);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (baseView != null) {
                            // The message is shown first, then the view gets its list-specific
                            // failure hook, which carries no arguments.
                            baseView.showError(message);
                            baseView.getCinemaListFail();
                        }
                    }
                });
    }

    /**
     * 加载更多电影院列表
     */
    public void getMoreCinemaList(String cinema_id, String city_id, String district, String film_id,
                                  String latitude, String longitude, String page, String search) {
        // Sends the same request as getCinemaList. Only the callbacks differ: the result goes to
        // the load-more handlers, so the view can treat it as a following page.
        ParamsCinemaList paramsCinemaList = new ParamsCinemaList(cinema_id, city_id, district,
                film_id, latitude, longitude, page, search);

        String json = new Gson().toJson(paramsCinemaList);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getCinemaList(body),
                new BaseObserver<ResultCinemaList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel) {
                        if (baseView != null) {
                            baseView.getMoreCinemaListSuccess(resultCinemaListBaseModel);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (baseView != null) {
                            baseView.showError(message);
                            baseView.getMoreCinemaListFail();
                        }
                    }
                });
    }

    /**
     * Sends the same request again, but the observer captures the search argument and hands it
     * back with the success result. This lets the view match the reply to the query that produced
     * it.
     */
    public void getSearchCinemaList(String cinema_id, String city_id, String district, String film_id,
                                    String latitude, String longitude, String page, String search) {
        ParamsCinemaList paramsCinemaList = new ParamsCinemaList(cinema_id, city_id, district,
                film_id, latitude, longitude, page, search);

        String json = new Gson().toJson(paramsCinemaList);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getCinemaList(body),
                new BaseObserver<ResultCinemaList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel) {
                        if (baseView != null) {
                            baseView.getSearchCinemaListSuccess(resultCinemaListBaseModel,search);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (baseView != null) {
                            baseView.showError(message);
                            baseView.getSearchCinemaListFail();
                        }
                    }
                });
    }


    /**
     * Next-page version of the search call. The request is the same, search is again echoed back
     * on success, and failure ends in getMoreSearchCinemaListFail after showError.
     */
    public void getMoreSearchCinemaList(String cinema_id, String city_id, String district, String film_id,
                                        String latitude, String longitude, String page, String search) {
        ParamsCinemaList paramsCinemaList = new ParamsCinemaList(cinema_id, city_id, district,
                film_id, latitude, longitude, page, search);

        String json = new Gson().toJson(paramsCinemaList);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getCinemaList(body),
                new BaseObserver<ResultCinemaList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel) {
                        if (baseView != null) {
                            baseView.getMoreSearchCinemaListSuccess(resultCinemaListBaseModel,search);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (baseView != null) {
                            baseView.showError(message);
                            baseView.getMoreSearchCinemaListFail();
                        }
                    }
                });
    }

}
