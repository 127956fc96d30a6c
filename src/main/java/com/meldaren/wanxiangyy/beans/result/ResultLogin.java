/*
 * Holds the fields returned after sign-in, all as text with plain getters and setters and no
 * derived values.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 登录结果（验证码登录、密码登录）
 */
public class ResultLogin {
    private String userId;
    /**
     * This class does not persist the token; storing it is left to whoever receives the object.
     */
    private String token;
    private String phone;
    private String userLogo;
    private String userName;
    private String nickName;
    /**
     * isAppMember is text, so a membership check compares strings instead of testing a boolean.
     */
    private String isAppMember;
    /**
     * Parse before use, for example "3" becomes 3; null or non-numeric text makes Integer.parseInt
     * throw NumberFormatException.
     */
    private String sendNum; // 赠送次数，数字文本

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

    public String getSendNum() {
        return sendNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }
}
