/*
 * Pairs a user id with an actor code as the String parameters for a star detail request; the
 * constructor sets both and the accessors read or replace them.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsStarDetail extends ParamsJsonBaseBean {
    private String userId;
    private String actorCode;

    public ParamsStarDetail(String userId, String actorCode) {
        this.userId = userId;
        this.actorCode = actorCode;
    }

    public String getActorCode() {
        return actorCode;
    }

    public void setActorCode(String actorCode) {
        this.actorCode = actorCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
