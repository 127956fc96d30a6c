/*
 * Fetches the stored user's profile and exposes it through the userInfo LiveData. The request runs
 * on the io scheduler and its callback on the main thread. A failure shows a toast and leaves
 * userInfo unchanged.
 */
package com.meldaren.wanxiangyy.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.message.bean.RequestUserIdParams;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineViewModel extends ViewModel {
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Each successful getUserInfo replaces the whole value, and a reply with null data keeps the
     * previous profile.
     */
    public final MutableLiveData<ResultUserInfo> userInfo = new MutableLiveData<>();

    public void getUserInfo() {
        // Only the current user's id is set, so the reply is for that user; OtherViewModel adds an
        // otherUserId to the same request type to fetch someone else.
        RequestUserIdParams params = new RequestUserIdParams(SharedPreferencesUtils.getUserId());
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
                        ToastUtil.show(msg);
                    }
                });

    }


}
