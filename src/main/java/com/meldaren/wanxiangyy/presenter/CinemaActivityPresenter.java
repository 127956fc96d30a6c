/*
 * Serves the cinema screen, passing each result to a CinemaActivityView. It loads cinema details,
 * comment lists, share data and movie listings, and it posts comments, thumbs-up actions and
 * clock-ins. Most methods follow one path: build a params bean, serialize it with Gson, wrap the
 * JSON in a UTF-8 JSON RequestBody, call apiServer, and hand the call with an anonymous
 * BaseObserver to the inherited addDisposable. userThumbUpComment instead passes its bean to
 * apiServer as an object. No state is held here, so values the view needs back, such as a list
 * position or share text, travel in parameters captured by the observer.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCatMovie;
import com.meldaren.wanxiangyy.beans.params.ParamsCinemaClock;
import com.meldaren.wanxiangyy.beans.params.ParamsCinemaDetail;
import com.meldaren.wanxiangyy.beans.params.ParamsCinemaReleaseComment;
import com.meldaren.wanxiangyy.beans.params.ParamsGetCinemaCommentList;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaClock;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.nearby.bean.RequestThumbUpBean;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;
import com.meldaren.wanxiangyy.views.CinemaActivityView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CinemaActivityPresenter extends BasePresenter<CinemaActivityView> {

    public CinemaActivityPresenter(CinemaActivityView baseView) {
        super(baseView);
    }

    public void getCinemaDetail(String cinemaId,String lngZ,String latZ,String userId){
        ParamsCinemaDetail params=new ParamsCinemaDetail(cinemaId,lngZ,latZ,userId);
        // A default Gson omits null fields, so a null that the params bean stores is left out of
        // the JSON rather than sent as null.
        String data=new Gson().toJson(params);
        RequestBody body= FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.getCinemaDetail(body), new BaseObserver<ResultCinemaDetail>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaDetail> model) {
                if (baseView!=null){
                    baseView.getCinemaDetailSuccess(model);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    // Failure reaches the view with no message here, unlike the comment-list
                    // methods, which also call showError.
                    baseView.getCinemaDetailFail();
                }
            }
        });
    }

    public void releaseComment(String cinemaId,String maCate,String userId,String commentAvg,
                               String sound,String service,String facility,String content,
                               String needPrice,String depositMode,String cinemaAddr,String telPhone,
                               String themeIds){
        // The thirteen arguments go positionally into ParamsCinemaReleaseComment in the order of
        // this method's parameters. Their order at the call site must match that order.
        ParamsCinemaReleaseComment params=new ParamsCinemaReleaseComment(cinemaId,maCate,userId,commentAvg,sound,service,facility,
                content,needPrice,depositMode,cinemaAddr,telPhone,themeIds);
        String data=new Gson().toJson(params);
        RequestBody body= FormBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // A raw BaseObserver is used because the reply's payload is not read; success alone
        // triggers releaseCommentSuccess.
        addDisposable(apiServer.releaseComment(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (baseView!=null){
                    baseView.releaseCommentSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * This method and getMoreCommentListByDetail send identical requests to the same endpoint, and
     * neither takes a page argument. Only the view callbacks differ, so the view can treat the
     * result as a first load or as a further load.
     */
    public void getCommentListByDetail(String maId,String commentType,String userId){
        ParamsGetCinemaCommentList params=new ParamsGetCinemaCommentList(maId,commentType,userId);
        String data=new Gson().toJson(params);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.getCommentListByDetail(body), new BaseObserver<ResultCinemaListBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaListBean> model) {
                if (baseView!=null){
                    baseView.getCinemaCommentListSuccess(model);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    // The view receives the message first and then the list-specific failure
                    // callback.
                    baseView.showError(msg);
                    baseView.getCinemaCommentListFail();
                }
            }
        });
    }

    /**
     * The request is the same as in getCommentListByDetail; only the "More" success and fail
     * callbacks differ.
     */
    public void getMoreCommentListByDetail(String maId,String commentType,String userId){
        ParamsGetCinemaCommentList params=new ParamsGetCinemaCommentList(maId,commentType,userId);
        String data=new Gson().toJson(params);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.getCommentListByDetail(body), new BaseObserver<ResultCinemaListBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaListBean> model) {
                if (baseView!=null){
                    baseView.getMoreCinemaCommentListSuccess(model);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                    baseView.getMoreCinemaCommentListFail();
                }
            }
        });
    }

    /**
     * actionType and position are final so the anonymous observer can capture them. On success
     * they are echoed back without reading the response. For example, actionType 1 at position 3
     * leads to userThumbUpCommentSuccess(1, 3).
     */
    public void userThumbUpComment(String maId, String verCode, String commentId, final int actionType, final int position){
        final RequestThumbUpBean requestThumbUpBean=new RequestThumbUpBean(maId,verCode,commentId,actionType);
        // The bean is passed to apiServer as an object rather than as a prebuilt JSON body, so its
        // encoding is left to apiServer.
        addDisposable(apiServer.userThumbUpComment(requestThumbUpBean), new BaseObserver<ResultCinemaListBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaListBean> model) {
                if (baseView!=null){
                    baseView.userThumbUpCommentSuccess(actionType,position);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * shareTitle and shareInfo are not put into ParamsInfoShare, so they never reach the server.
     * They are only handed back to getShareSuccess together with the server's share data.
     */
    public void getShareInfo(String shareTitle,String shareInfo,String userId,String shareType,String maID,String compID,
                             String courseTimeID,String courseId,String activityType,String isPush){
        final ParamsInfoShare params=new ParamsInfoShare(userId,shareType,maID,compID,courseTimeID,courseId,activityType,isPush);
        String data=new Gson().toJson(params);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.getShareInfo(body), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> model) {
                if (baseView!=null){
                    baseView.getShareSuccess(model,shareTitle,shareInfo);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getCatMovieShow(String maId,String verCode){
        ParamsCatMovie params=new ParamsCatMovie(maId,verCode);
        String data=new Gson().toJson(params);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        // The payload type is a List, so the model carries a list of ResultCatMovie entries rather
        // than a single object.
        addDisposable(apiServer.getCatMovieShow(body), new BaseObserver<List<ResultCatMovie>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultCatMovie>> model) {
                if (baseView!=null){
                    baseView.getCatMovieShowSuccess(model);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    public void sendCinemaClock(String maId,String verCode,String cinemaId,String isPrivate){
        ParamsCinemaClock params=new ParamsCinemaClock(maId,verCode,cinemaId,isPrivate);
        String data=new Gson().toJson(params);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        addDisposable(apiServer.sendCinemaClock(body), new BaseObserver<ResultCinemaClock>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaClock> model) {
                if (baseView!=null){
                    baseView.sendCinemaClockSuccess(model);
                }
            }

            // Only this observer overrides extError. It receives the whole BaseModel, so the view
            // can read the server's reply whenever BaseObserver routes a response here instead of
            // to onSuccess.
            @Override
            public void extError(BaseModel<ResultCinemaClock> model) {
                if (baseView!=null){
                    baseView.sendCinemaClockError(model);
                }
            }

            // This onError is empty, so for this request only onSuccess and extError reach the
            // view.
            @Override
            public void onError(String msg) {

            }
        });
    }
}
