/*
 * Carries a list of ResultMovie entries and an indexNum string. Both are stored and returned as
 * given and are null until their setters run.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultLookHotMovie {

    private List<ResultMovie> movieList;

    private String indexNum;

    public List<ResultMovie> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<ResultMovie> movieList) {
        this.movieList = movieList;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }
}
