/*
 * Holds a user id and phone string set by the constructor; it extends no base class and has no
 * no-argument constructor, so it can only be built with both values.
 */
package com.meldaren.wanxiangyy.mine.bean;

/**
 * 解绑微信的请求体
 */
public class ResultUnBindWx {
    private String userId;
    private String phone;

    public ResultUnBindWx(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
