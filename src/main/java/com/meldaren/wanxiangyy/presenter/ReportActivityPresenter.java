/*
 * Sends the report screen's two requests: one loads the reasons for a report class, and the other
 * submits a report. Both serialize a params object with Gson into an application/json body and
 * pass the API call with a BaseObserver to addDisposable. Callbacks check baseView for null, and
 * either failure shows the message through showError.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsReport;
import com.meldaren.wanxiangyy.beans.params.ParamsReportReason;
import com.meldaren.wanxiangyy.beans.result.ResultReportReason;
import com.meldaren.wanxiangyy.views.ReportActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportActivityPresenter extends BasePresenter<ReportActivityView> {

    public ReportActivityPresenter(ReportActivityView baseView) {
        super(baseView);
    }

    /**
     * reportClass is the only request field. The view gets the whole BaseModel, not just its
     * payload.
     */
    public void getReportReasonList(String reportClass) {
        ParamsReportReason paramsReportReason = new ParamsReportReason(reportClass);
        String json = new Gson().toJson(paramsReportReason);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getReportReasonList(body), new BaseObserver<ResultReportReason>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultReportReason> baseModel) {
                if (baseView != null) {
                    baseView.getReportReasonListSuccess(baseModel);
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

    /**
     * All ten strings go into ParamsReport in the order received, so callers must keep that order.
     * Nothing is validated or defaulted here, and Gson by default leaves null fields out of the
     * JSON.
     */
    public void sendUserReport(String reportUserId, String beReportedUserId, String reportClass, String selectReason, String describeText, String imageUrl,String information,String roomId,String messageText,String sendTime) {
        ParamsReport paramsReport = new ParamsReport(reportUserId, beReportedUserId, reportClass, selectReason, describeText, imageUrl,information,roomId,messageText,sendTime);
        String json = new Gson().toJson(paramsReport);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUserReport(body), new BaseObserver<ResultReportReason>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultReportReason> baseModel) {
                if (baseView != null) {
                    // The response is typed as ResultReportReason, but its content is not read;
                    // success only notifies the view.
                    baseView.sendUserReportSuccess();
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
