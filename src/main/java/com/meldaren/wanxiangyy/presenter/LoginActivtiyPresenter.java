/*
 * Handles sign-in for the login screen in two ways: userLogin posts a phone and password, and
 * appWeixinLoginNew posts an openId and unionId pair. Both serialize their params bean with Gson
 * into a JSON request body, send it through apiServer and hand a BaseModel result to the view,
 * calling only showError on failure. The two calls are independent and share no state beyond
 * baseView.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsLoginPass;
import com.meldaren.wanxiangyy.beans.params.ParamsWechatLogin;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;
import com.meldaren.wanxiangyy.views.LoginActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginActivtiyPresenter extends BasePresenter<com.meldaren.wanxiangyy.views.LoginActivityView> {
    public LoginActivtiyPresenter(com.meldaren.wanxiangyy.views.LoginActivityView baseView) {
        super(baseView);
    }

    /**
     * phone and pwd are copied into ParamsLoginPass through setters and sent as given; any
     * validation has to happen before this call.
     */
    public void userLogin(String phone, String pwd){
        ParamsLoginPass paramsLoginPass = new ParamsLoginPass();
        paramsLoginPass.setPhone(phone);
        paramsLoginPass.setPwd(pwd);
        final String paramsLoginPassDataJson = new Gson().toJson(paramsLoginPass);

        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsLoginPassDataJson);
        // loginSuccess receives the whole BaseModel wrapper, so the view reads the ResultLogin
        // payload itself.
        addDisposable(apiServer.userLogin(requestBody), new BaseObserver<ResultLogin>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultLogin> t) {
                if (baseView != null) {
                    baseView.loginSuccess(t);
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
     * Two-argument form of this request; LoginCodeActivtiyPresenter has a four-argument variant
     * that also sends registrationId and addrId.
     */
    public void appWeixinLoginNew(String openId, String unionId){
        ParamsWechatLogin paramsWechatLogin = new ParamsWechatLogin(openId, unionId);
        final String paramsWechatLoginDataJson = new Gson().toJson(paramsWechatLogin);

        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsWechatLoginDataJson);
        addDisposable(apiServer.appWeixinLoginNew(requestBody), new BaseObserver<ResultWechatLogin>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultWechatLogin> t) {
                if (baseView != null) {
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
