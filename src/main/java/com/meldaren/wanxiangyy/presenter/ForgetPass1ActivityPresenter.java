/*
 * Drives a password reset in two calls: sendMessageCode asks the server to send a verification
 * code to a phone, and resetPassWord submits the phone, that code and the new password. Each
 * builds its params bean with setters, serializes it to JSON with Gson and posts it through
 * apiServer. Neither success callback receives data; the view is only told that the step
 * succeeded.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsForgetPass;
import com.meldaren.wanxiangyy.beans.params.ParamsSendCode;
import com.meldaren.wanxiangyy.views.ForgetPass1ActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetPass1ActivityPresenter extends BasePresenter<ForgetPass1ActivityView> {
    public ForgetPass1ActivityPresenter(ForgetPass1ActivityView baseView) {
        super(baseView);
    }

    /**
     * type is passed through unchanged into ParamsSendCode alongside the phone.
     */
    public void sendMessageCode(String phone, String type){
        ParamsSendCode paramsSendCode = new ParamsSendCode();
        paramsSendCode.setPhone(phone);
        paramsSendCode.setType(type);
        final String paramsSendCodeData = new Gson().toJson(paramsSendCode);

        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsSendCodeData);
        // A raw BaseObserver is used because the reply body is never read; onSuccess only signals
        // that the code was sent.
        addDisposable(apiServer.sendMessageCode(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                if (baseView != null) {
                    baseView.sendMessageCodeSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView!=null){
                    // The error text goes to sendMessageCodeFail rather than showError, so the
                    // view decides how to present it.
                    baseView.sendMessageCodeFail(errorMsg);
                }
            }
        });
    }

    /**
     * Expects verityCode from the sendMessageCode step; nothing here checks that the step ran
     * first.
     */
    public void resetPassWord(String phone, String verityCode, String newPwd) {
        ParamsForgetPass paramsForgetPass = new ParamsForgetPass();
        paramsForgetPass.setPhone(phone);
        paramsForgetPass.setVerityCode(verityCode);
        paramsForgetPass.setNewPwd(newPwd);
        final String paramsForgetPassData = new Gson().toJson(paramsForgetPass);

        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsForgetPassData);
        addDisposable(apiServer.resetPassWord(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                if (baseView != null) {
                    baseView.resetPassWordSuccess();
                }
            }

            // On failure only showError is called; the reset has no fail callback of its own.
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
