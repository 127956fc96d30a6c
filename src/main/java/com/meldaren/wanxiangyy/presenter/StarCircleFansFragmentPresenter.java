/*
 * Backs the circle's dynamic feed: loading and paging the feed, following or unfollowing a user,
 * liking a post, setting or removing an admin assistant, deleting a post, and fetching share data.
 * Every method follows one pattern: build a params bean, serialize it with Gson into a JSON
 * RequestBody, and pass the apiServer call plus an anonymous BaseObserver to addDisposable. The
 * outcome is then routed to a StarCircleFansFragmentView callback, guarded by a null check on
 * baseView. The action methods return the caller's list position, and where relevant the action
 * type, so the view can update a single item. No fields are declared here.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAddAdmin;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleUserFollow;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleUserThumbUp;
import com.meldaren.wanxiangyy.beans.params.ParamsDeleteDynamic;
import com.meldaren.wanxiangyy.beans.params.ParamsHotInfo;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.views.StarCircleFansFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StarCircleFansFragmentPresenter extends BasePresenter<StarCircleFansFragmentView> {
    public StarCircleFansFragmentPresenter(StarCircleFansFragmentView baseView) {
        super(baseView);
    }

    // 星圈首页动态列表
    public void getHotInfoList(String code, String userid, String startNum, String type) {
        // Arguments go into ParamsHotInfo in the order received. Gson only ever sees the bean, so
        // the bean's field names decide the JSON keys sent.
        ParamsHotInfo paramsHotInfo = new ParamsHotInfo(code, userid, startNum, type);
        String json = new Gson().toJson(paramsHotInfo);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getHotInfoList(requestBody),
                new BaseObserver<ResultStarDynamic>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultStarDynamic> basemodel) {
                        if (baseView != null) {
                            baseView.getHotInfoListSuccess(basemodel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // A failed first load reports both the message and a dedicated fail
                            // hook. The action methods further down report only the message.
                            baseView.getHotInfoListFail();
                        }
                    }
                });
    }

    // 加载更多星圈首页动态列表
    public void getMoreHotInfoList(String code, String userid, String startNum, String type) {
        // This is the same request to the same endpoint as getHotInfoList; only the view callbacks
        // differ, which separates a further page from the first.
        ParamsHotInfo paramsHotInfo = new ParamsHotInfo(code, userid, startNum, type);
        String json = new Gson().toJson(paramsHotInfo);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getHotInfoList(requestBody),
                new BaseObserver<ResultStarDynamic>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultStarDynamic> basemodel) {
                        if (baseView != null) {
                            baseView.getMoreHotInfoListSuccess(basemodel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.getMoreHotInfoListFail();
                        }
                    }
                });
    }

    // 关注或取消关注用户
    public void sendCircleUserFollow(String userId, String estUserId, final String actionType, final int position) {
        // actionType and position are final so the anonymous observer can capture them. They come
        // back on success to tell the view which row changed and which action was applied.
        ParamsCircleUserFollow paramsCircleUserFollow = new ParamsCircleUserFollow(userId, estUserId, actionType);
        String json = new Gson().toJson(paramsCircleUserFollow);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendCircleUserFollow(requestBody),
                new BaseObserver<String>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> basemodel) {
                        if (baseView != null) {
                            // The String body of the response is ignored. Success depends only on
                            // BaseObserver choosing onSuccess.
                            baseView.sendCircleUserFollowSuccess(actionType, position);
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


    // 点赞或者取消点赞
    public void userThumbUpCircle(String userId, String objtCode, final String actionType, final int position) {
        // userId and objtCode go only to the server; as in sendCircleUserFollow, only actionType
        // and position return to the view.
        ParamsCircleUserThumbUp paramsCircleUserThumbUp = new ParamsCircleUserThumbUp(userId, objtCode, actionType);
        String json = new Gson().toJson(paramsCircleUserThumbUp);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.userThumbUpCircle(requestBody),
                new BaseObserver<String>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> basemodel) {
                        if (baseView != null) {
                            baseView.userThumbUpCircleSuccess(actionType, position);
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


    // 设置或取消设置吧主助手
    public void promotedAndUndoAdmin(String userId, String circleCode, final String optype, String estUserid, final int position) {
        // optype is sent to the server and also echoed back on success, so the view applies the
        // same operation it requested. estUserid goes only to the server.
        ParamsAddAdmin paramsAddAdmin = new ParamsAddAdmin(userId, circleCode, optype, estUserid);
        String json = new Gson().toJson(paramsAddAdmin);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.promotedAndUndoAdmin(requestBody),
                new BaseObserver<String>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> basemodel) {
                        if (baseView != null) {
                            baseView.promotedAndUndoAdminSuccess(optype, position);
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


    // 删除动态
    public void deleteMyPushContent(String userId, String idStr, String objType, final int position) {
        // Only position returns on success; idStr and objType are sent but not echoed back.
        ParamsDeleteDynamic paramsDeleteDynamic = new ParamsDeleteDynamic(userId, idStr, objType);
        String json = new Gson().toJson(paramsDeleteDynamic);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.deleteMyPushContent(requestBody),
                new BaseObserver<String>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> basemodel) {
                        if (baseView != null) {
                            baseView.deleteMyPushContentSuccess(position);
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


    //分享动态
    public void getShareInfo(final String type,final String iconUrl,String REQTYPE, String PGCPLUS, String POSTID, String TITLE, String DESCRIPTION, String CHANNELSOURCE, String CTITLE, String USERID, final int postion,final String imageUrl) {
        // Only the eight upper-case arguments go into ParamsInfoShare, in this order. type,
        // iconUrl, postion and imageUrl never reach the server; they are captured only so they can
        // be handed to getShareSuccess with the ResultShare response.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(REQTYPE, PGCPLUS, POSTID, TITLE, DESCRIPTION, CHANNELSOURCE, CTITLE, USERID);
        String json = new Gson().toJson(paramsInfoShare);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getShareInfo(requestBody),
                new BaseObserver<ResultShare>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultShare> basemodel) {
                        if (baseView != null) {
                            baseView.getShareSuccess(basemodel,type,iconUrl, postion,imageUrl);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            // A failed share request shows the message only; no share-specific
                            // callback fires.
                            baseView.showError(msg);
                        }
                    }
                });
    }
}
