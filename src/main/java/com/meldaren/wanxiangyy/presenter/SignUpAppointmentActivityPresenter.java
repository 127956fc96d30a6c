/*
 * Handles a sign-up screen for a cinema: two methods fetch the paged list of signed-up users, and
 * a third submits the current user's appointment for a film and time. Each method serializes a
 * parameter object with Gson into a JSON body, calls apiServer, and passes the call with an
 * observer to addDisposable. The list methods share one endpoint and differ only in whether
 * results go to the first-page or load-more callbacks. Nothing here links an appointment
 * submission to a list refresh, so the view has to request the list again itself if it wants it
 * updated.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsSignUpAppointment;
import com.meldaren.wanxiangyy.beans.params.ParamsSignUpUser;
import com.meldaren.wanxiangyy.beans.result.ResultSignUpUser;
import com.meldaren.wanxiangyy.views.SignUpAppointmentActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignUpAppointmentActivityPresenter extends BasePresenter<SignUpAppointmentActivityView> {
    public SignUpAppointmentActivityPresenter(SignUpAppointmentActivityView baseView) {
        super(baseView);
    }

    /**
     * Loads the first page of signed-up users. The caller passes the page value, and it is sent
     * unchanged.
     */
    public void getSignUpUserList(String cinema_id,String page,String token){
        ParamsSignUpUser paramsSignUpUser=new ParamsSignUpUser(cinema_id,page,token);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsSignUpUser));

        addDisposable(apiServer.getSignUpUserList(body),new BaseObserver<ResultSignUpUser>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSignUpUser> resultSignUpUserBaseModel) {
                if (baseView!=null){
                    baseView.getSignUpUserListSuccess(resultSignUpUserBaseModel);
                }
            }
            @Override
            public void onError(String message) {
                // List failures call only the fail hook and never showError, so the error message
                // is not shown to the user on this path.
                if (baseView!=null){
                    baseView.getSignUpUserListFail();
                }
            }
        });
    }
    /**
     * Same request as getSignUpUserList, routed to the load-more callbacks so the view can handle
     * the reply as a following page; failure is likewise silent apart from
     * getMoreSignUpUserListFail.
     */
    public void getMoreSignUpUserList(String cinema_id,String page,String token){
        ParamsSignUpUser paramsSignUpUser=new ParamsSignUpUser(cinema_id,page,token);

        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsSignUpUser));

        addDisposable(apiServer.getSignUpUserList(body),new BaseObserver<ResultSignUpUser>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSignUpUser> resultSignUpUserBaseModel) {
                if (baseView!=null){
                    baseView.getMoreSignUpUserListSuccess(resultSignUpUserBaseModel);
                }
            }
            @Override
            public void onError(String message) {
                if (baseView!=null){
                    baseView.getMoreSignUpUserListFail();
                }
            }
        });
    }


    /**
     * Submits an appointment for the film, cinema and movie time with the token; the time string
     * is sent in whatever format the caller provides.
     */
    public void userSignUpAppointment(String film_id,String cinema_id,String movie_time,String token){
        ParamsSignUpAppointment paramsSignUpAppointment=new ParamsSignUpAppointment(film_id,cinema_id,movie_time,token);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramsSignUpAppointment));

        // A raw BaseObserver is used because the reply body is not read; success only triggers
        // userSignUpAppointmentSuccess.
        addDisposable(apiServer.userSignUpAppointment(body),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView!=null){
                    baseView.userSignUpAppointmentSuccess();
                }
            }
            @Override
            public void onError(String message) {
                if (baseView!=null){
                    // Unlike the list calls, a failed submission shows its message but has no fail
                    // callback on the view.
                    baseView.showError(message);
                }
            }
        });
    }


}
