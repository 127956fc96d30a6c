/*
 * Runs the detail screen's network calls. Each public method builds a request object and passes
 * the API call, with a BaseObserver, to addDisposable. The observer then forwards the outcome to
 * the DetailNewActivityView held in baseView, checking baseView for null first so nothing is
 * called on a missing view. Every failure goes to showError. The two list loads also fire their
 * own fail callback afterwards. Several write calls pass a caller-supplied position or type back
 * unchanged on success, so the view can update the matching row without reading anything from the
 * reply.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.discovery.bean.ParamsAttention;
import com.meldaren.wanxiangyy.discovery.bean.ParamsThumbUp;
import com.meldaren.wanxiangyy.discovery.bean.RequestInfoList;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserComment;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserThumbComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DetailNewActivityPresenter extends BasePresenter<DetailNewActivityView> {
    public DetailNewActivityPresenter(DetailNewActivityView baseView) {
        super(baseView);
    }

    //获取资讯详情页面列表(评论、广告页、相关、更多内容等)
    public void getStreamDetailList(String timestamp, int page, String pageSize,String type,String infoCode,String tag,String infoUserId) {
        // The first page and later pages use the same RequestInfoList and the same
        // getInfoDetailList endpoint. Only the view callback differs: getStreamDetailSuccess here,
        // getMoreStreamDetailSuccess below.
        RequestInfoList requestInfoList=new RequestInfoList(timestamp,page,pageSize,type,infoCode,tag);
        requestInfoList.setInfoCode(infoCode);
        // infoUserId is not a constructor argument, so it has to be set here before the request is
        // handed to the API.
        requestInfoList.setInfoUserId(infoUserId);
        addDisposable(apiServer.getInfoDetailList(requestInfoList),
                new BaseObserver<ResultInfoList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultInfoList> headInfoBaseModel) {
                        // Unlike the paging variant below, the model is forwarded even if it is
                        // null, so the view must cope with a null model.
                        if(baseView!=null){
                            baseView.getStreamDetailSuccess(headInfoBaseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            // showError runs before getStreamDetailFail, so the view reports the
                            // message before handling the failed load.
                            baseView.showError(msg);
                            baseView.getStreamDetailFail();
                        }
                    }
                });
    }
    //获取资讯详情页更新(评论、广告页、相关、更多内容等)
    public void getMoreStreamDetailList(String type,int page,String pageSize,String timestamp,String infoCode,String tag,String infoUserId) {
        RequestInfoList requestInfoList=new RequestInfoList(type,page,pageSize,timestamp,infoCode,tag);
        requestInfoList.setInfoCode(infoCode);
        requestInfoList.setInfoUserId(infoUserId);
        addDisposable(apiServer.getInfoDetailList(requestInfoList),
                new BaseObserver<ResultInfoList>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultInfoList> headInfoBaseModel) {
                        // A null model is ignored, so in that case neither the success callback
                        // nor the fail callback fires.
                        if (baseView != null && headInfoBaseModel != null) {
                            baseView.getMoreStreamDetailSuccess(headInfoBaseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                            // The paging error path mirrors the first load: showError, then the
                            // paging-specific fail callback.
                            baseView.getMoreStreamDetailFail();
                        }
                    }
                });

    }
    //编写评论(新闻收起部分评论)
    public void sendUserComment(String content,String infoCode,String pId,String userId){
        RequestUserComment requestUserComment=new RequestUserComment(content,infoCode,pId,userId,"");

        // The server reply body is never read; success only tells the view which kind of comment
        // went through.
        addDisposable(apiServer.sendUserComment(requestUserComment),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel headInfoBaseModel) {
                        if (baseView != null) {
                            // The mode comes from the captured infoCode. For example, an empty
                            // infoCode gives sendCommentSuccess(1) and "A12" gives
                            // sendCommentSuccess(2). A comment without an info code is reported as
                            // 1, and one tied to an info item is reported as 2.
                            if(infoCode.isEmpty()){
                                baseView.sendCommentSuccess(1);
                            }else{
                                baseView.sendCommentSuccess(2);
                            }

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
    //用户点赞(对信息进行喜欢、取消喜欢)
    public void userThumbUp(String userId,String infoId,int type,int position){
        // ParamsThumbUp is passed to the API as an object, unlike sendUserCollect, which
        // serialises the same type itself.
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(userId,infoId,type);
        addDisposable(apiServer.userThumbUp(paramsThumbUp),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if(baseView!=null){
                            // position and type are the caller's own values returned unchanged, so
                            // the view decides which row to toggle and in which direction.
                            baseView.thumbUpSuccess(position,type);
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

    //对评论进行点赞
    public void userThumbUpComment(String userId,String infoId,int type,String infoCommentId,int position){
        // The constructor takes infoCommentId before infoId, which differs from this method's
        // parameter order, so keep the positions straight when editing.
        RequestUserThumbComment requestUserThumbComment = new RequestUserThumbComment(userId,infoCommentId,infoId,type);
        addDisposable(apiServer.userFindThumbUpComment(requestUserThumbComment),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if(baseView!=null){
                            // The arguments are in the order type, position, the reverse of
                            // thumbUpSuccess and userCollectionSuccess.
                            baseView.thumbUpCommentSuccess(type,position);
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
    //用户对其他人 取消关注 关注
    public void sendUserFollow(String userId,String followedUserId,String type,int position){
        // The fourth field is always "1" for follow requests sent from this screen.
        ParamsAttention paramsAttention = new ParamsAttention(userId,followedUserId,type,"1");
        addDisposable(apiServer.sendUserFollow(paramsAttention),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if(baseView!=null){
                            // followedUserId is passed back along with position and type, so the
                            // view knows which user's follow state changed.
                            baseView.userFollowSuccess(position,type,followedUserId);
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


    public void sendUserCollect(String userId,String infoId,int type,int position){
        // Collecting reuses ParamsThumbUp but, unlike userThumbUp, converts it to a JSON string
        // with Gson and posts it as a raw body.
        ParamsThumbUp paramsCollection = new ParamsThumbUp(userId,infoId,type);
        String json01 = new Gson().toJson(paramsCollection);
        // FormBody.create resolves to the inherited static RequestBody.create, so the body is the
        // JSON string with a JSON media type, not form-encoded data.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json01);
        addDisposable(apiServer.sendUserCollect(body),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if(baseView!=null){
                            baseView.userCollectionSuccess(position,type);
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

    public void getShareInfo(String title,String content,String adType,String articleId,String thumbImgUrl, String imgUrl, String pageUrl, String summary, String type, String userId) {
        // title and content are not part of the request. Only the other eight arguments go into
        // ParamsInfoShare.
        ParamsInfoShare paramsCollection = new ParamsInfoShare(adType,articleId,thumbImgUrl,imgUrl,pageUrl,summary,type,userId);
        String json01 = new Gson().toJson(paramsCollection);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json01);
        addDisposable(apiServer.getShareInfo(body),
                new BaseObserver<ResultShare>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultShare> headInfoBaseModel) {
                        if(baseView!=null){
                            // The server's ResultShare is paired with the caller's own title and
                            // content, which are captured by the anonymous observer.
                            baseView.getShareSuccess(headInfoBaseModel,title,content);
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
