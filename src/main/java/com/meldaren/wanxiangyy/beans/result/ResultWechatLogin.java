/*
 * Holds eight string fields of a login response, each with a plain getter and setter and no other
 * logic. It implements Serializable and every field is a String, so a whole instance can be
 * serialized, for example into an Intent or Bundle extra.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;

/**
 * 微信登录结果；isBindPhone 为 "1" 时已绑定手机
 */
public class ResultWechatLogin implements Serializable {
    private String userId;
    private String token;
    private String phone;
    private String userLogo;
    private String userName;
    private String nickName;
    /**
     * isAppMember and isBindPhone are strings, not booleans, so compare them with equals rather
     * than ==; any field never set stays null.
     */
    private String isAppMember;
    private String isBindPhone;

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

    public String getIsAppMember() {
        return isAppMember;
    }

    public void setIsAppMember(String isAppMember) {
        this.isAppMember = isAppMember;
    }

    public String getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(String isBindPhone) {
        this.isBindPhone = isBindPhone;
    }
}
