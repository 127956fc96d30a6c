/*
 * Handles submitting a comment for a screen that observes this view model. releaseComment sends
 * the request bean through the API service and reports the outcome through the two LiveData
 * fields, so the UI reacts by observing them rather than through a callback.
 */
package com.meldaren.wanxiangyy.nearby.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.nearby.bean.RequestReleaseCommentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CinemaCommentsViewModel extends ViewModel {

    /**
     * Obtained once per view model from the shared Retrofit wrapper, when the instance is created.
     */
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    /**
     * Written only on failure, with the observer's error text; a success leaves the previous value
     * in place.
     */
    public final MutableLiveData<String> msg = new MutableLiveData<>();

    /**
     * Set to true on success and to false on error, so an observer should read msg only after
     * seeing false.
     */
    public final MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();

    public void releaseComment(RequestReleaseCommentBean bean) {

        // The request runs on an IO thread and its callbacks arrive on the main thread.
        apiServer.releaseCommentNew(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel model) {
                isSuccess.postValue(true);
            }

            @Override
            public void onError(String message) {
                isSuccess.postValue(false);
                msg.postValue(message);
            }
        });

    }

}
