/*
 * Loads the list of nearby users for NearbyUserActivityView, either as a first page or as a
 * further page. Both methods send the same params bean as JSON to the same endpoint. They differ
 * only in which success and failure callbacks they invoke, and each callback runs only while
 * baseView is non-null.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsNearbyUser;
import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;
import com.meldaren.wanxiangyy.views.NearbyUserActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NearbyUserActivityPresenter extends BasePresenter<NearbyUserActivityView> {
    public NearbyUserActivityPresenter(NearbyUserActivityView baseView) {
        super(baseView);
    }

    // 获取附近用户
    public void getNearbyUser(String timestamp, String mobile, String page, String limit,  String ti) {
        // page, limit and ti are forwarded as strings without checks; unlike the appointment
        // lists, no device id is sent.
        ParamsNearbyUser paramsRecommend = new ParamsNearbyUser(timestamp, mobile, page, limit, ti);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // On failure only getNearbyUserFail runs, and the error message is discarded.
        addDisposable(apiServer.getNearbyUser(body), new BaseObserver<ResultNearbyUser>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNearbyUser> resultNearbyUserBaseModel) {
                if (baseView != null) {
                    baseView.getNearbyUserSuccess(resultNearbyUserBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getNearbyUserFail();
                }
            }
        });
    }
    // 下拉加载更多
    public void getMoreNearbyUser(String timestamp, String mobile, String page, String limit,  String ti) {
        // Same request as getNearbyUser; the caller picks this method so that the reply lands in
        // getMoreNearbyUserSuccess. For example, page "1" here still goes to that callback.
        ParamsNearbyUser paramsRecommend = new ParamsNearbyUser(timestamp, mobile, page, limit, ti);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);


        addDisposable(apiServer.getNearbyUser(body), new BaseObserver<ResultNearbyUser>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNearbyUser> resultNearbyUserBaseModel) {
                if (baseView != null) {
                    baseView.getMoreNearbyUserSuccess(resultNearbyUserBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // No message reaches the view, only the bare fail callback.
                    baseView.getMoreNearbyUserFail();
                }
            }
        });
    }
}
