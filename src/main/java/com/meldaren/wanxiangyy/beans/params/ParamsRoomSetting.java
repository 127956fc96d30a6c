/*
 * Bundles five String values for one room request. All five are set at construction, and each can
 * be replaced later through its setter.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 放映厅设置参数。
 */
public class ParamsRoomSetting extends ParamsJsonBaseBean {
    private String roomId;
    private String tvUid;
    /**
     * roomPub is text like the rest, and the class does not check or convert its value.
     */
    private String roomPub;
    private String roomName;
    private String roomCover;

    /**
     * The arguments are positional and all are Strings, so the compiler cannot catch a call in the
     * wrong order. Keep the order roomId, tvUid, roomPub, roomName, roomCover.
     */
    public ParamsRoomSetting(String roomId, String tvUid, String roomPub, String roomName, String roomCover) {
        this.roomId = roomId;
        this.tvUid = tvUid;
        this.roomPub = roomPub;
        this.roomName = roomName;
        this.roomCover = roomCover;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTvUid() {
        return tvUid;
    }

    public void setTvUid(String tvUid) {
        this.tvUid = tvUid;
    }

    public String getRoomPub() {
        return roomPub;
    }

    public void setRoomPub(String roomPub) {
        this.roomPub = roomPub;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }
}
