/*
 * Request parameters for a cinema's film list, naming the user and the cinema number.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsCinemaFilms extends ParamsJsonBaseBean {
    private String userId;
    private String cinemaNo;

    /**
     * User id comes first and cinema number second; both are strings, so the compiler does not
     * catch a swap.
     */
    public ParamsCinemaFilms(String userId, String cinemaNo) {
        this.userId = userId;
        this.cinemaNo = cinemaNo;
    }

    public String getCinemaNo() {
        return cinemaNo;
    }

    public void setCinemaNo(String cinemaNo) {
        this.cinemaNo = cinemaNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
