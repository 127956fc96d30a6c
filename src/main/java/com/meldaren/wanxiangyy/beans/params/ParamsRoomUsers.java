/*
 * Pairs a room id with a user id, both Strings set once in the constructor. The setters let a
 * caller reuse one instance for another room or user.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 放映厅用户列表参数。
 */
public class ParamsRoomUsers extends ParamsJsonBaseBean {
    private String roomId;
    private String userId;

    public ParamsRoomUsers(String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
