package com.meldaren.wanxiangyy.beans;

/**
 * 开通会员成功：the movie the user wanted when sent to open VIP, and the type of the page that
 * sent him ("0", "1" or "2"), so that only that page goes on to create the room.
 */
public class EventOpenVip {
    private String movieCode;
    private String type;

    public EventOpenVip(String movieCode, String type) {
        this.movieCode = movieCode;
        this.type = type;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
