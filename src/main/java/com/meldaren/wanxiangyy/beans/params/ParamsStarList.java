/*
 * Carries four Strings, userId, cinemaId, moviceId and actorName, set in that order by the
 * constructor and changeable through setters.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 明星圈列表参数。
 */
public class ParamsStarList extends ParamsJsonBaseBean {
    private String userId;
    private String cinemaId;
    /**
     * The field and its accessors are spelled moviceId, getMoviceId and setMoviceId, so any code
     * that matches on the name must use that exact spelling.
     */
    private String moviceId;
    private String actorName;

    public ParamsStarList(String userId, String cinemaId, String moviceId, String actorName) {
        this.userId = userId;
        this.cinemaId = cinemaId;
        this.moviceId = moviceId;
        this.actorName = actorName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getMoviceId() {
        return moviceId;
    }

    public void setMoviceId(String moviceId) {
        this.moviceId = moviceId;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }
}
