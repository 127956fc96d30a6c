/*
 * Holds the movie code that UpdateRoomMovieAttachment reads from and writes to JSON.
 */
package com.meldaren.wanxiangyy.beans;

public class UpdateRoomMovieAttachmentBean {

    public String movieCode;

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }
}
