/*
 * Posts a phone number and type to the message-code endpoint, and submits the phone-binding
 * request, reporting each outcome to a BindPhoneActivityView. Each method fills a params bean,
 * serializes it with Gson into a UTF-8 JSON body, calls apiServer and hands the call with an
 * anonymous BaseObserver to the inherited addDisposable. The presenter keeps no state, so the
 * caller decides the order of the two calls.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsBindPhone;
import com.meldaren.wanxiangyy.beans.params.ParamsSendCode;
import com.meldaren.wanxiangyy.beans.result.ResultBindPhone;
import com.meldaren.wanxiangyy.views.BindPhoneActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPhoneActivityPresenter extends BasePresenter<BindPhoneActivityView> {

    public BindPhoneActivityPresenter(BindPhoneActivityView baseView) {
        super(baseView);
    }

    public void sendMessageCode(String phone,String type){
        ParamsSendCode paramsSendCode=new ParamsSendCode();
        paramsSendCode.setPhone(phone);
        paramsSendCode.setType(type);
        String data=new Gson().toJson(paramsSendCode);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        // A raw BaseObserver is used because the reply's payload is never read; success alone
        // triggers sendMessageCodeSuccess.
        addDisposable(apiServer.sendMessageCode(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (baseView!=null){
                    baseView.sendMessageCodeSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    // The failure message goes to a dedicated callback rather than showError, so
                    // the view can handle a failed code request on its own.
                    baseView.sendMessageCodeFail(msg);
                }
            }
        });
    }

    public void appBindUserPhone(String userId,String code,String from,String srcToken,String reqId,
                                 String openId,String phone,String unionId,String flag,String channelDesc,String flagDesc){
        // The eleven strings are passed positionally to ParamsBindPhone. Swapping two of them
        // still compiles but sends the values under the wrong fields.
        ParamsBindPhone paramsBindPhone=new ParamsBindPhone(userId,code,from,srcToken,reqId,openId,phone,unionId,flag,channelDesc,flagDesc);
        String data=new Gson().toJson(paramsBindPhone);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.appBindUserPhone(body), new BaseObserver<ResultBindPhone>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultBindPhone> model) {
                if (baseView!=null){
                    baseView.bindPhoneSuccess(model);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    // A bind failure is reported only through the generic showError.
                    baseView.showError(msg);
                }
            }
        });
    }


}
