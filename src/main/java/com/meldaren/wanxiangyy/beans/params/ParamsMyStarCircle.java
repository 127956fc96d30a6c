/*
 * Holds UA, pageNo and userId for the star-circle request. All three are Strings set by the
 * constructor in that order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 我的明星圈参数。
 */
public class ParamsMyStarCircle extends ParamsJsonBaseBean {
    private String UA;
    /**
     * pageNo is text that is neither checked nor advanced here, so the caller passes each new page
     * number itself.
     */
    private String pageNo;
    private String userId;

    public ParamsMyStarCircle(String UA, String pageNo, String userId) {
        this.UA = UA;
        this.pageNo = pageNo;
        this.userId = userId;
    }

    public String getUA() {
        return UA;
    }

    public void setUA(String UA) {
        this.UA = UA;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
