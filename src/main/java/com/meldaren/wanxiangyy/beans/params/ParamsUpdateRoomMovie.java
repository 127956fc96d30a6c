/*
 * Carries a room id plus a movie code and a movie name, as three Strings set by the constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 更换放映厅影片参数。
 */
public class ParamsUpdateRoomMovie extends ParamsJsonBaseBean {
    private String roomId;
    /**
     * The code and the name are stored separately, and nothing here checks that they refer to the
     * same movie, so the caller must keep them in step.
     */
    private String movieCode;
    private String movieName;

    public ParamsUpdateRoomMovie(String roomId, String movieCode, String movieName) {
        this.roomId = roomId;
        this.movieCode = movieCode;
        this.movieName = movieName;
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

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }
}
