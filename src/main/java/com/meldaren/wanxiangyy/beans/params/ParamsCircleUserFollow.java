/*
 * Holds userId, estUserId and actionType, all strings that the constructor sets in that order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 圈子内关注用户参数。
 */
public class ParamsCircleUserFollow extends ParamsJsonBaseBean {
    private String userId;
    /**
     * estUserId sits beside userId. Both are String, so passing them in reverse compiles and
     * stores each under the other's field.
     */
    private String estUserId;
    private String actionType;

    public ParamsCircleUserFollow(String userId, String estUserId, String actionType) {
        this.userId = userId;
        this.estUserId = estUserId;
        this.actionType = actionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEstUserId() {
        return estUserId;
    }

    public void setEstUserId(String estUserId) {
        this.estUserId = estUserId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
