/*
 * Drives a star detail page with three independent requests: loading the star's details, joining
 * or leaving the star's circle, and fetching share content. Each request serializes a params bean
 * to JSON with Gson, sends it as a JSON request body, and passes the call and an observer to
 * addDisposable. Results reach the view only while baseView is non-null. The error handling
 * differs per method: a failed detail load calls only getStarDetailFail, with no message, while
 * the other two only show the error text.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinCircle;
import com.meldaren.wanxiangyy.beans.params.ParamsStarDetail;
import com.meldaren.wanxiangyy.beans.result.ResultStarDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.views.ActorDetailActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 明星详情
 */
public class ActorDetailActivityPresenter extends BasePresenter<ActorDetailActivityView> {


    public ActorDetailActivityPresenter(ActorDetailActivityView baseView) {
        super(baseView);
    }

    /**
     * 获取明星详情
     */
    public void getStarDetail(String starId, String userCode) {

        // Both the star id and the user code are sent, so the returned details can reflect this
        // user's relation to the star.
        ParamsStarDetail paramsStarDetail = new ParamsStarDetail(starId, userCode);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsStarDetail);

        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.getStarDetail(build),
                new BaseObserver<ResultStarDetail>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultStarDetail> resultStarDetail) {
                        if (baseView != null) {
                            baseView.getStarDetailSuccess(resultStarDetail);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            // No showError call here, so the view alone decides how a failed
                            // detail load is presented.
                            baseView.getStarDetailFail();
                        }
                    }
                });
    }

    /**
     * 加入或离开明星圈
     */
    public void joinAndLeaveStarCircle(String starCode, String userCode, String type) {

        // type is sent to the server as-is and selects whether this call joins or leaves the
        // circle.
        ParamsJoinCircle paramsJoinCircle = new ParamsJoinCircle(starCode, userCode, type);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsJoinCircle);

        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.joinAndLeaveStarCircle(build),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        if (baseView != null) {
                            // The type from the call is passed back, so the view can switch its
                            // joined state in the right direction without reading the response.
                            baseView.joinAndLeaveStarCircleSuccess(type);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            // On failure the view gets only the message, so any joined-state
                            // change must not be made before this call succeeds.
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 获取分享的内容
     */
    public void getShareInfo(String name, String star, String id, String starName, String starTop, String starSquare, String wxaPath, String starType, String scheme, String systemType) {


        // Eight of the ten parameters go into the request, in this constructor order; name and
        // star are not sent.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(id, starName, starTop, starSquare, wxaPath, starType, scheme, systemType);

        Gson gson = new Gson();

        String jsonGson = gson.toJson(paramsInfoShare);

        RequestBody build = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonGson);

        addDisposable(apiServer.getShareInfo(build),
                new BaseObserver<ResultShare>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultShare> resultShare) {
                        if (baseView != null) {
                            // name and star come back only here, attached to the share result, so
                            // the view can use them alongside the server's share content.
                            baseView.getShareSuccess(resultShare, name, star);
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
