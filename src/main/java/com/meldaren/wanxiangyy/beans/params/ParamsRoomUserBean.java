/*
 * Wraps a single room id String. Nothing checks it, so a null or empty id is stored and returned
 * unchanged.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 放映厅人数参数。
 */
public class ParamsRoomUserBean extends ParamsJsonBaseBean {
    private String roomId;

    public ParamsRoomUserBean(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
