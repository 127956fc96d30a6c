/*
 * Backs the current user's own post list and the actions taken on its items: paging published
 * posts, liking, following, deleting, signing up for an appointment and fetching share data. The
 * paged list goes to infoList, with isLoading bracketing that request. The per-item actions report
 * through the listener interfaces at the bottom and carry back the adapter position passed in.
 * Most requests take the user id from SharedPreferencesUtils. All of them run on the io scheduler,
 * deliver on the main thread, and toast the message on failure.
 */
package com.meldaren.wanxiangyy.mine.viewmodel;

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
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineSubViewModel extends ViewModel {
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * Set true when the list request is subscribed and false when it completes or errors; only
     * getUserPushList writes it.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<ResultInfoList> infoList = new MutableLiveData<>();

    /**
     * pageNum and lastId go into the request together with an empty string and the stored
     * longitude and latitude, in that constructor order. A successful reply replaces infoList
     * rather than appending to it.
     */
    public void getUserPushList(int pageNum,String lastId) {
        RequestFindInfoList requestFindInfoList = new RequestFindInfoList(SharedPreferencesUtils.getUserId(), pageNum, lastId,"", SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        // The loading hooks sit before subscribeOn, so they run on the io thread, and postValue is
        // used because it can be called from a background thread.
        apiServer.getUserPushList(requestFindInfoList).doOnSubscribe(disposable -> isLoading.postValue(true)).doOnTerminate(() -> isLoading.postValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultInfoList>() {

                    @Override
                    public void onSuccess(BaseModel<ResultInfoList> baseModel) {
                        if (baseModel.getData() != null) {
                            infoList.postValue(baseModel.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });

    }

    /**
     * Nothing reaches the caller on success, and type is forwarded unchanged. A failure is visible
     * only as a toast.
     */
    public void userThumbUpInfo(String id, int type) {
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(SharedPreferencesUtils.getUserId(), id, type);
        apiServer.userThumbUp(paramsThumbUp).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(BaseModel baseModel) {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });

    }

    public void sendUserFollow(String id, int type) {
        // type is turned into text by concatenation, so for example 2 becomes "2", and the fourth
        // argument is always the string "1".
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(), id, type + "", "1");
        apiServer.sendUserFollow(paramsAttention).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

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
     * position is not part of the request. It is only handed back to deleteListener when the
     * server accepts the deletion, and on failure the listener is not called.
     */
    public void deleteMyPushContent(String id, int position, DeleteListener deleteListener) {
        ParamsDeletePublish params = new ParamsDeletePublish(SharedPreferencesUtils.getUserId(), id, "1");
        apiServer.deleteMyPushContent(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // Runs for any success reply without looking at data, unlike the list
                        // request, which checks for null.
                        deleteListener.delete(position);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });

    }

    /**
     * The server reply decides which listener method gets position. onSuccess leads to success,
     * and extError leads to delete for code "6002" or fail otherwise. onError calls none of them and
     * only shows the message.
     */
    public void userSignUpAppointment(String id, String name, String phone, int position,
                                      SignUpAppointmentListener signUpAppointmentListener) {
        // This body carries no stored user id, only the post id, name and phone, plus an empty
        // fourth field.
        ParamsSignUpAppointment params = new ParamsSignUpAppointment(id, name, phone, "");
        apiServer.userSignUpAppointment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        signUpAppointmentListener.success(position);
                    }

                    @Override
                    public void extError(BaseModel baseModel) {
                        // For example, a reply with code "6002" calls delete(position) and then
                        // toasts its error message, while a reply with code "5001" calls
                        // fail(position) and toasts.
                        if (baseModel.getErrorCode().equals("6002")) {
                            signUpAppointmentListener.delete(position);
                        } else {
                            signUpAppointmentListener.fail(position);
                        }

                        ToastUtil.show(baseModel.getErrorMsg());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });

    }

    /**
     * passTitle and passInfo are not sent. The callback captures them and returns them to
     * shareListener with the reply, so the caller gets its own context back beside the share data.
     */
    public void getShareInfo(String passTitle, String passInfo, String infoId, String infoType, String coverImage, String infoTitle, String infoContent, String shareWebUrl, String infoUserId, String infoShareUrl, ShareListener shareListener) {
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(infoId, infoType, coverImage, infoTitle, infoContent, shareWebUrl, infoUserId, infoShareUrl);
        apiServer.getShareInfo(paramsInfoShare)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultShare>() {

                    @Override
                    public void onSuccess(BaseModel<ResultShare> baseModel) {
                        // The whole BaseModel is passed on without a null check on its data, so
                        // the listener reads the share result itself.
                        shareListener.success(baseModel, passTitle, passInfo);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });

    }

    /**
     * success is called on the main thread because the chain observes on
     * AndroidSchedulers.mainThread().
     */
    public interface ShareListener {
        void success(BaseModel<ResultShare> baseModel, String passTitle, String passInfo);
    }

    public interface SignUpAppointmentListener {
        void success(int position);

        void fail(int position);

        void delete(int position);
    }

    /**
     * Receives back the position given to deleteMyPushContent, on the main thread, and only after
     * a successful reply.
     */
    public interface DeleteListener {
        void delete(int position);
    }
}
