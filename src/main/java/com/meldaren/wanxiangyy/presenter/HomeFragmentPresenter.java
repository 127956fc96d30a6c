/*
 * Fetches hot-search suggestions: hotSearch wraps key in ParamsHotSearch, posts it as a JSON body
 * through apiServer and passes the BaseModel holding a list of strings to hotSearchSuccess.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsHotSearch;
import com.meldaren.wanxiangyy.views.HomeFragmentView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {
    public HomeFragmentPresenter(HomeFragmentView baseView) {
        super(baseView);
    }

    public void hotSearch(String key){
        ParamsHotSearch paramsHotSearch = new ParamsHotSearch(key);
        final String paramsHotSearchDataJson = new Gson().toJson(paramsHotSearch);
        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsHotSearchDataJson);
        // The result type is a plain List of String inside BaseModel rather than a dedicated
        // result bean.
        addDisposable(apiServer.hotSearch(requestBody), new BaseObserver<List<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<String>> t) {
                if (baseView != null) {
                    baseView.hotSearchSuccess(t);
                }
            }

            // Errors are swallowed: the view gets no callback and no message, so a failed search
            // leaves it with no signal at all.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
