/*
 * Pairs movieClassType with movieClassPcode on top of ParamsJsonBaseBean. Both values are set by
 * the constructor and can be read or replaced through their accessors.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class ParamsMovieClass extends ParamsJsonBaseBean {

    private String movieClassType;

    private String movieClassPcode;

    /**
     * The type argument comes first, then the pcode; both are String, so swapping them compiles
     * without warning.
     */
    public ParamsMovieClass(String movieClassType, String movieClassPcode) {
        this.movieClassType = movieClassType;
        this.movieClassPcode = movieClassPcode;
    }

    public String getMovieClassType() {
        return movieClassType;
    }

    public void setMovieClassType(String movieClassType) {
        this.movieClassType = movieClassType;
    }

    public String getMovieClassPcode() {
        return movieClassPcode;
    }

    public void setMovieClassPcode(String movieClassPcode) {
        this.movieClassPcode = movieClassPcode;
    }
}
