/*
 * Request parameters for changing the bound phone number: user id, new phone number and
 * verification code, all set together by the constructor.
 */
package com.meldaren.wanxiangyy.mine.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 更新手机号参数。
 */
public class RequestBindPhone extends ParamsJsonBaseBean {
    private String userId;
    private String phoneNum;
    private String code;

    /**
     * Takes phoneNum before code, the reverse of RequestVerifyPhoneCode's constructor; all are
     * strings, so a mixed-up call still compiles.
     */
    public RequestBindPhone(String userId, String phoneNum, String code) {
        this.userId = userId;
        this.phoneNum = phoneNum;
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
