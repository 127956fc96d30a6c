/*
 * Pairs a user id with an info code as the String parameters for a star dynamic detail request;
 * the constructor sets both, user first, and the accessors read or replace them.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsStarDynamicDetail extends ParamsJsonBaseBean {
    private String userId;
    private String infoCode;

    public ParamsStarDynamicDetail(String userId, String infoCode) {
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
