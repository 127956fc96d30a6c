/*
 * Loads one cinema comment in detail and sends thumbs-up actions on it, reporting both to a
 * CinemaCommentDetailActivityView. getCinemaCommentDetail serializes maId and eventId with Gson
 * into a UTF-8 JSON body. userThumbUpComment passes a RequestThumbUpBean to apiServer as an
 * object. Both hand their call and an anonymous BaseObserver to the inherited addDisposable, and
 * both call the view only when baseView is non-null.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCinameCommentDetail;
import com.meldaren.wanxiangyy.nearby.bean.RequestThumbUpBean;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;
import com.meldaren.wanxiangyy.views.CinemaCommentDetailActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CinemaCommentDetailActivityPresenter extends BasePresenter<CinemaCommentDetailActivityView> {

    public CinemaCommentDetailActivityPresenter(CinemaCommentDetailActivityView baseView) {
        super(baseView);
    }

    public void getCinemaCommentDetail(String maId,String eventId){
        ParamsCinameCommentDetail params=new ParamsCinameCommentDetail(maId,eventId);
        String data=new Gson().toJson(params);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        // The payload type is the nested ResultCinemaListBean.CinemaCommentListBean rather than
        // the outer list bean used by the list screen.
        addDisposable(apiServer.getCinemaCommentDetail(body), new BaseObserver<ResultCinemaListBean.CinemaCommentListBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaListBean.CinemaCommentListBean> model) {
                if (baseView!=null){
                    baseView.getCinemaCommentDetailSuccess(model);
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
     * Unlike the list screen's version, no position is taken or echoed. Only actionType is
     * captured and passed to userThumbUpCommentSuccess, and the response payload is not read.
     */
    public void userThumbUpComment(String maId, String verCode, String commentId, final int actionType){
        final RequestThumbUpBean requestThumbUpBean=new RequestThumbUpBean(maId,verCode,commentId,actionType);
        addDisposable(apiServer.userThumbUpComment(requestThumbUpBean), new BaseObserver<ResultCinemaListBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaListBean> model) {
                if (baseView!=null){
                    baseView.userThumbUpCommentSuccess(actionType);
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

}
