/*
 * Callback contract for the report screen: one callback delivers the wrapped list of report
 * reasons, another signals that a report was sent, and neither has a failure callback.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultReportReason;

public interface ReportActivityView extends BaseView {


    void sendUserReportSuccess();

    void getReportReasonListSuccess(BaseModel<ResultReportReason> body);
}
