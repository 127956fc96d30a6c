/*
 * Publishes an appointment post. The caller's ten fields are packed into one params object,
 * serialized with Gson to a JSON body and sent through addDisposable. The view is told only
 * whether the request succeeded, and each callback checks that baseView is non-null first.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsPushAppintment;
import com.meldaren.wanxiangyy.views.CreateAppointmentActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateAppointmentActivityPresenter extends BasePresenter<CreateAppointmentActivityView> {
    public CreateAppointmentActivityPresenter(CreateAppointmentActivityView baseView) {
        super(baseView);
    }

    // 发表约见信息
    public void pushAppointmentContent(String p, String actionId, String cover, String title, String type,
                                       String reward, String place, String specifiedInterviewTime, String sceneTel, String conetent){
        // Arguments are passed in the same order as declared, so changing either signature means
        // changing both together.
        ParamsPushAppintment paramsPushAppintment = new ParamsPushAppintment(p, actionId, cover, title,
                type, reward, place, specifiedInterviewTime, sceneTel, conetent);
        String mJson = new Gson().toJson(paramsPushAppintment);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // A raw BaseObserver is used since the response body is ignored; success triggers
        // pushAppointmentContentSuccess with no data.
        addDisposable(apiServer.pushAppointmentContent(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView){
                    baseView.pushAppointmentContentSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
