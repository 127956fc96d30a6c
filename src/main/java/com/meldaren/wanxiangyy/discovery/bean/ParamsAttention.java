/*
 * Carries four strings, a user id, a followed id, a type and a source type, all set in the
 * constructor and changeable through setters; it extends ParamsJsonBaseBean without overriding
 * anything.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 关注用户、圈子或话题的参数。
 */
public class ParamsAttention extends ParamsJsonBaseBean {
    private String userId;
    private String followedUserId;
    private String type;
    /**
     * Nothing is checked on construction, so null or empty strings are stored as given, and type
     * and sourceType are free strings.
     */
    private String sourceType;

    public ParamsAttention(String userId, String followedUserId, String type, String sourceType) {
        this.userId = userId;
        this.followedUserId = followedUserId;
        this.type = type;
        this.sourceType = sourceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFollowedUserId() {
        return followedUserId;
    }

    public void setFollowedUserId(String followedUserId) {
        this.followedUserId = followedUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
