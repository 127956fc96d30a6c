/*
 * Wraps one list of ResultMovie entries, stored and returned by reference and null until set.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultMemberMovie {

    private List<ResultMovie> movieList;

    public List<ResultMovie> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<ResultMovie> movieList) {
        this.movieList = movieList;
    }
}
