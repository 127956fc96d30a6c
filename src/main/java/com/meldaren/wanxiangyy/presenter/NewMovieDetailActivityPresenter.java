/*
 * Builds JSON request bodies for a content detail screen, sends them through apiServer calls
 * handed to addDisposable, and routes each outcome to a NewMovieDetailActivityView callback. Every
 * public method follows the same path: Gson serializes a parameter bean, the JSON is wrapped in a
 * UTF-8 JSON RequestBody, and it is paired with an anonymous BaseObserver whose overrides check
 * baseView for null before calling back. Values that are not sent to the server, such as list
 * positions, action types or share titles, are captured by the observer and returned with the
 * result. This lets the view match a response to the row or action that started it. Three
 * comment-list methods hit one endpoint with identical parameters and differ only in which view
 * callbacks they reach.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsPgcCommentList;
import com.meldaren.wanxiangyy.beans.params.ParamsSendComment;
import com.meldaren.wanxiangyy.beans.params.ParamsThumbUp;
import com.meldaren.wanxiangyy.beans.params.ParamsUserThumbUp;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.discovery.bean.RequestContentDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.views.NewMovieDetailActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewMovieDetailActivityPresenter extends BasePresenter<NewMovieDetailActivityView> {

    public NewMovieDetailActivityPresenter(NewMovieDetailActivityView baseView) {
        super(baseView);
    }

    /**
     *  获取内容详情
     */
    public void getPgcContentDetail(String contentId,String contentType) {
        // The content id and type become the JSON body; Gson writes the bean's fields, and by
        // Gson's default settings a null field is left out of the JSON entirely.
        RequestContentDetail requestContentDetail = new RequestContentDetail(contentId,contentType);
        Gson gson = new Gson();
        String json = gson.toJson(requestContentDetail);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // FormBody.create here is the static create inherited from RequestBody, so the body is the
        // raw JSON string encoded as UTF-8 under the JSON media type, not form-encoded fields.
        RequestBody body = FormBody.create(JSON,json);

        // The observer is typed to a single ResultPgcList.PGCList item rather than the
        // ResultPgcList wrapper that findRecommendInfoList expects, though both requests carry the
        // same RequestContentDetail fields.
        addDisposable(apiServer.getPgcContentDetail(body), new BaseObserver<ResultPgcList.PGCList>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultPgcList.PGCList> resultInfoModel) {
                if (baseView != null) {
                    baseView.getPgcContentDetailSuccess(resultInfoModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.getPgcContentDetailFail();
                }
            }

            // Unlike onError, which passes nothing to the view, this override hands the whole
            // BaseModel, including its error fields, to getPgcContentDetailDelete so the view can
            // read them itself.
            @Override
            public void extError(BaseModel<ResultPgcList.PGCList> baseModel) {
                if (baseView != null) {
                    baseView.getPgcContentDetailDelete(baseModel);
                }
            }
        });
    }

    /**
     *  根据 id 获取 详情底部的 推荐列表
     */
    public void findRecommendInfoList(String contentId,String contentType) {
        RequestContentDetail requestContentDetail = new RequestContentDetail(contentId,contentType);
        Gson gson = new Gson();
        String json = gson.toJson(requestContentDetail);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.findRecommendInfoList(body), new BaseObserver<ResultPgcList>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultPgcList> resultInfoModel) {
                if (baseView != null) {
                    baseView.findRecommendInfoListSuccess(resultInfoModel);
                }
            }

            // Recommendation failures reach only findRecommendInfoListFail; no message is shown,
            // unlike the comment-list methods below.
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.findRecommendInfoListFail();
                }
            }
        });
    }

    /**
     *  获取PGC评论列表
     */
    public void getPgcCommentListByDetail(String contentId, String contentType, String pageNum, String pageSize) {
        // pageNum and pageSize pass through as strings; the first-page, next-page and
        // child-comment methods all build this same ParamsPgcCommentList, so which method is
        // called decides only the callbacks.
        ParamsPgcCommentList paramsPgcCommentList = new ParamsPgcCommentList(contentId,contentType,pageNum,pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(paramsPgcCommentList);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.getPgcCommentListByDetail(body), new BaseObserver<ResultPgcCommentList>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> resultInfoModel) {
                if (baseView != null) {
                    baseView.getPgcCommentListByDetailSuccess(resultInfoModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.getPgcCommentListByDetailFail();
                }
            }
        });
    }

    /**
     *  获取PGC评论列表
     */
    public void getMorePgcCommentListByDetail(String contentId, String contentType, String pageNum, String pageSize) {
        ParamsPgcCommentList paramsPgcCommentList = new ParamsPgcCommentList(contentId,contentType,pageNum,pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(paramsPgcCommentList);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        // Same endpoint and body as getPgcCommentListByDetail; only the success and fail callbacks
        // differ, letting the view treat a later page apart from the first load.
        addDisposable(apiServer.getPgcCommentListByDetail(body), new BaseObserver<ResultPgcCommentList>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> resultInfoModel) {
                if (baseView != null) {
                    baseView.getMorePgcCommentListByDetailSuccess(resultInfoModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.getMorePgcCommentListByDetailFail();
                }
            }
        });
    }

    /**
     * 展开二级评论
     */
    public void getPgcChildCommentListByDetail(String contentId, String contentType, String pageNum, String pageSize,int position,int childPosition) {
        // position and childPosition are not part of the request; the observer captures them and
        // hands them back with the replies, so the view knows which comment the child list belongs
        // to.
        ParamsPgcCommentList paramsPgcCommentList = new ParamsPgcCommentList(contentId,contentType,pageNum,pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(paramsPgcCommentList);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.getPgcCommentListByDetail(body), new BaseObserver<ResultPgcCommentList>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> resultInfoModel) {
                if (baseView != null) {
                    baseView.getPgcChildCommentListByDetailSuccess(resultInfoModel,position,childPosition);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.getPgcChildCommentListByDetailFail();
                }
            }
        });
    }

    /**
     *  点赞 点踩 评论
     */
    public void userThumbUpComment(String contentId, String contentType, String actionType, String targetId,int position,int childPosition) {
        // actionType is both sent and handed back on success, so the view can apply the matching
        // action to the comment at position and childPosition; a failure only shows the message
        // and makes no fail callback.
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(contentId,contentType,actionType,targetId);

        Gson gson = new Gson();
        String json = gson.toJson(paramsThumbUp);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.userThumbUpComment(body), new BaseObserver<ResultPgcCommentList>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultPgcCommentList> resultInfoModel) {
                if (baseView != null) {
                    baseView.userThumbUpCommentSuccess(position,childPosition,actionType);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * 发送评论
     */
    public void sendUserComment(int position,int childPosition,String comment, String contentId, String isTransmit, String replyId, String replyType, String commentToId, String musicAddress, String musicName) {
        // position and childPosition are kept only for the callback, while contentId is both sent
        // inside ParamsSendComment and returned to sendUserCommentSuccess.
        ParamsSendComment paramsSendComment = new ParamsSendComment(comment, contentId, isTransmit, replyId, replyType, commentToId, musicAddress, musicName);

        Gson gson = new Gson();
        String json = gson.toJson(paramsSendComment);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        // The response payload is typed as Object and never read; reaching onSuccess alone
        // triggers the callback.
        addDisposable(apiServer.sendUserComment(body), new BaseObserver<Object>(baseView){
            @Override
            public void onSuccess(BaseModel<Object> resultInfoModel) {
                if (baseView != null) {
                    baseView.sendUserCommentSuccess(position,childPosition,contentId);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     *  点赞 点踩
     */
    public void userThumbUp(String contentId, String contentType, String actionType) {
        ParamsUserThumbUp paramsUserThumbUp = new ParamsUserThumbUp(contentId,contentType,actionType);
        Gson gson = new Gson();
        String json = gson.toJson(paramsUserThumbUp);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        // Unlike userThumbUpComment, a failure here also calls userThumbUpFail after showing the
        // message.
        addDisposable(apiServer.userThumbUp(body), new BaseObserver<Object>(baseView){
            @Override
            public void onSuccess(BaseModel<Object> resultInfoModel) {
                if (baseView != null) {
                    baseView.userThumbUpSuccess(actionType);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.userThumbUpFail();
                }
            }
        });
    }

    /**
     * 获取分享
     */
    public void getShareInfo(String title, String titleInfo, String sourceContentId, String startSecond,String endSecond,String speechId,String speechTitle, String speechInfo,String text,String singer) {
        // title and titleInfo are left out of ParamsInfoShare; they travel only through the
        // observer into getShareSuccess alongside the server's ResultShare.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(sourceContentId,startSecond,endSecond,speechId,speechTitle,speechInfo,text,singer);
        Gson gson = new Gson();
        String json = gson.toJson(paramsInfoShare);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.getShareInfo(body), new BaseObserver<ResultShare>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultShare> resultInfoModel) {
                if (baseView != null) {
                    baseView.getShareSuccess(resultInfoModel,title, titleInfo);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
