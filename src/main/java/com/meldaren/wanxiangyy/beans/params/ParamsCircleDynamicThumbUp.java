/*
 * Holds four strings, userId, id, action and dylanic, which the constructor assigns in that order;
 * each can be changed through its setter.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 圈子动态评论点赞参数。
 */
public class ParamsCircleDynamicThumbUp extends ParamsJsonBaseBean {
    private String userId;
    /**
     * id is a separate field from userId; since both are String, passing one in place of the other
     * compiles.
     */
    private String id;
    /**
     * action is kept as given, with no check on which values are allowed.
     */
    private String action;
    private String dylanic;

    public ParamsCircleDynamicThumbUp(String userId, String id, String action, String dylanic) {
        this.userId = userId;
        this.id = id;
        this.action = action;
        this.dylanic = dylanic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDylanic() {
        return dylanic;
    }

    public void setDylanic(String dylanic) {
        this.dylanic = dylanic;
    }
}
