/*
 * Loads star circle lists and joins or leaves a circle for the star list screen. Each method
 * serializes a params bean with Gson into a JSON body, sends it through apiServer, and routes the
 * reply to StarListActivityView while baseView is non-null. The list calls come in pairs that
 * share an endpoint but report to separate first-load and "more" callbacks. Joining or leaving
 * echoes the operation type and position back so the view can update the tapped row.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinCircle;
import com.meldaren.wanxiangyy.beans.params.ParamsMyStarCircle;
import com.meldaren.wanxiangyy.beans.params.ParamsStarList;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultStarList;
import com.meldaren.wanxiangyy.views.StarListActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 星闻爆料中心Activity Presenter
 */
public class StarListActivityPresenter extends BasePresenter<StarListActivityView> {

    public StarListActivityPresenter(StarListActivityView baseView) {
        super(baseView);
    }

    /**
     * 我加入的明星圈
     */
    public void getMyStarList(String UA, String pageNo, String userId) {
        // The params bean, endpoint and result type are the same as the star-news presenter's
        // getMyStarList, but results go to this screen's view.
        ParamsMyStarCircle paramsMyStarCircle = new ParamsMyStarCircle(UA, pageNo, userId);
        String json = new Gson().toJson(paramsMyStarCircle);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMyStarList(requestBody), new BaseObserver<ResultMyStarCircle>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMyStarCircle> resultMyStarCircleBaseModel) {
                if (null != baseView) {
                    baseView.getMyStarListSuccess(resultMyStarCircleBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    // The error message is shown before getMyStarListFail, so the view can then
                    // restore its list state.
                    baseView.getMyStarListFail();
                }
            }
        });
    }

    /**
     * 更多我加入的明星圈
     *
     * @param UA     用户代理 多端区分参数(iphone传3、 android传5)
     * @param pageNo 页号
     * @param userId 用户ID
     */
    public void getMoreMyStarList(String UA, String pageNo, String userId) {
        // This sends the same request as getMyStarList; the caller supplies the later pageNo, and
        // the results go to the "more" callbacks.
        ParamsMyStarCircle paramsMyStarCircle = new ParamsMyStarCircle(UA, pageNo, userId);
        String json = new Gson().toJson(paramsMyStarCircle);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMyStarList(requestBody), new BaseObserver<ResultMyStarCircle>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMyStarCircle> resultMyStarCircleBaseModel) {
                if (null != baseView) {
                    baseView.getMoreMyStarListSuccess(resultMyStarCircleBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    baseView.getMoreMyStarListFail();
                }
            }
        });
    }

    /**
     * 所有明星圈
     *
     * @param UA       用户代理 多端区分参数 1
     * @param channeld 来源渠道 当前为星闻传 31
     * @param userId   用户ID
     * @param pageNo   页号
     */
    public void getStarList(String UA, String channeld, String userId, String pageNo) {
        // channeld is passed as the source channel, "31" for star news per the parameter docs,
        // alongside the user and page number.
        ParamsStarList paramsStarList = new ParamsStarList(UA, channeld, userId, pageNo);
        String json = new Gson().toJson(paramsStarList);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getStarList(requestBody), new BaseObserver<ResultStarList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultStarList> resultStarListBaseModel) {
                if (null != baseView) {
                    baseView.getStarListSuccess(resultStarListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    baseView.getStarListFail();
                }
            }
        });
    }

    /**
     * 所有明星圈--更多
     *
     * @param UA       用户代理 多端区分参数 1
     * @param channeld 来源渠道 当前为星闻传 31
     * @param userId   用户ID
     * @param pageNo   页号
     */
    public void getMoreStarList(String UA, String channeld, String userId, String pageNo) {
        ParamsStarList paramsStarList = new ParamsStarList(UA, channeld, userId, pageNo);
        String json = new Gson().toJson(paramsStarList);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The endpoint and params match getStarList; only getMoreStarListSuccess and
        // getMoreStarListFail receive the outcome.
        addDisposable(apiServer.getStarList(requestBody), new BaseObserver<ResultStarList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultStarList> resultStarListBaseModel) {
                if (null != baseView) {
                    baseView.getMoreStarListSuccess(resultStarListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                    baseView.getMoreStarListFail();
                }
            }
        });
    }

    /**
     * 加入退出明星圈
     *
     * @param UA      用户代理 多端区分参数 1
     * @param user_id 当前用户id
     * @param type    操作类型 del 删除 add 新增
     */
    public void joinAndLeaveStarCircle(String UA, String user_id, final String type, final int position) {
        // The request carries only UA, user_id and type; type ("add" or "del") and position are
        // captured for the callback.
        ParamsJoinCircle paramsJoinCircle = new ParamsJoinCircle(UA, user_id, type);
        String json = new Gson().toJson(paramsJoinCircle);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The raw observer ignores the reply body; success alone triggers
        // joinAndLeaveStarCircleSuccess.
        addDisposable(apiServer.joinAndLeaveStarCircle(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView) {
                    baseView.joinAndLeaveStarCircleSuccess(type, position);
                }
            }

            @Override
            public void onError(String msg) {
                // A failure shows the message without reporting which row failed.
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
