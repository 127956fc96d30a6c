/*
 * Loads and updates the comment threads of a noisy item. Every request is a Gson-serialised params
 * object posted as a JSON RequestBody and subscribed through addDisposable. Results reach the
 * DiscussionFragmentView in baseView after a null check. The three list methods send identical
 * requests to getCommentListByNoisy, always taking the user id from SharedPreferencesUtils, and
 * differ only in which view callbacks receive the result. The thumb and reply actions send their
 * list indices and identifiers back to the view on success.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.bean.ParamsNoiseComment;
import com.meldaren.wanxiangyy.discovery.bean.ParamsNoiseDetail;
import com.meldaren.wanxiangyy.discovery.bean.ParamsNoisyThumb;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DiscussionFragmentPresenter extends BasePresenter<DiscussionFragmentView> {

    public DiscussionFragmentPresenter(DiscussionFragmentView baseView) {
        super(baseView);
    }

    public void getCommentListByNoisy(String noisyId, String timestamp, String pageSize) {

        // The user id is read from SharedPreferencesUtils at call time rather than passed in, so
        // it reflects the stored user when the request is built.
        ParamsNoiseDetail paramsNoiseDetail=new ParamsNoiseDetail(SharedPreferencesUtils.getUserId(),timestamp,pageSize,noisyId);
        String json =new Gson().toJson(paramsNoiseDetail);
        // FormBody.create is the inherited RequestBody.create, so this posts JSON, not form
        // fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getCommentListByNoisy(body),
                new BaseObserver<ResultNoiseComment>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultNoiseComment> infoPageBaseModel) {
                        if (baseView != null) {
                            baseView.getNoiseCommentListSuccess(infoPageBaseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            // A failed first load does not call showError. The message is dropped
                            // and only the fail callback runs.
                            baseView.getNoiseCommentListFail();
                        }
                    }
                });
    }

    public void getChildCommentListByNoisy(String noisyId, String timestamp, String pageSize,int position,int childPosition) {
        // This builds the same request as the first load. position and childPosition are never
        // sent; they are only captured so the view knows where to place the replies.
        ParamsNoiseDetail paramsNoiseDetail=new ParamsNoiseDetail(SharedPreferencesUtils.getUserId(),timestamp,pageSize,noisyId);
        String json =new Gson().toJson(paramsNoiseDetail);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getCommentListByNoisy(body),
                new BaseObserver<ResultNoiseComment>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultNoiseComment> infoPageBaseModel) {
                        if (baseView != null) {
                            baseView.getChildCommentListSuccess(infoPageBaseModel,position,childPosition);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            // A failed child load is reported through getNoiseCommentListFail, the
                            // same callback as a failed top-level load.
                            baseView.getNoiseCommentListFail();
                        }
                    }
                });
    }

    public void getMoreCommentListByNoisy(String noisyId, String timestamp, String pageSize) {

        ParamsNoiseDetail paramsNoiseDetail=new ParamsNoiseDetail(SharedPreferencesUtils.getUserId(),timestamp,pageSize,noisyId);
        String json =new Gson().toJson(paramsNoiseDetail);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getCommentListByNoisy(body),
                new BaseObserver<ResultNoiseComment>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultNoiseComment> infoPageBaseModel) {
                        if (baseView != null) {
                            baseView.getMoreNoiseCommentListSuccess(infoPageBaseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            // A paging failure also skips showError and signals only through its
                            // own fail callback.
                            baseView.getMoreNoiseCommentListFail();
                        }
                    }
                });
    }
    //喧闹评论点赞、取消点赞
    public void userThumbNoisyComment(String commentId,String infoId,String actionType,String userId,int position,int childPosition){
        // actionType is sent to the server and, on success, is also returned to the view as the
        // type of thumb action.
        ParamsNoisyThumb paramsNoisyThumb = new ParamsNoisyThumb(commentId,infoId,actionType,userId);
        String json01 =new Gson().toJson(paramsNoisyThumb);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json01);
        addDisposable(apiServer.userThumbNoisyComment(body),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if(baseView!=null){
                            baseView.userThumbSuccess(position,childPosition,actionType);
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
    //喧闹评论
    public void sendUserNoisyComment(int position, int childPosition,String noisyId,String noisyCommentId,String content,String replyCommentId,String userId,String replyUserId,String nickname,String type){
        ParamsNoiseComment paramsNoiseComment=new ParamsNoiseComment(noisyId,noisyCommentId,content,replyCommentId,userId,replyUserId,nickname,type);
        String json =new Gson().toJson(paramsNoiseComment);
        // The full request JSON is logged at error level under the tag "detailJson" before it is
        // sent.
        Log.e("detailJson",json);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUserNoisyComment(body),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if(baseView!=null){
                            // noisyCommentId is returned with both indices, so the view can tell
                            // which comment thread the new reply belongs to.
                            baseView.sendCommentSuccess(position,childPosition,noisyCommentId);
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
