/*
 * Carries the play state to synchronize for a room: user, room, movie, play duration and play
 * status, each a String set by the constructor and reachable through one getter and setter.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsSynPlayRoom extends ParamsJsonBaseBean {
    private String userId;
    private String roomId;
    private String movieCode;
    /**
     * Kept as text with no unit or format fixed in this class, and not parsed or checked.
     */
    private String playDuration;
    /**
     * A free String; the shown code defines no allowed values for it.
     */
    private String playStatus;

    public ParamsSynPlayRoom(String userId, String roomId, String movieCode, String playDuration, String playStatus) {
        this.userId = userId;
        this.roomId = roomId;
        this.movieCode = movieCode;
        this.playDuration = playDuration;
        this.playStatus = playStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(String playDuration) {
        this.playDuration = playDuration;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }
}
