/*
 * Loads one post and its comment threads for a detail screen, and sends comment, reply, thumb-up,
 * follow and delete actions through a shared ApiServer. Results are delivered only through
 * LiveData: infoBean for the post, commentList for first-level comments, commentSubList for
 * replies under one comment, and two Boolean flags for comment and reply sends. Failed loads and
 * sends post their message to the shared errorMessage field instead of showing a toast. Each
 * request reads the current user id from SharedPreferencesUtils, runs on the io scheduler and is
 * observed on the main thread, so independent calls may finish in any order.
 */
package com.meldaren.wanxiangyy.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.discovery.bean.ParamsAttention;
import com.meldaren.wanxiangyy.discovery.bean.ParamsDeletePublish;
import com.meldaren.wanxiangyy.discovery.bean.ParamsThumbUp;
import com.meldaren.wanxiangyy.discovery.bean.RequestCommentListByDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserComment;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserThumbComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DiscoveryDynamicViewModel extends ViewModel {

    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * True after setUserComment succeeds; false after it fails, and false is also posted when
     * userThumbUpComment fails.
     */
    public final MutableLiveData<Boolean> isCommentSuccess = new MutableLiveData<>();
    /**
     * Set only by setUserReplyComment: true on success, false on failure.
     */
    public final MutableLiveData<Boolean> isCommentReplySuccess = new MutableLiveData<>();
    /**
     * Receives failure messages from getData, both comment loads, both comment sends and
     * userThumbUpComment; follow, post thumb-up and delete failures never reach it.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<ResultInfoList.InfoListBean> infoBean= new MutableLiveData<>();
    public final MutableLiveData<ResultNoiseComment> commentList= new MutableLiveData<>();
    /**
     * Holds the replies fetched by getCommentsSubList for the first-level comment it was given.
     */
    public final MutableLiveData<ResultNoiseComment> commentSubList= new MutableLiveData<>();


    public void getData(String id) {
        // Request built from the current user id and the post id.
        RequestContentDetail request = new RequestContentDetail(SharedPreferencesUtils.getUserId(), id);
        apiServer.getContentDetail(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultInfoList.InfoListBean>() {
            @Override
            public void onSuccess(BaseModel<ResultInfoList.InfoListBean> baseModel) {
                // A response with no data posts nothing, so infoBean keeps any earlier post.
                if (baseModel.getData() != null) {
                    infoBean.postValue(baseModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                errorMessage.postValue(msg);
            }
        });
    }


    //获取第一级评论列表
    public void getCommentsList(String contentId, String commentId) {
        // The empty fourth argument is what separates this call from getCommentsSubList, which
        // hits the same endpoint with a replierId in that slot.
        RequestCommentListByDetail requestCommentListByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), contentId, commentId, "");
        apiServer.getFindCommentListByDetail(requestCommentListByDetail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultNoiseComment>() {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> baseModel) {
                // An empty but non-null comment list is still posted, so observers can receive a
                // thread with no comments.
                if (baseModel.getData() != null && baseModel.getData().getCommentList() != null) {
                    commentList.postValue(baseModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                errorMessage.postValue(msg);
            }
        });
    }
    //根据第一级获取第二级评论列表
    public void getCommentsSubList(String contentId, String commentId, String replierId) {
        RequestCommentListByDetail requestCommentListByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), contentId, commentId, replierId);
        apiServer.getFindCommentListByDetail(requestCommentListByDetail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultNoiseComment>() {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> baseModel) {
                // Unlike the first-level load, an empty reply list is dropped: zero replies leaves
                // commentSubList holding whatever was posted before.
                if (baseModel.getData() != null && baseModel.getData().getCommentList() != null&&baseModel.getData().getCommentList().size()>0) {
                    commentSubList.postValue(baseModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                errorMessage.postValue(msg);
            }
        });
    }
    //根据文章发送评论
    public void setUserComment(String type, String content) {
        // The target comment id and the last field are sent empty; setUserReplyComment fills those
        // slots.
        RequestUserComment requestUserComment = new RequestUserComment(SharedPreferencesUtils.getUserId(), "", type, content, "");
        apiServer.sendUserComment(requestUserComment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // False arrives on the failure path together with a message in errorMessage.
                isCommentSuccess.postValue(true);
            }

            @Override
            public void onError(String msg) {
                isCommentSuccess.postValue(false);
                errorMessage.postValue(msg);
            }
        });
    }

    /**
     * 发送回复评论
     */
    public void setUserReplyComment(String targetCommentId, String type, String content, String müserId) {
        // Same request type and endpoint as setUserComment, but with the target comment id and the
        // given user id filled in; the outcome goes to isCommentReplySuccess instead.
        RequestUserComment requestUserComment = new RequestUserComment(SharedPreferencesUtils.getUserId(), targetCommentId, type, content, müserId);
        apiServer.sendUserComment(requestUserComment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                isCommentReplySuccess.postValue(true);
            }

            @Override
            public void onError(String msg) {
                isCommentReplySuccess.postValue(false);
                errorMessage.postValue(msg);
            }
        });
    }

    /**
     * 点赞 取消点赞
     */
    public void userThumbUpInfo(String id, int operateType) {
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(SharedPreferencesUtils.getUserId(), id, operateType);
        // The result is ignored either way; no LiveData changes.
        apiServer.userThumbUp(paramsThumbUp).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {

            }


            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 评论点赞 取消点赞
     */
    public void userThumbUpComment(String contentId, String commentId, int operateType) {
        // Identifies the comment by post id and comment id, with operateType forwarded unchanged.
        RequestUserThumbComment request = new RequestUserThumbComment(SharedPreferencesUtils.getUserId(), contentId, commentId, operateType);
        apiServer.userFindThumbUpComment(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {

            }

            @Override
            public void onError(String msg) {
                // Failures reuse isCommentSuccess, so an observer of comment sends also sees false
                // here.
                isCommentSuccess.postValue(false);
                errorMessage.postValue(msg);
            }
        });
    }

    /**
     * 关注
     */
    public void sendUserFollow(String id, int result_type) {
        // result_type becomes text, e.g. 1 becomes "1", and the last field is always "1"; failures
        // are silent in this class.
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(), id, "" + result_type, "1");
        apiServer.sendUserFollow(paramsAttention).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {

            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     *删除帖子
     */
    public void deleteMyPushContent(String idTemp) {
        // The last field is fixed at "1"; neither success nor failure is reported.
        ParamsDeletePublish paramsDeletePublish = new ParamsDeletePublish(SharedPreferencesUtils.getUserId(), idTemp, "1");
        apiServer.deleteMyPushContent(paramsDeletePublish).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {

            }

            @Override
            public void onError(String msg) {
            }
        });
    }

}
