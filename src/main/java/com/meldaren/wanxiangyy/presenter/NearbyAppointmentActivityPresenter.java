/*
 * Drives the network calls for the nearby appointments screen and reports each outcome to a
 * NearbyAppointmentActivityView. Each action builds a params bean, turns it into JSON with Gson
 * and posts it through the inherited apiServer. The call and an anonymous BaseObserver go to
 * addDisposable, and the observer's onSuccess or onError forwards to the view after a null check
 * on baseView. Two of the actions share the same endpoint and differ only in which view callbacks
 * they use. Row positions stay local: they are never part of a request, only captured so the
 * callbacks can name the affected item.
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
import com.meldaren.wanxiangyy.views.NearbyAppointmentActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no fields beyond what BasePresenter supplies, so calls do not depend on one another and
 * need no set order.
 */
public class NearbyAppointmentActivityPresenter extends BasePresenter<NearbyAppointmentActivityView> {
    public NearbyAppointmentActivityPresenter(NearbyAppointmentActivityView baseView) {
        super(baseView);
    }


    // 获取约会圈数据
    public void getDatingMovie(String timestamp, String mobile, String page, String limit, String ti, String appDeviceId) {
        // The page and limit strings go straight into the bean; any paging arithmetic belongs to
        // the caller.
        ParamsDatingMovie paramsRecommend = new ParamsDatingMovie(timestamp, mobile, page, limit, ti, appDeviceId);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        // RequestBody's static create, reached through FormBody, sends the JSON string as-is under
        // the UTF-8 JSON media type.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Failure reaches the view as getDatingMovieFail with no message, so the error text never
        // reaches the screen.
        addDisposable(apiServer.getDatingMovie(body), new BaseObserver<ResultDatingMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultDatingMovie> resultDatingMovieBaseModel) {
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
        // Built exactly like the first-page request. With page "3" both methods send the same
        // body; they differ only in whether getDatingMovieSuccess or getMoreDatingMovieSuccess
        // gets the reply.
        ParamsDatingMovie paramsRecommend = new ParamsDatingMovie(timestamp, mobile, page, limit, ti, appDeviceId);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getDatingMovie(body), new BaseObserver<ResultDatingMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultDatingMovie> resultDatingMovieBaseModel) {
                if (baseView != null) {
                    // Re-checks the view because the reply arrives after this method has already
                    // returned.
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


    //用户点赞取消赞接口
    public void userThumbUp(String timestamp, String userMobile, String applyMobile, int position){
        // position and applyMobile are captured for the callback; only timestamp and the two
        // mobiles go into the request.
        ParamsUserThumbUp paramsUserThumbUp = new ParamsUserThumbUp(timestamp, userMobile, applyMobile);
        Gson gson=new Gson();
        String json = gson.toJson(paramsUserThumbUp);
        final RequestBody body= FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        addDisposable(apiServer.userThumbUp(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    // The reply body is unused; success is reported with applyMobile first and
                    // position second.
                    baseView.userThumbUpSuccess( applyMobile, position);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Errors surface only as a message; no callback names the failed position.
                    baseView.showError(msg);
                }
            }
        });
    }

    //添加关注/取消关注
    public void sendUgcUserFollow(String timestamp, String userMobile, String appointmentMobile, String userOwnStatus, int position){
        // The caller's userOwnStatus is sent untouched, so choosing between following and
        // unfollowing happens before this call.
        final ParamsUgcAttention params = new ParamsUgcAttention(timestamp, userMobile, appointmentMobile, userOwnStatus);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUgcUserFollow(body), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> resultRecommendBaseModel) {
                if (baseView != null) {
                    // Reports position before appointmentMobile, the opposite order to
                    // userThumbUpSuccess, which matters when wiring the view.
                    baseView.sendUgcUserFollowSuccess(position, appointmentMobile);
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

    // 我要约会
    public void userSignUpAppointment(String timestamp, String userMobile, String applyMobile, int position) {
        // The last bean argument is pinned to an empty string for every call made here.
        ParamsSignUpAppointment paramsRecommend = new ParamsSignUpAppointment(timestamp, userMobile, applyMobile, "");
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.userSignUpAppointment(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    // Only the position goes back on success, since the raw observer never reads
                    // the reply.
                    baseView.userSignUpAppointmentSuccess(position);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Showing the message before userSignUpAppointmentFail means the view has the
                    // text ready when it handles the failed row.
                    baseView.showError(msg);
                    baseView.userSignUpAppointmentFail(position);
                }
            }
        });
    }

    //删除自己发的约会
    public void deleteMyAppointment(String timestamp, String mobile, String dateId, int position){
        // dateId selects the appointment to delete; position never leaves the device.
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
                if(baseView!=null){
                    // Failure goes to showError only; no toast is raised directly here, so nothing
                    // is shown when no view is attached.
                    baseView.showError(msg);
                }
            }
        });
    }

    // 分享帖子
    public void getShareInfo(final String title, final String desc, String ti, String relationId, String content, String type, String mobile, String shareType, String platform, String appDeviceId) {
        // title and desc are left out of the share request and only passed to getShareSuccess
        // together with the reply.
        ParamsInfoShare paramsRecommend = new ParamsInfoShare(ti, relationId, content, type, mobile, shareType, platform, appDeviceId);
        Gson gson = new Gson();
        String json = gson.toJson(paramsRecommend);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.getShareInfo(body), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> resultShareBaseModel) {
                if (baseView != null) {
                    // The full BaseModel wrapper is forwarded, so reading the share fields is left
                    // to the view.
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
