/*
 * Sends the star-circle discussion requests: loading a page of comments, loading a further page,
 * loading child comments, posting a comment, and liking or unliking a comment. Each public method
 * builds a params bean, turns it into JSON with Gson, and wraps that JSON in a request body. It
 * then passes the matching apiServer call, together with an anonymous BaseObserver, to
 * addDisposable. The observer routes the outcome to one specific StarCircleDiscussionFragmentView
 * callback, handing back the positions and codes the caller supplied. The class declares no
 * fields; baseView and apiServer come from BasePresenter, and no call order is required between
 * the methods.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCircleThumbUp;
import com.meldaren.wanxiangyy.beans.params.ParamsSendCircleComment;
import com.meldaren.wanxiangyy.beans.params.ParamsStarCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.views.StarCircleDiscussionFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StarCircleDiscussionFragmentPresenter extends BasePresenter<StarCircleDiscussionFragmentView> {
    public StarCircleDiscussionFragmentPresenter(StarCircleDiscussionFragmentView baseView) {
        super(baseView);
    }

    // 获取星圈评论列表
    public void getCommentListByCircle(String contentId, String contentNum, String startNum, String type) {
        ParamsStarCommentList paramsStarCommentList = new ParamsStarCommentList(contentId, contentNum, startNum, type);
        String json = new Gson().toJson(paramsStarCommentList);
        // FormBody.create here resolves to the static RequestBody.create, so the body is the raw
        // JSON string sent with a JSON media type, not form-encoded fields; every method below
        // builds its body the same way.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getCommentListByCircle(requestBody),
                new BaseObserver<ResultPgcCommentList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultPgcCommentList> basemodel) {
                        // Each callback checks baseView for null before using it; with a null view
                        // the result is dropped and nothing else happens.
                        if (baseView != null) {
                            baseView.getCommentListByCircleSuccess(basemodel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the view gets the generic message first and then the
                        // dedicated fail hook for this request.
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.getCommentListByCircleFail();
                        }
                    }
                });
    }

    // 加载更多星圈评论列表
    public void getMoreCommentListByCircle(String contentId, String contentNum, String startNum, String type) {
        // This sends exactly the same request to the same endpoint as getCommentListByCircle. Only
        // the view callbacks differ, which is the only way the view can tell a first page from a
        // further page.
        ParamsStarCommentList paramsStarCommentList = new ParamsStarCommentList(contentId, contentNum, startNum, type);
        String json = new Gson().toJson(paramsStarCommentList);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getCommentListByCircle(requestBody),
                new BaseObserver<ResultPgcCommentList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultPgcCommentList> basemodel) {
                        if (baseView != null) {
                            baseView.getMoreCommentListByCircleSuccess(basemodel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.getMoreCommentListByCircleFail();
                        }
                    }
                });
    }

    // 获取子评论
    public void getChileCommentListByCircle(String contentId, String contentNum, String startNum, String type, final int position, final int childPosition) {
        // Child comments use the same endpoint and params bean as the top-level list. Only the
        // argument values the caller passes in distinguish the two requests.
        ParamsStarCommentList paramsStarCommentList = new ParamsStarCommentList(contentId, contentNum, startNum, type);
        String json = new Gson().toJson(paramsStarCommentList);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getCommentListByCircle(requestBody),
                new BaseObserver<ResultPgcCommentList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultPgcCommentList> basemodel) {
                        if (baseView != null) {
                            // position and childPosition are never sent to the server. They are
                            // final so the anonymous observer can capture them, and they come back
                            // so the view knows which row asked. The fail hook receives no
                            // positions.
                            baseView.getChileCommentListByCircleSuccess(basemodel, position, childPosition);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            baseView.getChileCommentListByCircleFail();
                        }
                    }
                });
    }

    // 评论
    public void circleSendUserComment(final int position, final int childPosition, String objId, final String objCode, String objType, String comContent, String UserId, String parentId, String replyContent, String comRemindUserList) {
        // Of the identifiers, only objCode is echoed back on success, together with the two
        // positions. The response body is not read, and a failure only shows the message, with no
        // separate fail callback.
        ParamsSendCircleComment paramsSendCircleComment = new ParamsSendCircleComment(objId, objCode, objType, comContent, UserId, parentId, replyContent, comRemindUserList);
        String json = new Gson().toJson(paramsSendCircleComment);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.circleSendUserComment(requestBody),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel basemodel) {
                        if (baseView != null) {
                            baseView.sendUserCommentSuccess(position, childPosition, objCode);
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
    public void userThumbCircleComment(String userId, String objCode, final String actionType, String objType, final int position, final int childPosition) {
        ParamsCircleThumbUp paramsCircleThumbUp = new ParamsCircleThumbUp(userId, objCode, actionType, objType);
        String json = new Gson().toJson(paramsCircleThumbUp);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The observer is typed with ResultPgcCommentList, but onSuccess never reads the body. It
        // reports only the captured positions and actionType, so the view learns which action
        // succeeded, and where, from the values it sent.
        addDisposable(apiServer.userThumbCircleComment(requestBody),
                new BaseObserver<ResultPgcCommentList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultPgcCommentList> basemodel) {
                        if (baseView != null) {
                            baseView.userThumbUpCommentSuccess(position, childPosition, actionType);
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
