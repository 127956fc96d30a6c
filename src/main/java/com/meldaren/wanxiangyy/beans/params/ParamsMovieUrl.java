/*
 * Pairs a roomId with a movieCode for the play-address request inside a screening room. Both are
 * Strings fixed at construction and replaceable through setters.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 放映厅影片播放地址参数。
 */
public class ParamsMovieUrl extends ParamsJsonBaseBean {
    private String roomId;
    private String movieCode;

    public ParamsMovieUrl(String roomId, String movieCode) {
        this.roomId = roomId;
        this.movieCode = movieCode;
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
}
