/*
 * Holds timestamp, mobile, page, limit and ti for the nearby-people request. All five go into the
 * constructor in that order and are kept as Strings.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 附近的人参数。
 */
public class ParamsNearbyUser extends ParamsJsonBaseBean {
    /**
     * timestamp is text supplied by the caller. The bean does not read the clock, so an earlier
     * value stays until setTimestamp replaces it.
     */
    private String timestamp;
    private String mobile;
    private String page;
    /**
     * page and limit choose the result slice, such as "1" and "20", and neither is checked for
     * being numeric or positive.
     */
    private String limit;
    private String ti;

    public ParamsNearbyUser(String timestamp, String mobile, String page, String limit, String ti) {
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.page = page;
        this.limit = limit;
        this.ti = ti;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getTi() {
        return ti;
    }

    public void setTi(String ti) {
        this.ti = ti;
    }
}
