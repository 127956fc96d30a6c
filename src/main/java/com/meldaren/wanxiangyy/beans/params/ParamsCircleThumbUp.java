/*
 * Holds userId, objCode, actionType and objType as strings, which the constructor assigns in that
 * order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 圈子评论点赞参数。
 */
public class ParamsCircleThumbUp extends ParamsJsonBaseBean {
    private String userId;
    private String objCode;
    private String actionType;
    /**
     * objType is kept as passed, with no default when it is null.
     */
    private String objType;

    /**
     * actionType is the third argument and objType the fourth. Since all four arguments are
     * String, mixing up actionType and objType compiles.
     */
    public ParamsCircleThumbUp(String userId, String objCode, String actionType, String objType) {
        this.userId = userId;
        this.objCode = objCode;
        this.actionType = actionType;
        this.objType = objType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getObjCode() {
        return objCode;
    }

    public void setObjCode(String objCode) {
        this.objCode = objCode;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }
}
