/*
 * Loads another user's profile and published posts, and sends the actions taken on those posts.
 * getUserInfo and getUserPushList send the stored viewer id together with the other user's id and
 * post the results to userInfo and infoList. The like, follow and delete calls send a request and
 * ignore the outcome, while sign-up and share report through the listener interfaces. Each request
 * runs on the io scheduler and calls back on the main thread. Unlike MineSubViewModel, most
 * failures here produce no message; only sign-up and share toast them.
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
import com.meldaren.wanxiangyy.message.bean.RequestUserIdParams;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OtherViewModel extends ViewModel {
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * Written only by getUserPushList: true on subscribe, false on completion or error.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Holds the other user's profile and is replaced on each successful reply with non-null data.
     */
    public final MutableLiveData<ResultUserInfo> userInfo = new MutableLiveData<>();
    /**
     * Holds the latest page of that user's posts, replaced rather than merged on each reply with
     * non-null data.
     */
    public final MutableLiveData<ResultInfoList> infoList = new MutableLiveData<>();

    /**
     * picId is sent as the other user's id, next to the stored viewer id in the main field.
     */
    public void getUserInfo(String picId) {
        RequestUserIdParams params = new RequestUserIdParams(SharedPreferencesUtils.getUserId());
        params.setOtherUserId(picId);
        apiServer.getUserInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultUserInfo>() {

                    @Override
                    public void onSuccess(BaseModel<ResultUserInfo> baseModel) {
                        if (baseModel.getData() != null){
                            userInfo.postValue(baseModel.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });

    }

    public void getUserPushList(String infoUserId,String lastId) {
        // The page number is fixed at 1, so any later page is selected only through lastId. lastId
        // is concatenated with an empty string, so a null lastId is sent as the text "null".
        RequestFindInfoList requestFindInfoList = new RequestFindInfoList(SharedPreferencesUtils.getUserId(), 1, lastId+"","", SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        // infoUserId selects whose posts are listed, and is the only difference from the body
        // MineSubViewModel builds for page 1.
        requestFindInfoList.setInfoUserId(infoUserId);
        // isLoading is posted from the io thread when the request is subscribed and again when it
        // finishes, which is why postValue is used.
        apiServer.getUserPushList(requestFindInfoList).doOnSubscribe(disposable -> isLoading.postValue(true)).doOnTerminate(() -> isLoading.postValue(false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultInfoList>() {

                    @Override
                    public void onSuccess(BaseModel<ResultInfoList> baseModel) {
                        // A reply with null data keeps the previous list, so observers are not
                        // handed null.
                        if (baseModel.getData() != null){
                            infoList.postValue(baseModel.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });

    }

    public void userThumbUpInfo(String id,int type) {
        // Both callbacks ignore the result, so the caller gets no signal whether the like was
        // recorded.
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(SharedPreferencesUtils.getUserId(), id, type);
        apiServer.userThumbUp(paramsThumbUp).subscribeOn(Schedulers.io())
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

    public void sendUserFollow(String id,int type) {
        // type becomes its decimal text, for example 1 gives "1", and the last argument is always
        // "1". The outcome is ignored.
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(),id, type+"","1");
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

    /**
     * Takes no position or listener, unlike the MineSubViewModel version, so the caller learns
     * nothing of the result.
     */
    public void deleteMyPushContent(String id) {
        ParamsDeletePublish paramsDeletePublish = new ParamsDeletePublish(SharedPreferencesUtils.getUserId(),id,"1");
        apiServer.deleteMyPushContent(paramsDeletePublish).subscribeOn(Schedulers.io())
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

    public void userSignUpAppointment(String picId, String appointUserName, String userPhone, int position,SignUpAppointmentListener signUpAppointmentListener) {
        // Only the post id, name and phone are sent, plus an empty fourth field; no stored user id
        // is added.
        ParamsSignUpAppointment params=new ParamsSignUpAppointment(picId,appointUserName,userPhone,"");
        apiServer.userSignUpAppointment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // Hands back the position the caller passed in, so the matching item can
                        // be found again in the caller's list.
                        signUpAppointmentListener.success(position);
                    }
                    @Override
                    public void extError(BaseModel baseModel) {
                        // Code "6002" goes to delete, and any other server error goes to fail. The
                        // server message is toasted either way. A network failure reaches onError,
                        // which calls no listener and only shows the message.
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
     * passTitle and passInfo are not sent. They are captured by the callback and handed to
     * shareListener along with the reply.
     */
    public void getShareInfo(String passTitle, String passInfo, String infoId, String infoType, String coverImage, String infoTitle, String infoContent, String shareWebUrl, String infoUserId, String infoShareUrl, ShareListener shareListener) {
        ParamsInfoShare paramsInfoShare=new ParamsInfoShare(infoId,infoType,coverImage,infoTitle,infoContent,shareWebUrl,infoUserId,infoShareUrl);
        apiServer.getShareInfo(paramsInfoShare)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultShare>() {

                    @Override
                    public void onSuccess(BaseModel<ResultShare> baseModel) {
                        // The whole BaseModel is passed on without checking its data, so the
                        // listener reads the share result itself.
                        shareListener.success(baseModel,passTitle,passInfo);
                    }
                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });

    }

    /**
     * Has the same methods as the interface in MineSubViewModel but is a separate type, so a
     * listener written for one cannot be passed to the other.
     */
    public interface SignUpAppointmentListener {
        void success(int position);
        void fail(int position);
        void delete(int position);
    }

    /**
     * success runs on the main thread, because the share chain observes on
     * AndroidSchedulers.mainThread().
     */
    public interface ShareListener {
        void success(BaseModel<ResultShare> baseModel, String passTitle, String passInfo);
    }
}
