/*
 * Holds one String request value that the constructor sets and the setter can replace, on top of
 * ParamsJsonBaseBean.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 举报原因列表参数。
 */
public class ParamsReportReason extends ParamsJsonBaseBean {
    private String reportClass;

    public ParamsReportReason(String reportClass) {
        this.reportClass = reportClass;
    }

    public String getReportClass() {
        return reportClass;
    }

    public void setReportClass(String reportClass) {
        this.reportClass = reportClass;
    }
}
