/*
 * Bundles four strings set by the constructor: cinemaId, lngZ, latZ and userId.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影院详情参数。
 */
public class ParamsCinemaDetail extends ParamsJsonBaseBean {
    private String cinemaId;
    private String lngZ;
    private String latZ;
    private String userId;

    /**
     * The constructor takes lngZ before latZ, while ParamsCinemaList takes latitude before
     * longitude. Both pairs are Strings, so reversing either one compiles without complaint.
     */
    public ParamsCinemaDetail(String cinemaId, String lngZ, String latZ, String userId) {
        this.cinemaId = cinemaId;
        this.lngZ = lngZ;
        this.latZ = latZ;
        this.userId = userId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getLngZ() {
        return lngZ;
    }

    public void setLngZ(String lngZ) {
        this.lngZ = lngZ;
    }

    public String getLatZ() {
        return latZ;
    }

    public void setLatZ(String latZ) {
        this.latZ = latZ;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
