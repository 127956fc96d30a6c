/*
 * Sends one request that saves a new circle post built from a title, content, circle type and star
 * id. The request is serialized with Gson to JSON, and on success the view is told through
 * saveStarCircleSuccess.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCreateCircle;
import com.meldaren.wanxiangyy.views.CreateCircleActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateCircleActivityPresenter extends BasePresenter<CreateCircleActivityView> {

    public CreateCircleActivityPresenter(CreateCircleActivityView baseView) {
        super(baseView);
    }

    /**
     * The four arguments travel as one JSON body. A failure reaches the view only as a message
     * through showError.
     */
    public void saveStarCircle(String title, String content, String circleType, String starId) {
        ParamsCreateCircle mParams = new ParamsCreateCircle(title, content, circleType, starId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(mParams);
        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // The observer is raw-typed, so onSuccess never reads the response payload. The view
        // learns only that the save succeeded.
        addDisposable(apiServer.saveStarCircle(body), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                if (baseView != null) {
                    baseView.saveStarCircleSuccess();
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
