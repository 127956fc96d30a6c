/*
 * Holds the one movieName String for a search. It is stored exactly as given with no trimming, so
 * leading or trailing spaces stay.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 按名称搜索影片参数。
 */
public class ParamsSearchMovie extends ParamsJsonBaseBean {
    private String movieName;

    public ParamsSearchMovie(String movieName) {
        this.movieName = movieName;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }
}
