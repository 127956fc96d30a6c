package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a room rename message: who renamed it and the new name.
 */
public class ResetNameAttachmentBean {
    public String userName;
    public String roomName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
