/*
 * Supplies social lists for the stored user: friends and follows filtered by a keyword, followed
 * topics, and a follow action. Each list request builds its body from the stored user id and posts
 * the reply to its own LiveData field, and observers watch each field separately. Requests run on
 * the io scheduler and deliver on the main thread. Every failure is dropped without a message.
 */
package com.meldaren.wanxiangyy.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.discovery.bean.ParamsAttention;
import com.meldaren.wanxiangyy.discovery.bean.RequestFollowList;
import com.meldaren.wanxiangyy.discovery.bean.RequestHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RelationViewModel extends ViewModel {
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * friendList and followList receive the reply's data as returned, null included, whereas
     * topicList skips replies with null data.
     */
    public final MutableLiveData<ResultFollowList> friendList = new MutableLiveData<>();
    public final MutableLiveData<ResultFollowList> followList = new MutableLiveData<>();
    public final MutableLiveData<ResultFollowList> fanList = new MutableLiveData<>();
    public final MutableLiveData<ResultFollowList> lookedList = new MutableLiveData<>();
    public final MutableLiveData<ResultFollowList> beLookedList = new MutableLiveData<>();
    /**
     * Holds the latest followed-topic reply; each non-null reply replaces the previous one.
     */
    public final MutableLiveData<ResultGetHotTopicList> topicList = new MutableLiveData<>();

    public void queryUserFriendList(String keyword) {
        // The stored user id is passed as both of the first two constructor arguments, with the
        // keyword third.
        RequestFollowList r = new RequestFollowList( SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(), keyword);
        apiServer.queryUserFriendList(r)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFollowList>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFollowList> baseModel) {
                        // Posted without a null check, so a reply whose data is null sets
                        // friendList to null and observers receive that null.
                        friendList.postValue(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    public void queryUserFansList(String keyword) {

    }

    public void getFollowList(String s) {
        // Builds the same body as queryUserFriendList, with s as the keyword, but sends it to
        // getFollowList.
        RequestFollowList r = new RequestFollowList( SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getUserId(), s);
        apiServer.getFollowList(r)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultFollowList>() {
                    @Override
                    public void onSuccess(BaseModel<ResultFollowList> baseModel) {
                        // As with friendList, null data is posted as is.
                        followList.postValue(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    public void queryUserLookList(String keyword) {

    }

    public void queryUserBeLookList(String keyword) {

    }

    public void queryUserFollowTopic() {
        // Unlike AttentionTopicViewModel, no index number is set, so the index field goes out as
        // the bean was constructed.
        RequestHotTopicList r = new RequestHotTopicList();
        r.setUserId(SharedPreferencesUtils.getUserId());
        apiServer.queryUserFollowTopic(r)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultGetHotTopicList>() {
                    @Override
                    public void onSuccess(BaseModel<ResultGetHotTopicList> baseModel) {
                        // A null reply leaves topicList unchanged.
                        if (baseModel.getData() != null) {
                            topicList.postValue(baseModel.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    public void sendUserFollow(String id, int type) {
        // type becomes its decimal text, for example 3 gives "3", with "1" as the fixed last
        // argument. Both callbacks ignore the reply, so the caller gets no result.
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(), id, type + "", "1");
        apiServer.sendUserFollow(paramsAttention).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });

    }
}
