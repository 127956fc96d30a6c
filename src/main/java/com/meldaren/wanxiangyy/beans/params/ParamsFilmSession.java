/*
 * Request parameters for a film's sessions: the user id, the cinema number, the film code and the
 * session date.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsFilmSession extends ParamsJsonBaseBean {
    private String userId;
    private String cinemaNo;
    private String filmCode;
    /**
     * Has a getter but no setter, so only the four-argument constructor can give it a value.
     */
    private String sessionDate;

    public ParamsFilmSession(String userId, String cinemaNo, String filmCode, String sessionDate) {
        this.userId = userId;
        this.cinemaNo = cinemaNo;
        this.filmCode = filmCode;
        this.sessionDate = sessionDate;
    }

    public String getCinemaNo() {
        return cinemaNo;
    }

    public void setCinemaNo(String cinemaNo) {
        this.cinemaNo = cinemaNo;
    }

    public String getFilmCode() {
        return filmCode;
    }

    public void setFilmCode(String filmCode) {
        this.filmCode = filmCode;
    }

    public String getSessionDate() {
        return sessionDate;
    }

    /**
     * Sets only userId, so cinemaNo, filmCode and sessionDate stay null, and sessionDate cannot be
     * set afterwards.
     */
    public ParamsFilmSession(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
