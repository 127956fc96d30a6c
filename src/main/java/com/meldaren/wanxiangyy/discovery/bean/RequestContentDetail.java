/*
 * Keeps a userId and infoCode pair, set by the constructor and exposed through accessors. Unlike
 * its neighbours in this package it does not extend ParamsJsonBaseBean, so it inherits nothing
 * from that class.
 */
package com.meldaren.wanxiangyy.discovery.bean;

public class RequestContentDetail {
    private String userId;
    private String infoCode;

    public RequestContentDetail(String userId, String infoCode) {
        this.userId = userId;
        this.infoCode = infoCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }
}
