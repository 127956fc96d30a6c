/*
 * Request parameters for a film's videos, pairing a video type with a movie code.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsFilmVideo extends ParamsJsonBaseBean {


    private String videoType;
    private String movieCode;

    /**
     * Video type comes before movie code; both are strings, so reversing them compiles without
     * warning.
     */
    public ParamsFilmVideo(String videoType, String movieCode) {
        this.videoType = videoType;
        this.movieCode = movieCode;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }
}
