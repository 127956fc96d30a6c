/*
 * Request parameters for creating a movie room: the creating user's id, the movie code, the room
 * name and a roomPub value.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsCreateMovieRoom extends ParamsJsonBaseBean {
    private String userId;
    private String movieCode;
    private String roomName;
    /**
     * Stored as a string, not a boolean, and this class accepts any text.
     */
    private String roomPub;

    /**
     * Arguments run userId, movieCode, roomName, roomPub; all are strings, so passing the name and
     * the code in swapped order still compiles.
     */
    public ParamsCreateMovieRoom(String userId, String movieCode, String roomName, String roomPub) {
        this.userId = userId;
        this.movieCode = movieCode;
        this.roomName = roomName;
        this.roomPub = roomPub;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPub() {
        return roomPub;
    }

    public void setRoomPub(String roomPub) {
        this.roomPub = roomPub;
    }
}
