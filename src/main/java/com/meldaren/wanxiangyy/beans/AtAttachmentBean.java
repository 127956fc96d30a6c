package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a room "@" welcome message: the user who entered the room.
 */
public class AtAttachmentBean {
    public String userId;
    public String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
