/*
 * Holds the four text fields of a screening-room card: roomId, title, roomName and cover. Fields
 * start null under the implicit no-argument constructor. They are public, so direct access and the
 * accessors see the same value.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a screening-room card.
 */
public class ProjectionAttachmentBean {
    public String roomId;
    public String title;
    public String roomName;
    public String cover;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
