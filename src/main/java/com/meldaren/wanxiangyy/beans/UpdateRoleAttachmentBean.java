package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a room owner change: the new owner's id and name.
 */
public class UpdateRoleAttachmentBean {
    public String userId;
    public String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
