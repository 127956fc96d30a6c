/*
 * Carries the values of a share request as nine String fields with plain getters and setters. The
 * constructor fills eight of them in the order user, type, cinema, sharing user, movie, info,
 * circle and actor, and no method reads one field to compute another.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsInfoShare extends ParamsJsonBaseBean {
    /**
     * Not among the constructor arguments, so it stays null unless setRoomId is called.
     */
    private String roomId;
    private String userId;
    private String type;
    private String cinemaCode;
    private String shareUserId;
    private String movieCode;
    private String infoCode;
    private String circleCode;
    private String actorCode;

    /**
     * All eight parameters are Strings, so swapping two arguments still compiles and silently
     * stores each value in the other's field; keep to this parameter order when calling.
     */
    public ParamsInfoShare(String userId, String type, String cinemaCode, String shareUserId, String movieCode, String infoCode, String circleCode, String actorCode) {
        this.userId = userId;
        this.type = type;
        this.cinemaCode = cinemaCode;
        this.shareUserId = shareUserId;
        this.movieCode = movieCode;
        this.infoCode = infoCode;
        this.circleCode = circleCode;
        this.actorCode = actorCode;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCinemaCode() {
        return cinemaCode;
    }

    public void setCinemaCode(String cinemaCode) {
        this.cinemaCode = cinemaCode;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public String getActorCode() {
        return actorCode;
    }

    public void setActorCode(String actorCode) {
        this.actorCode = actorCode;
    }
}
