/*
 * Loads the current user's message sub-lists (mentions, comments received, praises and notices)
 * and exposes the results to the UI through LiveData fields. Each fetch method builds a request
 * from the stored user id plus the caller's page and size. It runs the service call on the IO
 * scheduler and handles the result on the main thread. The comment, praise and notice fetches each
 * publish into their own LiveData but share the single isLoading flag. That flag therefore
 * reflects whichever of those requests last started or finished, not all of them together.
 */
package com.meldaren.wanxiangyy.message.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.message.bean.RequestGetMessageSub;
import com.meldaren.wanxiangyy.message.bean.ResultCommentList;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageSubViewModel extends ViewModel {

    /**
     * Retrofit service taken from the ApiRetrofit singleton in the constructor; every fetch method
     * in this class calls through it.
     */
    ApiServer apiServer;

    public MessageSubViewModel() {
        apiServer = ApiRetrofit.getInstance().getApiService();
    }

    //是否正在加载
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    //评论列表
    public final MutableLiveData<ResultCommentList> commentListBean = new MutableLiveData<>();

    //被赞列表
    public final MutableLiveData<ResultCommentList> bePraisedList = new MutableLiveData<>();

    //通知列表
    public final MutableLiveData<ResultCommentList> noticeList = new MutableLiveData<>();

    /**
     * 提到我的列表
     */
    public void getAtMeList(int page, int size) {
        // The user id is read from SharedPreferences at call time, so each request uses whichever
        // user is stored at that moment; page and size are passed through unchanged.
        RequestGetMessageSub requestGetMessageSub = new RequestGetMessageSub(SharedPreferencesUtils.getUserId(), page, size);
        // subscribeOn moves the network call onto the IO scheduler, and observeOn brings the
        // BaseObserver callbacks back to the main thread.
        apiServer.getMsgList(requestGetMessageSub).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultCommentList>() {

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(BaseModel<ResultCommentList> resultMessageInfoBaseModel) {

            }
        });
    }

    /**
     * 评论列表
     */
    public void getCommentList(int page, int size) {
        RequestGetMessageSub requestGetMessageSub = new RequestGetMessageSub(SharedPreferencesUtils.getUserId(), page, size);
        // doOnSubscribe raises isLoading when the subscription starts, and doOnTerminate lowers it
        // on either completion or error. postValue is used because these hooks are not guaranteed
        // to run on the main thread.
        apiServer.getMyCommentList(requestGetMessageSub).doOnSubscribe(disposable -> isLoading.postValue(true)).doOnTerminate(() -> isLoading.postValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultCommentList>() {

            @Override
            public void onSuccess(BaseModel<ResultCommentList> resultMessageInfoBaseModel) {
                // postValue hands the response data to the main thread; if several posts arrive
                // before it runs, observers see only the latest one.
                commentListBean.postValue(resultMessageInfoBaseModel.getData());
                // Clears the flag as soon as data arrives; the doOnTerminate hook then posts false
                // a second time.
                isLoading.postValue(false);
            }

            @Override
            public void onError(String errorMsg) {
                // The error path clears the flag too, so the progress state ends when the request
                // fails.
                isLoading.postValue(false);
            }
        });
    }

    /**
     * 被赞列表
     */
    public void getPraisedList(int page, int size) {
        RequestGetMessageSub requestGetMessageSub = new RequestGetMessageSub(SharedPreferencesUtils.getUserId(), page, size);
        // Same loading and threading chain as getCommentList, but the result is published to
        // bePraisedList.
        apiServer.getMyPraisedList(requestGetMessageSub).doOnSubscribe(disposable -> isLoading.postValue(true)).doOnTerminate(() -> isLoading.postValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultCommentList>() {

            @Override
            public void onSuccess(BaseModel<ResultCommentList> resultMessageInfoBaseModel) {
                bePraisedList.postValue(resultMessageInfoBaseModel.getData());
                isLoading.postValue(false);
            }

            @Override
            public void onError(String errorMsg) {
                isLoading.postValue(false);
            }
        });
    }

    /**
     * 通知
     */
    public void getNoticeList(int page, int size) {
        RequestGetMessageSub requestGetMessageSub = new RequestGetMessageSub(SharedPreferencesUtils.getUserId(), page, size);
        // Same chain again, this time publishing the result to noticeList.
        apiServer.getNoticeList(requestGetMessageSub).doOnSubscribe(disposable -> isLoading.postValue(true)).doOnTerminate(() -> isLoading.postValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultCommentList>() {

            @Override
            public void onSuccess(BaseModel<ResultCommentList> resultMessageInfoBaseModel) {
                noticeList.postValue(resultMessageInfoBaseModel.getData());
                isLoading.postValue(false);
            }

            @Override
            public void onError(String errorMsg) {
                isLoading.postValue(false);
            }
        });
    }
}
