/*
 * Request parameters for a channel's movie list: a movie/TV type, a channel number and the user
 * id.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsChannelMovie extends ParamsJsonBaseBean {
    private String movieTvType;
    /**
     * Held as a string, with no numeric check here.
     */
    private String channelNum;
    private String userId;

    /**
     * Takes the type, the channel and the user in that order; every argument is a String, so
     * mistakes in order are not caught at compile time.
     */
    public ParamsChannelMovie(String movieTvType, String channelNum, String userId) {
        this.movieTvType = movieTvType;
        this.channelNum = channelNum;
        this.userId = userId;
    }

    public String getMovieTvType() {
        return movieTvType;
    }

    public void setMovieTvType(String movieTvType) {
        this.movieTvType = movieTvType;
    }

    public String getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
