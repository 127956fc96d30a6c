/*
 * Runs the search screen's requests: hot search terms, a combined search by name, and a page of
 * movie rooms. Each method serializes a params object with Gson into an application/json body and
 * passes the API call with a BaseObserver to addDisposable. It then forwards the result to a
 * SearchActivityView callback after a null check on baseView. Failures differ by method: hot
 * search only signals failure, while the other two show the message and then signal failure.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsHotSearch;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieRoomList;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchAll;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.views.SearchActivityView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchActivityPresenter extends BasePresenter<SearchActivityView> {
    public SearchActivityPresenter(SearchActivityView baseView) {
        super(baseView);
    }

    /**
     * Requests hot search terms for userId. The observer is typed List<String>, so the response
     * data is a plain list of strings, and failures drop msg.
     */
    public void hotSearch( String userId) {
        ParamsHotSearch paramsHotSearch = new ParamsHotSearch(userId);
        String json = new Gson().toJson(paramsHotSearch);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.hotSearch(body), new BaseObserver<List<String>>(baseView) {


            @Override
            public void onSuccess(BaseModel<List<String>> baseModel) {

                if (baseView != null) {
                    baseView.hotSearchSuccess(baseModel);
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hotSearchFail();
                }
            }

        });
    }

    /**
     * pageNumber and rowParPage are strings passed on as given. matchField is returned with the
     * result so the view can check that a response matches its current query.
     */
    public void searchAllInfoByName( String userId, String matchField, String pageNumber, String rowParPage) {
        ParamsSearchAll paramsSearchAll = new ParamsSearchAll( userId, matchField, pageNumber, rowParPage);
        String json = new Gson().toJson(paramsSearchAll);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.searchAllInfoByName(body), new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> baseModel) {
                if (baseView != null) {
                    baseView.searchAllInfoByNameSuccess(baseModel, matchField);
                }
            }


            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // showError runs before searchAllInfoByNameFail, so the message is raised
                    // before the view handles the failed search.
                    baseView.showError(msg);
                    baseView.searchAllInfoByNameFail();

                }
            }
        });
    }

    /**
     * The argument order is pageSize, userId, curPage, matching the ParamsMovieRoomList
     * constructor. Swapping any two of these strings still compiles but sends the wrong values.
     */
    public void getMovieRoomList(String pageSize,String userId, String curPage){
        ParamsMovieRoomList params = new ParamsMovieRoomList(pageSize,userId,curPage);
        String json = new Gson().toJson(params);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMovieRoomList(body),new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> baseModel) {
                if (baseView != null) {
                    baseView.getMovieRoomListSuccess(baseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Shows the message and then calls getMovieRoomListFail, in the same order as
                    // the search failure path.
                    baseView.showError(msg);
                    baseView.getMovieRoomListFail();
                }
            }
        });
    }
}
