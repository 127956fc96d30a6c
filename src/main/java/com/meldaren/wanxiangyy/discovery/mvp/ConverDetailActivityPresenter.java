/*
 * Presenter for a topic detail screen. Each public method builds a request bean and hands the API
 * call to addDisposable with a BaseObserver. The outcome goes to ConverDetailActivityView through
 * one success or fail callback. Callbacks are skipped when baseView is null, so a response that
 * arrives with no view attached is dropped.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.bean.ParamsAttention;
import com.meldaren.wanxiangyy.discovery.bean.RequestTopicDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

public class ConverDetailActivityPresenter extends BasePresenter<ConverDetailActivityView> {

    public ConverDetailActivityPresenter(ConverDetailActivityView baseView) {
        super(baseView);
    }

    /**
     * Loads one page of the topic's info stream. The four strings go into RequestTopicDetail in
     * the order they are received, and the whole result model is passed to the view unchanged.
     */
    public void getStreamListByTopic(String topicCode, String pageSize, String pageIndex, String refreshType) {
        RequestTopicDetail requestTopicDetail = new RequestTopicDetail(topicCode, pageSize, pageIndex, refreshType);
        addDisposable(apiServer.getInfoListByTopic(requestTopicDetail), new BaseObserver<ResultInfoList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultInfoList> result) {
                if (baseView != null)
                    baseView.getCoverDetailSuccess(result);
            }

            @Override
            public void onError(String msg) {
                // The error message is not passed on; the view only learns that loading failed.
                if (baseView != null)
                    baseView.getCoverDetailFail();
            }
        });
    }

    /**
     * Follows a target for the signed-in user, whose id is read from SharedPreferencesUtils at
     * call time rather than passed in.
     */
    public void sendUserFollow(String objectType, String targetId) {
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(), targetId, objectType, "2");
        addDisposable(apiServer.sendUserFollow(paramsAttention), new BaseObserver<ResultInfoList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultInfoList> result) {
                if (baseView != null)
                    baseView.attentionSuccess(result);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.attentionFail();
            }
        });
    }
}
