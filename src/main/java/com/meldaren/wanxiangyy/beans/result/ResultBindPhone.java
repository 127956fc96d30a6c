/*
 * Holds six Strings from a phone-binding result: userId, token, phone, userLogo, userName and
 * nickName. It implements Serializable and every field is a String, so the whole object can be
 * written out and read back with no extra code.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;

/**
 * 绑定手机结果，经 Intent 以 Serializable 回传
 */
public class ResultBindPhone implements Serializable {
    private String userId;
    /**
     * The token is an ordinary field, not transient, so it travels with the object wherever the
     * object is serialized.
     */
    private String token;
    private String phone;
    private String userLogo;
    private String userName;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
