/*
 * Performs the paged name search for a movie-search fragment and hands each reply to the view. The
 * two methods build the same ParamsSearchType JSON body and call the same searchTypeInfoByName
 * endpoint. They differ only in the view callbacks they reach: the plain pair for a first result
 * and the "more" pair for later pages. Each success carries the original queryName back. Each
 * error shows the message and then signals the matching failure. No callback runs once baseView is
 * null.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchType;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.views.SearchMovieFragmentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchMovieFragmentPresenter extends BasePresenter<SearchMovieFragmentView> {


    public SearchMovieFragmentPresenter(SearchMovieFragmentView baseView) {
        super(baseView);
    }
    /**
     * Paging values and isHot are passed through as strings, and Gson writes them into the body
     * exactly as given.
     */
    public void searchTypeInfoByName(String userId,String queryName,String queryType,String currentPage,String pageSize,String isHot){
        ParamsSearchType params =new ParamsSearchType( userId, queryName, queryType, currentPage,pageSize, isHot);
        String jsonString = new Gson().toJson(params);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);

        addDisposable(apiServer.searchTypeInfoByName(body),new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAll) {
                if (baseView != null) {
                    baseView.searchAllInfoByNameSuccess(resultSearchAll,queryName);
                }
            }

            @Override
            public void onError(String msg) {
                // On a failed first search, the error text is shown and then
                // searchAllInfoByNameFail lets the view clear its loading state.
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.searchAllInfoByNameFail();
                }
            }
        });
    }
    /**
     * Sends the same request as searchTypeInfoByName; choose it when the reply should be added to
     * results already shown.
     */
    public void searchMoreTypeInfoByName(String userId,String queryName,String queryType,String currentPage,String pageSize,String isHot){
        ParamsSearchType params =new ParamsSearchType( userId, queryName, queryType, currentPage,pageSize, isHot);
        String jsonString = new Gson().toJson(params);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);

        addDisposable(apiServer.searchTypeInfoByName(body),new BaseObserver<ResultSearchAll>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchAll> resultSearchAll) {
                if (baseView != null) {
                    baseView.searchMoreAllInfoByNameSuccess(resultSearchAll,queryName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.searchMoreAllInfoByNameFail();
                }
            }
        });
    }
}
