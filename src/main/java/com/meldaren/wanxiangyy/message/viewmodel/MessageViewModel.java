/*
 * Fetches the summary data for the main message screen and marks individual messages as read.
 * getData posts the response into messageInfo and finishes the caller's pull-to-refresh with a
 * success or failure flag, so the refresh indicator is closed on both paths. readMessage
 * serializes its four identifiers into a JSON request body before sending. Both calls run on the
 * IO scheduler and return to the main thread.
 */
package com.meldaren.wanxiangyy.message.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.beans.params.ParamsReadMessage;
import com.meldaren.wanxiangyy.message.bean.RequestUserIdParams;
import com.meldaren.wanxiangyy.message.bean.ResultMessageInfo;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageViewModel extends ViewModel {

    ApiServer apiServer;

    public MessageViewModel() {
        apiServer = ApiRetrofit.getInstance().getApiService();
    }

    //是否正在加载
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    //首页消息
    public final MutableLiveData<ResultMessageInfo> messageInfo = new MutableLiveData<>();


    /**
     * 获取数据
     */
    public void getData(SmartRefreshLayout refreshLayout) {
        // Only the stored user id is sent; this request has no paging.
        RequestUserIdParams requestUserIdParams = new RequestUserIdParams(SharedPreferencesUtils.getUserId());
        apiServer.getHomeMessageInfo(requestUserIdParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultMessageInfo>() {

            @Override
            public void onError(String errorMsg) {
                // Passing false tells SmartRefreshLayout the refresh failed, which ends its header
                // animation. The observer holds the layout reference until the response arrives.
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseModel<ResultMessageInfo> resultMessageInfoBaseModel) {
                // The data is queued to observers first, and then the refresh is finished as
                // successful.
                messageInfo.postValue(resultMessageInfoBaseModel.getData());
                refreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * 标记未读为已读消息
     */
    public void readMessage(String id, String type, String sourceId, String userId) {
        ParamsReadMessage paramsReadMessage = new ParamsReadMessage(id, type, sourceId, userId);
        Gson gson = new Gson();
        // Gson turns the params object into a JSON string. It is wrapped as a raw body with an
        // application/json UTF-8 media type rather than sent as form fields.
        String strEntity = gson.toJson(paramsReadMessage);
        RequestBody body = RequestBody.
                create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        apiServer.readMessage(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseModel resultMessageInfoBaseModel) {

            }
        });
    }
}
