/*
 * Holds four strings, maId, verCode, cinemaId and isPrivate, which the constructor assigns in that
 * order. The first two fields are the same as in ParamsCatMovie, with cinemaId and isPrivate
 * added.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影院打卡参数。
 */
public class ParamsCinemaClock extends ParamsJsonBaseBean {
    private String maId;
    private String verCode;
    private String cinemaId;
    /**
     * isPrivate is a String rather than a boolean, so whatever text the caller passes is kept as
     * is, with no parsing or default here.
     */
    private String isPrivate;

    public ParamsCinemaClock(String maId, String verCode, String cinemaId, String isPrivate) {
        this.maId = maId;
        this.verCode = verCode;
        this.cinemaId = cinemaId;
        this.isPrivate = isPrivate;
    }

    public String getMaId() {
        return maId;
    }

    public void setMaId(String maId) {
        this.maId = maId;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }
}
