/*
 * Backs a screen listing the user's follows and their posts. It sends network calls through one
 * ApiServer taken from the ApiRetrofit singleton. getFollowData and getInfoList publish server
 * data into LiveData fields the view observes, and getInfoList also drives isLoading. Thumb-up,
 * follow and delete send a request and at most toast a failure, while sign-up and share report
 * back through the nested listener interfaces, echoing caller values such as the row position.
 * Every request here subscribes on the io scheduler and is observed on the main thread.
 */
package com.meldaren.wanxiangyy.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsSignUpAppointment;
import com.meldaren.wanxiangyy.discovery.bean.ParamsAttention;
import com.meldaren.wanxiangyy.discovery.bean.ParamsDeletePublish;
import com.meldaren.wanxiangyy.discovery.bean.ParamsThumbUp;
import com.meldaren.wanxiangyy.discovery.bean.RequestFindInfoList;
import com.meldaren.wanxiangyy.discovery.bean.RequestFollowList;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttentionViewModel extends ViewModel {
    /**
     * One service instance per ViewModel, created when the ViewModel is constructed and shared by
     * every request below.
     */
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    /**
     * Set true when getInfoList subscribes and false when it ends by any path; no other method
     * here touches it.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<ResultFollowList> followList = new MutableLiveData<>();
    public final MutableLiveData<ResultInfoList> infoList = new MutableLiveData<>();


    public void getFollowData() {
        // The current user id fills both of the first two request slots, with "0" as the third.
        RequestFollowList requestFollowList = new RequestFollowList(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getUserId(), "0");
        apiServer.getFollowList(requestFollowList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultFollowList>() {
            @Override
            public void onSuccess(BaseModel<ResultFollowList> baseModel) {
                // A response without data posts nothing, so observers keep the previous follow
                // list; failures are ignored since onError is empty.
                if (baseModel.getData() != null) {
                    followList.postValue(baseModel.getData());
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void getInfoList(String timeStamp, String page) {
        // The type argument is fixed at 4 and location comes from SharedPreferencesUtils at call
        // time; timeStamp + "" yields the text "null" if timeStamp is null, and page is sent
        // unchanged.
        RequestFindInfoList requestFindInfoList = new RequestFindInfoList(SharedPreferencesUtils.getUserId(), 4, timeStamp + "", page, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        apiServer.getUserPushList(requestFindInfoList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // postValue is used because this hook runs on the subscribing thread, which
                    // need not be the main thread.
                    isLoading.postValue(true);
                })
                .doOnTerminate(() -> {
                    // Runs upstream of observeOn on completion or error, so the loading flag is
                    // cleared even when onSuccess skips posting data.
                    isLoading.postValue(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultInfoList>() {
                    @Override
                    public void onSuccess(BaseModel<ResultInfoList> viewBaseModel) {
                        // Both the wrapper data and its content list must be non-null; otherwise
                        // infoList keeps its previous value while isLoading still drops to false
                        // below.
                        if (viewBaseModel.getData() != null && viewBaseModel.getData().getContentList() != null) {
                            infoList.postValue(viewBaseModel.getData());
                        }
                        isLoading.postValue(false);
                    }

                    @Override
                    public void onError(String msg) {
                        isLoading.postValue(false);
                        ToastUtil.show(msg);
                    }
                });

    }

    /**
     * 点赞 取消点赞
     */
    public void userThumbUpInfo(String id, int operateType) {
        // operateType is passed through untouched inside the request together with the current
        // user id and the item id.
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(SharedPreferencesUtils.getUserId(), id, operateType);
        // Neither outcome changes any state or shows anything, so the caller learns nothing about
        // the result.
        apiServer.userThumbUp(paramsThumbUp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     *用户关注
     */
    public void sendUserFollow(String id, int result_type) {
        // result_type is turned into text, e.g. 2 becomes "2", and the last field is always "1".
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(), id, "" + result_type, "1");
        apiServer.sendUserFollow(paramsAttention).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {

            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     *删除帖子
     */
    public void deleteMyPushContent(String idTemp) {
        ParamsDeletePublish paramsDeletePublish = new ParamsDeletePublish(SharedPreferencesUtils.getUserId(), idTemp, "1");
        // Success is silent; only a failure message is shown.
        apiServer.deleteMyPushContent(paramsDeletePublish).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public void userSignUpAppointment(String idTemp, String newsName, String callsPhone, int position, SignUpAppointmentListener signUpAppointmentListener) {
        // Unlike the other requests here, no user id is sent, and the fourth field is empty.
        ParamsSignUpAppointment paramsSignUpAppointment = new ParamsSignUpAppointment(idTemp, newsName, callsPhone, "");
        apiServer.userSignUpAppointment(paramsSignUpAppointment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                signUpAppointmentListener.success(position);
            }

            @Override
            public void extError(BaseModel data) {
                // Error code "6002" routes the row to delete(position) and any other code routes
                // it to fail(position); the server message is toasted in both cases.
                if (data.getErrorCode().equals("6002")) {
                    signUpAppointmentListener.delete(position);
                } else {
                    signUpAppointmentListener.fail(position);
                }
                ToastUtil.show(data.getErrorMsg());
            }

            // Failures reaching onError call no listener method, so the row's state is left to the
            // caller; only the message is shown.
            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }


    //分享
    public void getShareInfo(String title, String info, String shareSource, String shareUrl, String shareDesc,
                             String channel, String relation_history_id, String relationId, String relationName,
                             String id, ShareListener shareListener) {
        // title and info are not sent; the callback holds them and hands them back on success.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(shareSource, shareUrl, shareDesc, channel, relation_history_id,
                relationId, relationName, id);

        apiServer.getShareInfo(paramsInfoShare).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultShare>() {
            @Override
            public void onSuccess(BaseModel<ResultShare> result) {
                shareListener.success(result, title, info);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Receives the whole response wrapper plus the title and info passed into getShareInfo.
     */
    public interface ShareListener {
        void success(BaseModel<ResultShare> result, String title, String info);
    }

    /**
     * Each method receives the position given to userSignUpAppointment, letting the caller update
     * that row.
     */
    public interface SignUpAppointmentListener {
        void fail(int p);

        void success(int p);

        void delete(int p);
    }


}
