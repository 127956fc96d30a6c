/*
 * Request parameters carrying one movie code.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsFilmDetail extends ParamsJsonBaseBean {

    private String movieCode;

    public ParamsFilmDetail(String movieCode) {
        this.movieCode = movieCode;
    }

    /**
     * The accessors are named for filmCode but read and write the movieCode field.
     */
    public String getFilmCode() {
        return movieCode;
    }

    public void setFilmCode(String movieCode) {
        this.movieCode = movieCode;
    }
}
