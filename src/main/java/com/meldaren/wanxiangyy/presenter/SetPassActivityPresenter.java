/*
 * Sends a password change: the flag, new password and token are serialized with Gson into a JSON
 * body and posted through apiServer.setUserPassword. The outcome is reported back to the view as
 * success or failure.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsSetPass;
import com.meldaren.wanxiangyy.views.SetPassActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SetPassActivityPresenter extends BasePresenter<SetPassActivityView> {
    public SetPassActivityPresenter(SetPassActivityView baseView) {
        super(baseView);
    }

    public void resetPass(String flag, String password, String token) {
        ParamsSetPass paramsSetPass = new ParamsSetPass(flag, password, token);
        String json = new Gson().toJson(paramsSetPass);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.setUserPassword(body),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (baseView != null) {
                            baseView.resetPsdSuccess();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (baseView != null) {
                            // The error message goes to resetPsdFail instead of showError, so the
                            // view decides how to present it.
                            baseView.resetPsdFail(message);
                        }
                    }
                });
    }
}
