/*
 * Carries a user id, a target user id, an action type and a source type, all Strings fixed by the
 * constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 关注用户参数。
 */
public class ParamsUgcAttention extends ParamsJsonBaseBean {
    private String userId;
    private String targetUserId;
    /**
     * actionType and sourceType are free text here, and any allowed values are decided outside
     * this class.
     */
    private String actionType;
    private String sourceType;

    /**
     * userId comes before targetUserId. Reversing them compiles, since both are Strings, but puts
     * each user in the other role.
     */
    public ParamsUgcAttention(String userId, String targetUserId, String actionType, String sourceType) {
        this.userId = userId;
        this.targetUserId = targetUserId;
        this.actionType = actionType;
        this.sourceType = sourceType;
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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
