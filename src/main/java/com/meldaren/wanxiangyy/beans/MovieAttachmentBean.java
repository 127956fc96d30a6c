/*
 * Holds the five text fields of a movie card: movieCode, movieTvType, movieName, movieIntroduction
 * and cover. It has only the implicit no-argument constructor, so every field starts null until
 * set. The fields are public, so they can be read or written directly as well as through the
 * accessors.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a movie card.
 */
public class MovieAttachmentBean {
    public String movieCode;
    /**
     * Kept as a plain string; this class checks none of its values.
     */
    public String movieTvType;
    public String movieName;
    public String movieIntroduction;
    public String cover;

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getMovieTvType() {
        return movieTvType;
    }

    public void setMovieTvType(String movieTvType) {
        this.movieTvType = movieTvType;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMovieIntroduction() {
        return movieIntroduction;
    }

    public void setMovieIntroduction(String movieIntroduction) {
        this.movieIntroduction = movieIntroduction;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
