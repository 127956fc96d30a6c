/*
 * Request parameters for updating a user's profile: user id, nick name, sex, logo, birthday and
 * introduction, each stored as a string.
 */
package com.meldaren.wanxiangyy.mine.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 更新用户信息参数，由 setter 填写。
 */
public class RequestUpdateInfo extends ParamsJsonBaseBean {
    private String userId;
    private String nickName;
    /**
     * sex and birthday are plain strings; this class checks neither their values nor their format.
     */
    private String sex;
    private String userLogo;
    private String birthday;
    private String introduction;

    /**
     * Leaves every field null; a caller sets only the fields it wants to send, and any field not
     * set stays null in the request object.
     */
    public RequestUpdateInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
