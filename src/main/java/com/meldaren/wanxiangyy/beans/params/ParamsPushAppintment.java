/*
 * Collects the ten String values sent when publishing an appointment: poster, photo type, text,
 * position, user type, cinema, time, consumption details and movie. The constructor assigns every
 * field from its matching parameter, and each getter and setter reads or replaces one field with
 * no checking or conversion.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * Describe :发表约会参数
 */

public class ParamsPushAppintment extends ParamsJsonBaseBean {
    private String userId;
    /**
     * Kept as a String; the shown code gives it no fixed set of values and never checks it.
     */
    private String photoType;
    private String infoContent; //约会内容
    /**
     * Longitude and latitude are stored as text rather than numbers, so formatting and any parsing
     * are left to whoever builds or reads this object.
     */
    private String longitude;//当前经度
    private String latitude;//当前纬度
    private String userType;
    private String cinemaCode;//影院code
    /**
     * Also a plain String; no date or time format is enforced here.
     */
    private String appointmentTime;//约会时间
    private String consumeType;//消费详情
    private String movieCode;

    /**
     * Ten String parameters in a row mean the compiler cannot catch swapped arguments, for
     * instance longitude and latitude passed the wrong way round; follow the declared order
     * exactly.
     */
    public ParamsPushAppintment(String userId, String photoType, String infoContent, String longitude, String latitude, String userType, String cinemaCode, String appointmentTime, String consumeType, String movieCode) {
        this.userId = userId;
        this.photoType = photoType;
        this.infoContent = infoContent;
        this.longitude = longitude;
        this.latitude = latitude;
        this.userType = userType;
        this.cinemaCode = cinemaCode;
        this.appointmentTime = appointmentTime;
        this.consumeType = consumeType;
        this.movieCode = movieCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCinemaCode() {
        return cinemaCode;
    }

    public void setCinemaCode(String cinemaCode) {
        this.cinemaCode = cinemaCode;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }
}
