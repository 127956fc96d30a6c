/*
 * Carries a WeChat authorisation outcome as a success flag plus a code string. Its sole
 * constructor requires both values, and the setters can change either later.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * 微信授权登录结果：whether the WeChat authorisation succeeded and the auth code it returned.
 */
public class WechatCodeLogin {
    private boolean loginSuccess;
    /**
     * Holds any string the caller passes, including null; nothing here checks it against
     * loginSuccess.
     */
    private String code;

    public WechatCodeLogin(boolean loginSuccess, String code) {
        this.loginSuccess = loginSuccess;
        this.code = code;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
