/*
 * Sends the relation screen's network requests and hands each response to a RelationFragmentView
 * callback. Most methods serialize a params object to JSON with Gson, wrap it as an
 * application/json request body, and pass the API call with a BaseObserver to addDisposable. The
 * follow, fan and look list methods instead build a RequestFollowList from the stored user id and
 * subscribe directly, running the call on the io scheduler and delivering results on the Android
 * main thread. Every callback checks baseView for null first, so nothing reaches a null view. Each
 * "More" method hits the same endpoint as its base method and differs only in which view callbacks
 * it calls.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsInvite;
import com.meldaren.wanxiangyy.beans.params.ParamsMyFriends;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchMyFriends;
import com.meldaren.wanxiangyy.beans.params.ParamsUgcAttention;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultInvitation;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;
import com.meldaren.wanxiangyy.discovery.bean.RequestFollowList;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.RelationFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * This class keeps no request state of its own, so repeated calls each send a fresh request. Their
 * results arrive in whatever order the responses complete.
 */
public class RelationFragmentPresenter extends BasePresenter<RelationFragmentView> {
    public RelationFragmentPresenter(RelationFragmentView baseView) {
        super(baseView);
    }

    /**
     * Loads a page of targetUserId's friends. pageSize and curPage go into the JSON as the strings
     * given, with no parsing or range check here. On success the view gets the whole BaseModel; on
     * failure msg is discarded and only queryUserFriendListFail is called.
     */
    public void queryUserFriendList(String targetUserId, String pageSize, String curPage) {
        ParamsMyFriends params= new ParamsMyFriends(targetUserId,pageSize,curPage);
        String json = new Gson().toJson(params);
        // FormBody.create resolves to RequestBody.create, so the body is the raw JSON text under
        // the application/json content type, not form-encoded fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.queryUserFriendList(body), new BaseObserver<ResultFriends>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultFriends> baseModel) {
                if (baseView != null) {
                    baseView.queryUserFriendListSuccess(baseModel);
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
     * Sends the same request as queryUserFriendList, and only the view callbacks differ. That lets
     * the view tell which of the two methods a response belongs to.
     */
    public void queryMoreUserFriendList(String targetUserId, String pageSize, String curPage) {
        ParamsMyFriends params= new ParamsMyFriends(targetUserId,pageSize,curPage);
        String json = new Gson().toJson(params);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.queryUserFriendList(body), new BaseObserver<ResultFriends>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultFriends> baseModel) {
                if (baseView != null) {
                    baseView.queryMoreUserFriendListSuccess(baseModel);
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
     * Searches userId's friends for matchField and returns result page curPage.
     */
    public void getAndSearchUserFriend(String userId,String matchField,String curPage) {
        ParamsSearchMyFriends params = new ParamsSearchMyFriends(userId,matchField,curPage);
        String json = new Gson().toJson(params);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getAndSearchUserFriend(body), new BaseObserver<ResultSearchFriends>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSearchFriends> baseModel) {
                if (baseView != null) {
                    // matchField is captured by the callback and handed back with the result. The
                    // view therefore learns which query produced a response, even if a newer
                    // search was started before it arrived.
                    baseView.getAndSearchUserFriendSuccess(baseModel,matchField);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Unlike the friend list loads, a search failure shows the error message
                    // instead of calling a dedicated fail callback.
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Fetches page pageNumber of the stored user's follow list. The first two RequestFollowList
     * arguments are both that same stored id, so this method cannot request another user's list.
     */
    public void getFollowList(String pageNumber){
        RequestFollowList body = new RequestFollowList(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(),pageNumber);
        // Subscribes directly instead of through addDisposable, and uses the no-argument
        // BaseObserver, so this subscription is not handed to BasePresenter and the observer is
        // not given the view. subscribeOn(io) runs the request off the main thread, and
        // observeOn(mainThread) delivers the callbacks where the view can update its UI.
        apiServer.getFollowLists(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFriends>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFriends> baseModel) {
                        if (baseView != null) {
                            baseView.getFollowListSuccess(baseModel);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.getFollowListFail();
                        }
                    }
                });
    }

    /**
     * Sends the same request as getFollowList but reports through the getMoreFollowList callbacks
     * instead.
     */
    public void getMoreFollowList(String pageNumber){
        RequestFollowList body = new RequestFollowList(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(),pageNumber);
        apiServer.getFollowLists(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFriends>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFriends> baseModel) {
                        if (baseView != null) {
                            baseView.getMoreFollowListSuccess(baseModel);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.getMoreFollowListFail();
                        }
                    }
                });
    }
    /**
     * Fetches page pageNumber of the stored user's fan list, subscribing in the same direct way as
     * getFollowList.
     */
    public void queryUserFansList(String pageNumber){
        RequestFollowList body = new RequestFollowList(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(),pageNumber);
        apiServer.queryUserFansList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFriends>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFriends> baseModel) {
                        if (baseView != null) {
                            baseView.queryUserFansListSuccess(baseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.queryUserFansListFail();
                        }
                    }
                });
    }
    /**
     * Sends the same request as queryUserFansList and differs only in reporting to the
     * queryMoreUserFansList callbacks.
     */
    public void queryMoreUserFansList(String pageNumber){
        RequestFollowList body = new RequestFollowList(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(),pageNumber);
        apiServer.queryUserFansList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFriends>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFriends> baseModel) {
                        if (baseView != null) {
                            baseView.queryMoreUserFansListSuccess(baseModel);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.queryMoreUserFansListFail();
                        }
                    }
                });
    }
    /**
     * Calls queryUserBeLookList but reports through the fan-list callbacks. The view receives
     * these results exactly as it receives queryUserFansList results and cannot tell them apart by
     * callback.
     */
    public void queryUserBeLookList(String pageNumber){
        RequestFollowList body = new RequestFollowList(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(),pageNumber);
        apiServer.queryUserBeLookList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFriends>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFriends> baseModel) {
                        if (baseView != null) {
                            baseView.queryUserFansListSuccess(baseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.queryUserFansListFail();
                        }
                    }
                });
    }
    /**
     * The More counterpart of queryUserBeLookList, which also reports through the
     * queryMoreUserFansList callbacks.
     */
    public void queryMoreUserBeLookList(String pageNumber){
        RequestFollowList body = new RequestFollowList(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(),pageNumber);
        apiServer.queryUserBeLookList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFriends>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFriends> baseModel) {
                        if (baseView != null) {
                            baseView.queryMoreUserFansListSuccess(baseModel);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.queryMoreUserFansListFail();
                        }
                    }
                });
    }
    /**
     * Follows the same pattern against queryUserLookList, and its results also reach
     * queryUserFansListSuccess and queryUserFansListFail.
     */
    public void queryUserLookList(String pageNumber){
        RequestFollowList body = new RequestFollowList(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(),pageNumber);
        apiServer.queryUserLookList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFriends>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFriends> baseModel) {
                        if (baseView != null) {
                            baseView.queryUserFansListSuccess(baseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.queryUserFansListFail();
                        }
                    }
                });
    }
    /**
     * The More counterpart of queryUserLookList, sharing the queryMoreUserFansList callbacks.
     */
    public void queryMoreUserLookList(String pageNumber){
        RequestFollowList body = new RequestFollowList(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(),pageNumber);
        apiServer.queryUserLookList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFriends>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFriends> baseModel) {
                        if (baseView != null) {
                            baseView.queryMoreUserFansListSuccess(baseModel);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.queryMoreUserFansListFail();
                        }
                    }
                });
    }
    /**
     * Sends a follow action from userId toward targetUserId. actionType and sourceType are passed
     * through unchecked.
     */
    public void sendUgcUserFollow(String userId,String targetUserId, String actionType, String sourceType, final int position) {
        ParamsUgcAttention paramsUgcAttention = new ParamsUgcAttention(userId,targetUserId, actionType, sourceType);
        String json = new Gson().toJson(paramsUgcAttention);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUgcUserFollow(body), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> baseModel) {
                if (baseView != null) {
                    // The response body is ignored. actionType and the captured position are
                    // echoed back so the view knows which item and which action the success refers
                    // to.
                    baseView.sendUgcUserFollowSuccess(actionType, position);
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Posts shareLink to the invite endpoint and passes the full ResultInvitation model to the
     * view. Errors only show the message.
     */
    public void inviteFriendLink(String shareLink) {
        ParamsInvite paramsInvite = new ParamsInvite(shareLink);
        String json = new Gson().toJson(paramsInvite);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.inviteFriendLink(body), new BaseObserver<ResultInvitation>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultInvitation> baseModel) {
                if (baseView != null) {
                    baseView.inviteFriendLinkSuccess(baseModel);
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
