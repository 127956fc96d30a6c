/*
 * Holds the list of report reasons, each with a name and a local selection flag.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 举报原因列表
 */
public class ResultReportReason {
    private List<ReportReason> reasonList;

    public List<ReportReason> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<ReportReason> reasonList) {
        this.reasonList = reasonList;
    }

    public static class ReportReason {
        private String reasonName;
        /**
         * Each new instance starts false; nothing here limits how many reasons can be true at
         * once.
         */
        private boolean select; // 本地状态：是否选中

        public String getReasonName() {
            return reasonName;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
