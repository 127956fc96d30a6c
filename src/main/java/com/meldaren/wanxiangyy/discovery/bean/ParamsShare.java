/*
 * Groups five string values (userId, osType, infoCode, page and shareNum) into one
 * ParamsJsonBaseBean subclass. A single constructor fills them, after which each can be read or
 * replaced through its accessors, with no checks or derived values.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class ParamsShare extends ParamsJsonBaseBean {

    private String userId;

    private String osType;

    private String infoCode;

    private String page;

    /**
     * shareNum is a String, not a number, so any arithmetic or comparison on it needs the reader
     * to parse it first.
     */
    private String shareNum;

    public ParamsShare(String userId, String osType, String infoCode, String page, String shareNum) {
        this.userId = userId;
        this.osType = osType;
        this.infoCode = infoCode;
        this.page = page;
        this.shareNum = shareNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }
}
