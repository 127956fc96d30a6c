/*
 * Holds one cinema's detail record as sixteen string fields, each with a plain getter and setter
 * and no other logic. Coordinates, distance, the four sub-scores, the overall score and the counts
 * are all kept as text. Any arithmetic, sorting or map placement must parse them first and handle
 * null or non-numeric values, because nothing here validates them. The implicit no-argument
 * constructor leaves every field null until it is set.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * description：影院详情
 */

public class ResultCinemaDetail {


    /**
     * cinemaAddress : string
     * cinemaDistance : string
     * cinemaHead : string
     * cinemaName : string
     * cinemaNo : string
     * cinemaPhoto : string
     * cinemaScore : string
     * cinemaTel : string
     * environmentScore : string
     * feelScore : string
     * flavorScore : string
     * latitude : string
     * longitude : string
     * qualityScore : string
     */

    private String cinemaAddress;
    /**
     * The distance is stored as given; this class never computes it from latitude and longitude.
     */
    private String cinemaDistance;
    private String cinemaHead;
    private String cinemaName;
    private String cinemaNo;
    private String cinemaPhoto;
    /**
     * The overall score sits beside four sub-scores, but no code here derives it from them, so
     * updating one never changes another.
     */
    private String cinemaScore;
    private String cinemaTel;
    private String environmentScore;
    private String feelScore;
    private String flavorScore;
    /**
     * Latitude and longitude are stored separately as text, so building a position means parsing
     * both. A null or unparsable value in either leaves no usable coordinate.
     */
    private String latitude;
    private String longitude;
    private String qualityScore;
    /**
     * These two fields are not in the key list above but behave like the rest: they are text, null
     * until set, and never parsed here.
     */
    private String sendClock;
    private String commentCount;

    public String getSendClock() {
        return sendClock;
    }

    public void setSendClock(String sendClock) {
        this.sendClock = sendClock;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCinemaAddress() {
        return cinemaAddress;
    }

    public void setCinemaAddress(String cinemaAddress) {
        this.cinemaAddress = cinemaAddress;
    }

    public String getCinemaDistance() {
        return cinemaDistance;
    }

    public void setCinemaDistance(String cinemaDistance) {
        this.cinemaDistance = cinemaDistance;
    }

    public String getCinemaHead() {
        return cinemaHead;
    }

    public void setCinemaHead(String cinemaHead) {
        this.cinemaHead = cinemaHead;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getCinemaNo() {
        return cinemaNo;
    }

    public void setCinemaNo(String cinemaNo) {
        this.cinemaNo = cinemaNo;
    }

    public String getCinemaPhoto() {
        return cinemaPhoto;
    }

    public void setCinemaPhoto(String cinemaPhoto) {
        this.cinemaPhoto = cinemaPhoto;
    }

    public String getCinemaScore() {
        return cinemaScore;
    }

    public void setCinemaScore(String cinemaScore) {
        this.cinemaScore = cinemaScore;
    }

    public String getCinemaTel() {
        return cinemaTel;
    }

    public void setCinemaTel(String cinemaTel) {
        this.cinemaTel = cinemaTel;
    }

    public String getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(String environmentScore) {
        this.environmentScore = environmentScore;
    }

    public String getFeelScore() {
        return feelScore;
    }

    public void setFeelScore(String feelScore) {
        this.feelScore = feelScore;
    }

    public String getFlavorScore() {
        return flavorScore;
    }

    public void setFlavorScore(String flavorScore) {
        this.flavorScore = flavorScore;
    }

    public String getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(String qualityScore) {
        this.qualityScore = qualityScore;
    }
}
