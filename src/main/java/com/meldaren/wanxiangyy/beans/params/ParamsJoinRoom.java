/*
 * Gathers roomId, userId and accid for entering a screening room, and leaves room for an extra
 * joinType value.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 加入放映厅参数。joinType 不在构造方法里，需要时用 setter 填写。
 */
public class ParamsJoinRoom extends ParamsJsonBaseBean {
    private String roomId;
    private String userId;
    private String accid;
    /**
     * Null after construction. A caller that never calls setJoinType hands on the bean with this
     * value unset.
     */
    private String joinType;

    public ParamsJoinRoom(String roomId, String userId, String accid) {
        this.roomId = roomId;
        this.userId = userId;
        this.accid = accid;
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

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }
}
