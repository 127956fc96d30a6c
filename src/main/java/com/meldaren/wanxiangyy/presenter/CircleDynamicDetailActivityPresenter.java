/*
 * Drives the circle dynamic detail screen: loading the dynamic, its comments and child comments,
 * following, thumbing up, commenting, sharing and deleting. Each method packs its arguments into a
 * params object, serializes it with Gson to a JSON body and passes the api call to addDisposable
 * with an anonymous BaseObserver. Several methods capture caller values such as action, list
 * positions or userId. The success callback passes these back to CircleDynamicDetailActivityView
 * so the view can update the right item without re-reading the server response.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleDynamicThumbUp;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleUserFollow;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleUserThumbUp;
import com.meldaren.wanxiangyy.beans.params.ParamsDeleteDynamic;
import com.meldaren.wanxiangyy.beans.params.ParamsDynamicCommentList;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsSendCircleDynamicComment;
import com.meldaren.wanxiangyy.beans.params.ParamsStarDynamicDetail;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.views.CircleDynamicDetailActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CircleDynamicDetailActivityPresenter extends BasePresenter<CircleDynamicDetailActivityView> {
    public CircleDynamicDetailActivityPresenter(CircleDynamicDetailActivityView baseView) {
        super(baseView);
    }

    // 获取明星动态
    public void getContentDetail(String userId, String id){
        ParamsStarDynamicDetail paramsStarDynamicDetail = new ParamsStarDynamicDetail(userId, id);
        String mJson = new Gson().toJson(paramsStarDynamicDetail);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // The observer is typed to ResultStarDynamic.StarDynamic, so the view receives a single
        // dynamic rather than a list.
        addDisposable(apiServer.getContentDetail(body), new BaseObserver<ResultStarDynamic.StarDynamic>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultStarDynamic.StarDynamic> baseModel) {
                if (null != baseView){
                    baseView.getContentDetailSuccess(baseModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                    // After showing the message, getContentDetailFail lets the view handle a
                    // detail that could not be loaded.
                    baseView.getContentDetailFail();
                }
            }
        });
    }

    // 关注按钮
    public void sendCircleUserFollow(String userId, String userForId, String action){
        ParamsCircleUserFollow paramsCircleUserFollow = new ParamsCircleUserFollow(userId, userForId, action);
        String mJson = new Gson().toJson(paramsCircleUserFollow);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // A raw BaseObserver is used because the response body is not read; success is signalled
        // only by the callback firing.
        addDisposable(apiServer.sendCircleUserFollow(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView){
                    // The action sent is echoed back so the view can set the follow button state
                    // without re-fetching.
                    baseView.sendCircleUserFollowSuccess(action);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    // 点赞
    public void userThumbUpCircle(String userId, String streamId, String action){
        ParamsCircleUserThumbUp paramsCircleUserThumbUp = new ParamsCircleUserThumbUp(userId, streamId, action);
        String mJson = new Gson().toJson(paramsCircleUserThumbUp);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        addDisposable(apiServer.userThumbUpCircle(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView){
                    // As with follow, the view gets back the action it sent and nothing from the
                    // response body.
                    baseView.userThumbUpCircleSuccess(action);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    // 获取评论列表
    public void getCommentListByDynamic(String p, String userId, String dylanic, final String pageNum){
        // p, userId, dylanic and pageNum are passed to the params object as given; pageNum chooses
        // the page of comments.
        ParamsDynamicCommentList paramsDynamicCommentList = new ParamsDynamicCommentList(p, userId, dylanic, pageNum);
        String mJson = new Gson().toJson(paramsDynamicCommentList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        addDisposable(apiServer.getCommentListByDynamic(body), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> baseModel) {
                if (null != baseView){
                    // Success goes to the view's ByCircle callbacks, even though this method is
                    // named ByDynamic.
                    baseView.getCommentListByCircleSuccess(baseModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                    baseView.getCommentListByCircleFail();
                }
            }
        });
    }

    // 获取更多评论
    public void getMoreCommentListByDynamic(String p, String userId, String dylanic, final String pageNum){
        ParamsDynamicCommentList paramsDynamicCommentList = new ParamsDynamicCommentList(p, userId, dylanic, pageNum);
        String mJson = new Gson().toJson(paramsDynamicCommentList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // Same endpoint and parameters as the first-page request; only the view callbacks differ,
        // so the view can append rather than replace.
        addDisposable(apiServer.getCommentListByDynamic(body), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> baseModel) {
                if (null != baseView){
                    baseView.getMoreCommentListByCircleSuccess(baseModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                    baseView.getMoreCommentListByCircleFail();
                }
            }
        });
    }

    // 获取子评论列表
    public void getChildCommentListByDynamic(String p, String userId, String dylanic, String pageNum,
                                             final int position, final int childPosition){
        ParamsDynamicCommentList paramsDynamicCommentList = new ParamsDynamicCommentList(p, userId, dylanic, pageNum);
        String mJson = new Gson().toJson(paramsDynamicCommentList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // position and childPosition are captured (final) so the result can be inserted under the
        // right parent comment when it returns.
        addDisposable(apiServer.getCommentListByDynamic(body), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> baseModel) {
                if (null != baseView){
                    baseView.getChildCommentListByCircleSuccess(baseModel, position, childPosition);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                    baseView.getCommentListByCircleFail();
                }
            }
        });
    }

    // 点赞评论
    public void sendCircleThumbUpComment(String userId, String id, String action, String dylanic,
                                         final int position, final int childPosition){
        ParamsCircleDynamicThumbUp paramsCircleDynamicThumbUp = new ParamsCircleDynamicThumbUp(userId, id, action, dylanic);
        String mJson = new Gson().toJson(paramsCircleDynamicThumbUp);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // The observer is typed ResultPgcCommentList but the body is not used; the view gets the
        // captured positions and the action instead.
        addDisposable(apiServer.sendCircleThumbUpComment(body), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> baseModel) {
                if (null != baseView){
                    // For example, position 3, childPosition -1 and the action sent are handed
                    // back so the view can update that comment's like state.
                    baseView.userThumbUpCommentSuccess(position, childPosition, action);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    // 用户 发表评论 回复评论
    public void sendUserCircleComment(final int position, final int childPosition, String action, String userId, String dynamicId,
                                      String parentId, String replyId, String parentContent, String refContent, String content){
        // Both posting a new comment and replying go through one params object; action, parentId
        // and replyId are sent as given.
        ParamsSendCircleDynamicComment paramsSendCircleDynamicComment = new ParamsSendCircleDynamicComment(action, userId, dynamicId, parentId, replyId, parentContent, refContent, content);
        String mJson = new Gson().toJson(paramsSendCircleDynamicComment);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        addDisposable(apiServer.sendUserCircleComment(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView){
                    // The view gets the positions and the sender's userId back, not the response
                    // body, to place the new comment locally.
                    baseView.sendUserCommentSuccess(position, childPosition, userId);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    // 获取分享信息链接
    public void getShareInfo(final String action, final String targetId,String userId,String targetUserId,String type,String channel,
                             String coverImage,String title,String content,String expand){
        // action and targetId are not sent to the server; they are captured only so
        // getShareSuccess can receive them with the share result.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(userId, targetUserId, type, channel, coverImage, title, content, expand);
        String mJson = new Gson().toJson(paramsInfoShare);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        addDisposable(apiServer.getShareInfo(body), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> baseModel) {
                if (null != baseView){
                    baseView.getShareSuccess(baseModel, action, targetId);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    // 删除当前发布
    public void deleteMyPushContent(String appintmentId, String pushId, String myPush){
        // appintmentId, pushId and myPush are sent unchanged to the delete endpoint.
        ParamsDeleteDynamic paramsDeleteDynamic = new ParamsDeleteDynamic(appintmentId, pushId, myPush);
        String mJson = new Gson().toJson(paramsDeleteDynamic);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        addDisposable(apiServer.deleteMyPushContent(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView){
                    // Success carries no data; the view only learns that the delete completed.
                    baseView.deleteMyPushContentSuccess();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
