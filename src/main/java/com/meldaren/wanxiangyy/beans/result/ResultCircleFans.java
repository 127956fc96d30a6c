/*
 * Holds one page of circle members, split into three CircleFans lists for leaders, admins and
 * ordinary fans, plus paging totals as strings. The lists are independent, so a reader who wants
 * every member must concatenate all three, and any of them may be null if never set. CircleFans is
 * a non-static inner class, so constructing it requires an enclosing ResultCircleFans instance.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * description：我的朋友圈-有基友 字段
 */

public class ResultCircleFans {

    /**
     * pageCount : string
     * totalNum : string
     */

    private String pageCount;
    /**
     * pageCount and totalNum are strings and must be parsed before any paging arithmetic. Nothing
     * here checks that totalNum matches the combined size of the three lists.
     */
    private String totalNum;
    private List<CircleFans> fansLeaderList;
    private List<CircleFans> fansAdminList;
    private List<CircleFans> fansList;

    public List<CircleFans> getFansLeaderList() {
        return fansLeaderList;
    }

    public void setFansLeaderList(List<CircleFans> fansLeaderList) {
        this.fansLeaderList = fansLeaderList;
    }

    public List<CircleFans> getFansAdminList() {
        return fansAdminList;
    }

    public void setFansAdminList(List<CircleFans> fansAdminList) {
        this.fansAdminList = fansAdminList;
    }

    public List<CircleFans> getFansList() {
        return fansList;
    }

    public void setFansList(List<CircleFans> fansList) {
        this.fansList = fansList;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public class CircleFans {
        /**
         * This explicit constructor adds nothing beyond the implicit binding to the outer
         * instance, so all four fields start null.
         */
        public CircleFans() {
        }

        /**
         * fansId : string
         * fansJob : string
         * fansLogo : string
         * fansName : string
         */

        private String fansId;
        private String fansJob;
        private String fansLogo;
        private String fansName;



        public String getFansId() {
            return fansId;
        }

        public void setFansId(String fansId) {
            this.fansId = fansId;
        }

        public String getFansJob() {
            return fansJob;
        }

        public void setFansJob(String fansJob) {
            this.fansJob = fansJob;
        }

        public String getFansLogo() {
            return fansLogo;
        }

        public void setFansLogo(String fansLogo) {
            this.fansLogo = fansLogo;
        }

        public String getFansName() {
            return fansName;
        }

        public void setFansName(String fansName) {
            this.fansName = fansName;
        }


    }
}
