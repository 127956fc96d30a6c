/*
 * Fetches a user's record list and reports the result to a BillFragmentView. Both methods build
 * the same ParamsRecordList, serialize it to JSON with Gson and send it through
 * apiServer.queryUserRecordList. They differ only in which pair of view callbacks the observer
 * calls, so the view can tell a first load from a further page. Each call and its observer go to
 * the inherited addDisposable, and every callback checks baseView for null first.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsRecordList;
import com.meldaren.wanxiangyy.beans.result.ResultRecord;
import com.meldaren.wanxiangyy.views.BillFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BillFragmentPresenter extends BasePresenter<BillFragmentView> {

    public BillFragmentPresenter(BillFragmentView baseView) {
        super(baseView);
    }


    public void queryUserRecordList(String userId,String page,String pageSize,String recordType){
        // page and pageSize are passed on as the caller gives them. Nothing here keeps or advances
        // paging state.
        ParamsRecordList params=new ParamsRecordList(userId,page,pageSize,recordType);
        String data=new Gson().toJson(params);
        // FormBody.create is the static RequestBody.create inherited by FormBody, so the body is
        // the raw JSON string encoded as UTF-8 under a JSON media type, not a form-encoded body.
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.queryUserRecordList(body),
                new BaseObserver<ResultRecord>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultRecord> model) {
                        if (baseView!=null){
                            baseView.queryUserRecordListSuccess(model);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView!=null){
                            // The error message is dropped here; the view only learns that the
                            // load failed.
                            baseView.queryUserRecordListFail();
                        }
                    }
                }
        );
    }

    public void queryMoreUserRecordList(String userId,String page,String pageSize,String recordType){
        ParamsRecordList params=new ParamsRecordList(userId,page,pageSize,recordType);
        String data=new Gson().toJson(params);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.queryUserRecordList(body),
                new BaseObserver<ResultRecord>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ResultRecord> model) {
                        if (baseView!=null){
                            // The request is the same as in queryUserRecordList; only this success
                            // callback and the matching fail callback differ.
                            baseView.queryMoreUserRecordListSuccess(model);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView!=null){
                            baseView.queryMoreUserRecordListFail();
                        }
                    }
                }
        );
    }

}
