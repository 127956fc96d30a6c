/*
 * Carries a user id, a target user id, an action type and an extra value, all as Strings.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 搜索结果中关注用户参数。
 */
public class ParamsUserAttention extends ParamsJsonBaseBean {
    private String userId;
    private String targetUserId;
    private String actionType;
    /**
     * extra has no fixed format here, so whatever String the caller passes, including null, is
     * stored and returned unchanged.
     */
    private String extra;

    /**
     * userId comes before targetUserId, and since both are Strings a reversed call still compiles.
     */
    public ParamsUserAttention(String userId, String targetUserId, String actionType, String extra) {
        this.userId = userId;
        this.targetUserId = targetUserId;
        this.actionType = actionType;
        this.extra = extra;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
