/*
 * Feeds a discovery list screen with hot topics, the topics the user follows, and a typed content
 * list, each published to its own LiveData, with isLoading tracking the content-list request. The
 * screen's actions, post thumb-up, follow and delete, only toast failures. Appointment sign-up and
 * share answer through nested listener interfaces that carry the caller's row position or share
 * text. Every request uses one ApiServer from the ApiRetrofit singleton, subscribes on the io
 * scheduler and is observed on the main thread.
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
import com.meldaren.wanxiangyy.discovery.bean.RequestHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FindListViewModel extends ViewModel {

    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * Hot topics from getTopicList; only non-empty lists are ever posted.
     */
    public final MutableLiveData<List<ResultGetHotTopicList.TopicListBean>> topicList = new MutableLiveData<>();
    /**
     * Topics the user follows, from queryUserFollowTopic; only non-empty lists are ever posted.
     */
    public final MutableLiveData<List<ResultGetHotTopicList.TopicListBean>> attentionTopicList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * The whole ResultInfoList from getInfoList, not just one of its lists.
     */
    public final MutableLiveData<ResultInfoList> resultInfo = new MutableLiveData<>();


    public void getTopicList() {
        RequestHotTopicList requestHotTopicList = new RequestHotTopicList();
        requestHotTopicList.setUserId(SharedPreferencesUtils.getUserId());
        // Index is always "0" here, while queryUserFollowTopic leaves it unset.
        requestHotTopicList.setIndexNum("0");
        apiServer.getHotTopicList(requestHotTopicList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultGetHotTopicList>() {
            @Override
            public void onSuccess(BaseModel<ResultGetHotTopicList> result) {
                // Null data, a null list or zero topics posts nothing and shows nothing, so
                // topicList keeps its previous value.
                if (result.getData() != null && result.getData().getTopicList() != null && result.getData().getTopicList().size() > 0)
                    topicList.postValue(result.getData().getTopicList());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public void queryUserFollowTopic() {
        RequestHotTopicList requestHotTopicList = new RequestHotTopicList();
        requestHotTopicList.setUserId(SharedPreferencesUtils.getUserId());
        // Reads the follow list, not the topic list, from the same response type.
        apiServer.queryUserFollowTopic(requestHotTopicList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultGetHotTopicList>() {
            @Override
            public void onSuccess(BaseModel<ResultGetHotTopicList> result) {
                // As with hot topics, an empty follow list leaves attentionTopicList unchanged.
                if (result.getData() != null && result.getData().getFollowList() != null && result.getData().getFollowList().size() > 0)
                    attentionTopicList.postValue(result.getData().getFollowList());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }


    public void getInfoList(int type, String time) {
        // The page argument is fixed at "0" and the type comes from the caller; time + "" turns a
        // null time into the text "null".
        RequestFindInfoList requestFindInfoList = new RequestFindInfoList(SharedPreferencesUtils.getUserId(), type, time + "","0", SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        // These hooks sit before subscribeOn, so they run on the io thread when the request starts
        // and ends; postValue is needed because that is not the main thread.
        apiServer.getHotInfoList(requestFindInfoList).doOnSubscribe(disposable -> {
            isLoading.postValue(true);
        }).doOnTerminate(() -> {
            isLoading.postValue(false);
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultInfoList>() {
            @Override
            public void onSuccess(BaseModel<ResultInfoList> result) {
                // isLoading is cleared here only when data is present; for a null body,
                // doOnTerminate has already posted false.
                if (result.getData() != null) {
                    resultInfo.postValue(result.getData());
                    isLoading.postValue(false);
                }
            }

            @Override
            public void onError(String msg) {
                // A failure shows no message, unlike the topic loads; only the loading flag is
                // cleared.
                isLoading.postValue(false);
            }
        });
    }


    /**
     * 点赞 取消点赞
     */
    public void userThumbUpInfo(String id, int operateType) {
        // operateType is forwarded unchanged inside the request with the current user id and the
        // item id.
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(SharedPreferencesUtils.getUserId(), id, operateType);
        // Success is ignored; a failure only shows its message.
        apiServer.userThumbUp(paramsThumbUp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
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
     * 用户关注
     */
    public void sendUserFollow(String id, int result_type) {
        // result_type becomes text, e.g. 3 becomes "3", and the last field is always "1".
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(), id, "" + result_type, "1");
        apiServer.sendUserFollow(paramsAttention).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel viewBaseModel) {

            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * 删除帖子
     */
    public void deleteMyPushContent(String idTemp) {
        // Deletes by the given id on behalf of the current user, with the last field fixed at "1".
        ParamsDeletePublish paramsDeletePublish = new ParamsDeletePublish(SharedPreferencesUtils.getUserId(), idTemp, "1");
        // Success is not reported; failures are shown as a toast.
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

    //预约接口
    public void userSignUpAppointment(String idTemp, String newsName, String callsPhone, int position, SignUpAppointmentListener signUpAppointmentListener) {

        // No user id is included, and the fourth field is sent empty.
        ParamsSignUpAppointment paramsSignUpAppointment = new ParamsSignUpAppointment(idTemp, newsName, callsPhone, "");
        apiServer.userSignUpAppointment(paramsSignUpAppointment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The same position is handed back so the caller can update that row after
                // success.
                signUpAppointmentListener.success(position);
            }

            @Override
            public void extError(BaseModel data) {
                // Code "6002" calls delete(position) and every other code calls fail(position);
                // the server's message is toasted either way.
                if (data.getErrorCode().equals("6002")) {
                    signUpAppointmentListener.delete(position);
                } else {
                    signUpAppointmentListener.fail(position);
                }
                ToastUtil.show(data.getErrorMsg());
            }

            // Failures that arrive here call no listener method; the message is shown.
            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Callbacks for userSignUpAppointment, each receiving the row position that was passed in.
     */
    public interface SignUpAppointmentListener {
        void fail(int p);

        void success(int p);

        void delete(int p);
    }

    //分享
    public void getShareInfo(String title, String info, String shareSource, String shareUrl, String shareDesc,
                             String channel, String relation_history_id, String relationId, String relationName,
                             String id, ShareListener shareListener) {
        // Only the share fields go to the server; title and info stay with the callback.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(shareSource, shareUrl, shareDesc, channel, relation_history_id,
                relationId, relationName, id);

        apiServer.getShareInfo(paramsInfoShare).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultShare>() {
            @Override
            public void onSuccess(BaseModel<ResultShare> result) {
                // Hands the caller the raw response wrapper together with the title and info it
                // passed in.
                shareListener.success(result, title, info);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * Single-method callback that getShareInfo calls only on success; failures are toasted
     * instead.
     */
    public interface ShareListener {
        void success(BaseModel<ResultShare> result, String title, String info);
    }
}
