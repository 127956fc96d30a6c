/*
 * Sends the requests behind the user's own appointments list and passes each reply to a
 * MyAppointmentFragmentView callback. Every public method follows the same path. It packs its
 * arguments into a params bean, serializes the bean with Gson and wraps the JSON in a request
 * body. It then hands the inherited apiServer call and an anonymous BaseObserver to addDisposable,
 * and the observer calls back into the view only while baseView is non-null. The int position
 * argument is never sent to the server; the observer captures it and hands it back so the view
 * learns which row a reply belongs to.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsDatingMovie;
import com.meldaren.wanxiangyy.beans.params.ParamsDeleteMyAppointment;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsSignUpAppointment;
import com.meldaren.wanxiangyy.beans.params.ParamsUgcAttention;
import com.meldaren.wanxiangyy.beans.params.ParamsUserThumbUp;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.MyAppointmentFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no state of its own: each request reads only its arguments plus the inherited baseView and
 * apiServer. Nothing here orders or cancels earlier calls, so two quick calls each get their own
 * observer and callback.
 */
public class MyAppointmentFragmentPresenter extends BasePresenter<MyAppointmentFragmentView> {
    public MyAppointmentFragmentPresenter(MyAppointmentFragmentView baseView) {
        super(baseView);
    }


    // 获取约会圈数据
    public void getDatingMovie(String timestamp, String mobile, String page, String limit, String ti, String appDeviceId) {
        // page and limit travel as strings exactly as given; the presenter never parses, checks or
        // computes them.
        ParamsDatingMovie paramsRecommend = new ParamsDatingMovie(timestamp, mobile, page, limit, ti, appDeviceId);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        // FormBody.create here resolves to RequestBody's static create, so the body is the raw
        // JSON text sent with the JSON media type, not a form-encoded body.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // On failure only getDatingMovieFail is called and the error message is dropped, while the
        // other actions in this class pass the message to showError.
        addDisposable(apiServer.getDatingMovie(body), new BaseObserver<ResultDatingMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultDatingMovie> resultDatingMovieBaseModel) {
                // The reply arrives after the request has been sent, so the view reference is
                // checked again before every callback.
                if (baseView != null) {
                    baseView.getDatingMovieSuccess(resultDatingMovieBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getDatingMovieFail();
                }
            }
        });
    }

    // 下拉加载更多
    public void getMoreDatingMovie(String timestamp, String mobile, String page, String limit, String ti, String appDeviceId) {
        // Same params and same endpoint as getDatingMovie; only the callbacks differ, so the
        // method the caller picks decides which callback runs, not the page value. For example,
        // passing page "1" here still reports to getMoreDatingMovieSuccess.
        ParamsDatingMovie paramsRecommend = new ParamsDatingMovie(timestamp, mobile, page, limit, ti, appDeviceId);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getDatingMovie(body), new BaseObserver<ResultDatingMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultDatingMovie> resultDatingMovieBaseModel) {
                if (baseView != null) {
                    baseView.getMoreDatingMovieSuccess(resultDatingMovieBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getMoreDatingMovieFail();
                }
            }
        });
    }

    // 我要约会
    public void userSignUpAppointment(String timestamp, String userMobile, String applyMobile, int position) {
        // The fourth constructor argument is always a fixed empty string; only the timestamp and
        // the two mobiles vary per call.
        ParamsSignUpAppointment paramsRecommend = new ParamsSignUpAppointment(timestamp, userMobile, applyMobile, "");
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // A raw BaseObserver is used because the reply body is never read; success alone is
        // reported, together with the captured position.
        addDisposable(apiServer.userSignUpAppointment(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.userSignUpAppointmentSuccess(position);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The message is shown first and then the failed position is reported, so the
                    // view gets both the text and the row concerned.
                    baseView.showError(msg);
                    baseView.userSignUpAppointmentFail(position);
                }
            }
        });
    }

    //添加关注/取消关注
    public void sendUgcUserFollow(String timestamp, String userMobile, String appointmentMobile, String userOwnStatus, int position){
        // userOwnStatus is sent unchanged; the presenter makes no follow-or-unfollow decision
        // itself, so the caller's value alone selects it.
        final ParamsUgcAttention params = new ParamsUgcAttention(timestamp, userMobile, appointmentMobile, userOwnStatus);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUgcUserFollow(body), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> resultRecommendBaseModel) {
                if (baseView != null) {
                    // The ResultRecommend payload is ignored. Note the argument order is position
                    // then appointmentMobile, the reverse of userThumbUpSuccess below.
                    baseView.sendUgcUserFollowSuccess(position, appointmentMobile);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // There is no separate fail callback here, so on error the view is not told
                    // which position failed.
                    baseView.showError(msg);
                }
            }
        });
    }

    //用户点赞取消赞接口
    public void userThumbUp(String timestamp, String userMobile, String applyMobile, int position){
        ParamsUserThumbUp paramsUserThumbUp = new ParamsUserThumbUp(timestamp, userMobile, applyMobile);
        Gson gson=new Gson();
        String json = gson.toJson(paramsUserThumbUp);
        final RequestBody body= FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        addDisposable(apiServer.userThumbUp(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    // applyMobile comes first and position second, both taken from the method's
                    // own arguments rather than from the reply.
                    baseView.userThumbUpSuccess( applyMobile, position);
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

    //删除自己发的约会
    public void deleteMyAppointment(String timestamp, String mobile, String dateId, int position){
        // dateId names the appointment to remove; position is kept only for the success callback.
        ParamsDeleteMyAppointment paramsDeleteMyAppointment = new ParamsDeleteMyAppointment(timestamp, mobile, dateId);
        Gson gson=new Gson();
        String json=gson.toJson(paramsDeleteMyAppointment);
        final RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        addDisposable(apiServer.deleteMyAppointment(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if(baseView!=null){
                    baseView.deleteMyAppointmentSuccess(position);
                }
            }

            @Override
            public void onError(String msg) {
                // The toast sits outside the null check, so it appears even with no view attached;
                // with a view present, showError is called on the same message as well.
                ToastUtil.show(msg);
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    // 分享帖子
    public void getShareInfo(final String title, final String desc, String ti, String relationId, String content, String type, String mobile, String shareType, String platform, String appDeviceId) {
        // title and desc are not part of the request; the anonymous observer captures them and
        // passes them to getShareSuccess alongside the server's ResultShare.
        ParamsInfoShare paramsRecommend = new ParamsInfoShare(ti, relationId, content, type, mobile, shareType, platform, appDeviceId);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getShareInfo(body), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> resultShareBaseModel) {
                if (baseView != null) {
                    // The whole BaseModel wrapper is handed over, so the view, not the presenter,
                    // unpacks the share data.
                    baseView.getShareSuccess(resultShareBaseModel, title, desc);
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
