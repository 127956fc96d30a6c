/*
 * Request parameters for checking a phone verification code, holding the user id, the code and the
 * phone number.
 */
package com.meldaren.wanxiangyy.mine.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 验证手机验证码参数。
 */
public class RequestVerifyPhoneCode extends ParamsJsonBaseBean {
    private String userId;
    private String code;
    private String phoneNum;

    /**
     * Order is userId, code, phoneNum, the reverse of RequestBindPhone for the last two; swapped
     * strings still compile.
     */
    public RequestVerifyPhoneCode(String userId, String code, String phoneNum) {
        this.userId = userId;
        this.code = code;
        this.phoneNum = phoneNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
