/*
 * Sends the friend-list and friend-search requests for a search-friends screen and routes each
 * reply to a named callback on the view. Every method builds a params bean, serializes it with
 * Gson into a JSON request body, and hands the matching apiServer call and a BaseObserver to
 * addDisposable. The two list methods post to the same endpoint with the same parameters. They
 * differ only in which view callbacks receive the result, so the view can tell a first-page load
 * from a load of further pages. Each callback checks baseView for null first, so a reply that
 * arrives after the view is gone is dropped.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsMyFriends;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchMyFriends;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;
import com.meldaren.wanxiangyy.views.SearchFriendsActivityView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchFriendsActivityPresenter extends BasePresenter<SearchFriendsActivityView> {


    public SearchFriendsActivityPresenter(SearchFriendsActivityView baseView) {
        super(baseView);
    }
    /**
     * Loads a page of the user's friends, with the paging values sent as strings exactly as given.
     * The reply goes to queryUserFriendListSuccess, or on failure to queryUserFriendListFail,
     * which is given no error message.
     */
    public void queryUserFriendList(String originUserId, String currentPage , String pageSize){
        ParamsMyFriends paramsSearch =new ParamsMyFriends(originUserId, currentPage,pageSize);
        String jsonString = new Gson().toJson(paramsSearch);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        addDisposable(apiServer.queryUserFriendList(body),new BaseObserver<ResultFriends>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultFriends> resultSearchAll) {
                if (baseView != null) {
                    baseView.queryUserFriendListSuccess(resultSearchAll);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.queryUserFriendListFail();
                }
            }
        });
    }
    /**
     * Sends the same request as queryUserFriendList, so only the callbacks differ; the view can
     * append this reply to its list rather than replace the list.
     */
    public void queryMoreUserFriendList(String originUserId, String currentPage , String pageSize){
        ParamsMyFriends paramsSearch =new ParamsMyFriends(originUserId, currentPage,pageSize);
        String jsonString = new Gson().toJson(paramsSearch);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        addDisposable(apiServer.queryUserFriendList(body),new BaseObserver<ResultFriends>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultFriends> resultSearchAll) {
                if (baseView != null) {
                    baseView.queryMoreUserFriendListSuccess(resultSearchAll);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.queryMoreUserFriendListFail();
                }
            }
        });
    }


    /**
     * Searches the friends by name. friendName is captured by the observer and handed back with
     * the reply, so the view knows which query the result answers.
     */
    public void getAndSearchUserFriend(String userName, String friendName, String accountType){
        ParamsSearchMyFriends paramsSearchMyFriends =new ParamsSearchMyFriends( userName,  friendName,  accountType);
        String jsonString = new Gson().toJson(paramsSearchMyFriends);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonString);
        addDisposable(apiServer.getAndSearchUserFriend(body),new BaseObserver<ResultSearchFriends>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchFriends> resultSearchAll) {
                if (baseView != null) {
                    baseView.getAndSearchUserFriendSuccess(resultSearchAll,friendName);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Unlike the list methods, a failed search only shows the message and calls no
                    // dedicated fail callback.
                    baseView.showError(msg);
                }
            }
        });
    }


}
