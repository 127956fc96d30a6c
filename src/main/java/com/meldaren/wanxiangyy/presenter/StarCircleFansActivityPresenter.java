/*
 * Drives the circle fans screen: loading a circle's fan list, loading further pages of it, and
 * setting a circle owner. Each method turns a params bean into a JSON body with Gson and issues
 * the apiServer call through addDisposable. The result goes to a StarCircleFansActivityView
 * callback only when baseView is non-null. The class declares no fields and works purely through
 * what it inherits from BasePresenter.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleFans;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleOwner;
import com.meldaren.wanxiangyy.beans.result.ResultCircleFans;
import com.meldaren.wanxiangyy.views.StarCircleFansActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StarCircleFansActivityPresenter extends BasePresenter<StarCircleFansActivityView> {
    public StarCircleFansActivityPresenter(StarCircleFansActivityView baseView) {
        super(baseView);
    }

    // 获取星圈吧主粉丝列表数据
    public void getStarCircleFansList(String userId, String circleCode, String flag, String startNum) {
        // Whatever the variable is called, it holds a ParamsCircleFans built from the four
        // arguments in order; startNum passes through unchanged as a string.
        ParamsCircleFans paramsCircleOwner = new ParamsCircleFans(userId, circleCode,flag,startNum);
        String json = new Gson().toJson(paramsCircleOwner);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getStarCircleFansList(requestBody),
                new BaseObserver<ResultCircleFans>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultCircleFans> basemodel) {
                        if (baseView != null) {
                            baseView.getStarCircleFansListSuccess(basemodel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Unlike appCircleOwner, a failure here calls only the fail hook and never
                        // showError, so this method shows no message.
                        if (baseView != null)
                            baseView.getStarCircleFansListFail();
                    }
                });
    }

    // 加载更多星圈吧主粉丝列表数据
    public void getMoreStarCircleFansList(String userId, String circleCode, String flag, String startNum) {
        // This uses the same request and endpoint as getStarCircleFansList; only the success and
        // fail callbacks differ.
        ParamsCircleFans paramsCircleOwner = new ParamsCircleFans(userId, circleCode,flag,startNum);
        String json = new Gson().toJson(paramsCircleOwner);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getStarCircleFansList(requestBody),
                new BaseObserver<ResultCircleFans>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultCircleFans> basemodel) {
                        if (baseView != null) {
                            baseView.getMoreStarCircleFansListSuccess(basemodel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.getMoreStarCircleFansListFail();
                        }
                    }
                });
    }

    // 设置升级默认吧主
    public void appCircleOwner(String userId, String circleCode) {
        ParamsCircleOwner paramsCircleOwner = new ParamsCircleOwner(userId, circleCode);
        String json = new Gson().toJson(paramsCircleOwner);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The response is typed as String and its content is never read. Success is reported to
        // the view with no arguments.
        addDisposable(apiServer.appCircleOwner(requestBody),
                new BaseObserver<String>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> basemodel) {
                        if (baseView != null) {
                            baseView.appCircleOwnerSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.appCircleOwnerFail();
                        }
                    }
                });
    }

}
