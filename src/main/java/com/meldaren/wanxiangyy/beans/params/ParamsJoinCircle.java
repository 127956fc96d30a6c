/*
 * Carries userId, actorId and type for a circle join or leave request. All three are Strings set
 * together by the constructor and replaceable one at a time through setters.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 加入或退出圈子参数。
 */
public class ParamsJoinCircle extends ParamsJsonBaseBean {
    private String userId;
    private String actorId;
    /**
     * type is free text, and the bean accepts any string without checking it against a set of
     * allowed values.
     */
    private String type;

    public ParamsJoinCircle(String userId, String actorId, String type) {
        this.userId = userId;
        this.actorId = actorId;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
