/*
 * Backs a code-based login screen: sendMessageCode requests a verification code for a phone,
 * loginByCode then submits the phone and code, and appWeixinLoginNew signs in with an openId and
 * unionId. Both login calls also send registrationId and addrId. Each call serializes a params
 * bean to JSON with Gson, posts it through apiServer and reports to baseView after a null check.
 * Only sendMessageCode routes its error to a dedicated callback; the login calls use showError.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsLoginCode;
import com.meldaren.wanxiangyy.beans.params.ParamsSendCode;
import com.meldaren.wanxiangyy.beans.params.ParamsWechatLogin;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;
import com.meldaren.wanxiangyy.views.LoginCodeActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginCodeActivtiyPresenter extends BasePresenter<LoginCodeActivityView> {
    public LoginCodeActivtiyPresenter(LoginCodeActivityView baseView) {
        super(baseView);
    }

    /**
     * type is supplied by the caller here, whereas loginByCode fixes its own type field to "1".
     */
    public void sendMessageCode(String phone, String type) {
        ParamsSendCode paramsSendCode = new ParamsSendCode();
        paramsSendCode.setPhone(phone);
        paramsSendCode.setType(type);
        final String paramsSendCodeDataJson = new Gson().toJson(paramsSendCode);

        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsSendCodeDataJson);
        // A raw BaseObserver is used because the reply body is ignored; the view only learns that
        // the send succeeded.
        addDisposable(apiServer.sendMessageCode(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                if (baseView != null) {
                    baseView.sendMessageCodeSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.sendMessageCodeFail(errorMsg);
                }
            }
        });
    }

    /**
     * Expects the code from an earlier sendMessageCode call; nothing here enforces that order.
     */
    public void loginByCode(String phone, String code, String registrationId, String addrId){
        // The type is fixed to "1" both in the constructor and by setType below, so callers cannot
        // choose it; registrationId and addrId are set only through the constructor.
        ParamsLoginCode paramsLoginCode = new ParamsLoginCode(phone, "1", code, registrationId, addrId);
        paramsLoginCode.setPhone(phone);
        paramsLoginCode.setType("1");
        paramsLoginCode.setCode(code);
        final String paramsLoginCodeDataJson = new Gson().toJson(paramsLoginCode);

        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsLoginCodeDataJson);
        // loginByCodeSuccess gets the full BaseModel of ResultLogin; failures go only to
        // showError.
        addDisposable(apiServer.loginByCode(requestBody), new BaseObserver<ResultLogin>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultLogin> t) {
                if (baseView != null) {
                    baseView.loginByCodeSuccess(t);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Calls the same endpoint as the two-argument variant in LoginActivtiyPresenter, but this form
     * also sends registrationId and addrId.
     */
    public void appWeixinLoginNew(String openId, String unionId, String registrationId, String addrId){
        ParamsWechatLogin paramsWechatLogin = new ParamsWechatLogin(openId, unionId, registrationId, addrId);

        final String paramsWechatLoginDataJson = new Gson().toJson(paramsWechatLogin);

        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsWechatLoginDataJson);
        addDisposable(apiServer.appWeixinLoginNew(requestBody), new BaseObserver<ResultWechatLogin>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultWechatLogin> t) {
                if (baseView != null) {
                    // Success is reported through weChatloginSuccess, a different callback from
                    // loginByCodeSuccess, so the view can tell the two login paths apart.
                    baseView.weChatloginSuccess(t);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
