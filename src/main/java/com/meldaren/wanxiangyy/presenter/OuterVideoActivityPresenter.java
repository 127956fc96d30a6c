/*
 * Sends a user's feedback about a movie from the outer video screen. movieFeedBack packs its five
 * arguments into ParamsMovieFeedback and posts it as JSON through apiServer.movieFeedBack. It
 * reports the outcome to OuterVideoActivityView when baseView is not null.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieFeedback;
import com.meldaren.wanxiangyy.views.OuterVideoActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OuterVideoActivityPresenter extends BasePresenter<OuterVideoActivityView> {

    public OuterVideoActivityPresenter(OuterVideoActivityView baseView) {
        super(baseView);
    }


    public void movieFeedBack(String userId, String content, String movieNo, String feedbackType, String functionType) {
        ParamsMovieFeedback paramsMovieFeedback = new ParamsMovieFeedback(userId, content, movieNo, feedbackType, functionType);
        String strEntity = new Gson().toJson(paramsMovieFeedback);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // A raw BaseObserver is used because the reply is not typed. On success the whole
        // BaseModel goes to feedBackSuccess; on failure only the message is shown.
        addDisposable(apiServer.movieFeedBack(body), new BaseObserver(baseView) {


            @Override
            public void onSuccess(BaseModel basemodel) {
                if (baseView != null) {
                    baseView.feedBackSuccess(basemodel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);

                }
            }


        });
    }

}
