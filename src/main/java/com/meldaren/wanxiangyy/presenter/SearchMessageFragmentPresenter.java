/*
 * Runs a paged search by name for a message-search fragment and passes each reply to the view.
 * Both methods send the same ParamsSearchType body to apiServer.searchTypeInfoByName.
 * searchTypeInfoByName reports to the first-result callbacks and searchMoreTypeInfoByName to the
 * "more" callbacks, so the view can tell a fresh search from a further page. The query text is
 * captured and returned with each success. On error, both methods first show the message and then
 * call their own fail callback. Every callback is skipped when baseView is null.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchType;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.views.SearchMessageFragmentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchMessageFragmentPresenter extends BasePresenter<SearchMessageFragmentView> {
    public SearchMessageFragmentPresenter(SearchMessageFragmentView baseView) {
        super(baseView);
    }

    /**
     * All six values, including the paging values and isHot, are sent as strings unchanged, and
     * queryName is echoed to the view on success.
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
                // showError runs before the fail callback, so the message is already shown when
                // the view resets its search state.
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.searchAllInfoByNameFail();
                }
            }
        });
    }
    /**
     * Sends a request identical to searchTypeInfoByName; a caller picks this method only to have
     * the reply routed to the append callbacks.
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
