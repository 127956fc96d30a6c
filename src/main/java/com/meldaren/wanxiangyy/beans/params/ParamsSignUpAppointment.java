/*
 * Carries four Strings for one request: a user id, a system code, a pub type and a token.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 约影报名参数。
 */
public class ParamsSignUpAppointment extends ParamsJsonBaseBean {
    private String userId;
    private String systemCode;
    private String pubType;
    private String token;

    /**
     * The constructor stores each value as given, in the order userId, systemCode, pubType, token.
     * Because all four are Strings, swapping systemCode and pubType would compile, so call sites
     * must keep this order.
     */
    public ParamsSignUpAppointment(String userId, String systemCode, String pubType, String token) {
        this.userId = userId;
        this.systemCode = systemCode;
        this.pubType = pubType;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getPubType() {
        return pubType;
    }

    public void setPubType(String pubType) {
        this.pubType = pubType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
