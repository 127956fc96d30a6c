/*
 * Holds roomId, tvUid, accid and changeRooUid for leaving a screening room. All four are Strings
 * supplied together to the constructor, and none has a default.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 离开放映厅参数。
 */
public class ParamsLeaveRoom extends ParamsJsonBaseBean {
    private String roomId;
    private String tvUid;
    private String accid;
    /**
     * changeRooUid is a separate value from tvUid. A caller with nothing to pass for it must still
     * supply an argument, such as null.
     */
    private String changeRooUid;

    public ParamsLeaveRoom(String roomId, String tvUid, String accid, String changeRooUid) {
        this.roomId = roomId;
        this.tvUid = tvUid;
        this.accid = accid;
        this.changeRooUid = changeRooUid;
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

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getChangeRooUid() {
        return changeRooUid;
    }

    public void setChangeRooUid(String changeRooUid) {
        this.changeRooUid = changeRooUid;
    }
}
