/*
 * Holds the four text fields of a user card: userId, userLogo, nickName and introduction. With
 * only the implicit no-argument constructor, each field is null until assigned. The fields are
 * public, so direct access and the getters and setters are two ways to reach the same value.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a user card.
 */
public class OtherUserAttachmentBean {
    public String userId;
    public String userLogo;
    public String nickName;
    public String introduction;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
