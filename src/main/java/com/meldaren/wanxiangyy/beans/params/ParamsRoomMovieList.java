/*
 * Carries a room id and a user id as Strings. The constructor takes them in that order, so a
 * swapped call still compiles but sends each value in the other field.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 放映厅影片列表参数。
 */
public class ParamsRoomMovieList extends ParamsJsonBaseBean {
    private String roomId;
    private String uid;

    public ParamsRoomMovieList(String roomId, String uid) {
        this.roomId = roomId;
        this.uid = uid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
