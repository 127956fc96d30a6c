/*
 * Wraps a list of ResultMovie records in a single movieList property, stored and returned as
 * given.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultMovieSource {

    private List<ResultMovie> movieList;

    public List<ResultMovie> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<ResultMovie> movieList) {
        this.movieList = movieList;
    }


}
