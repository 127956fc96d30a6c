/*
 * Request parameters for posting a cinema comment: who posts, which cinema, an overall score, the
 * text, four sub-scores and photo data. Every value is a string set through the thirteen-argument
 * constructor and changeable through its own setter, and nothing here checks the scores or the
 * photo content.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsCinemaReleaseComment extends ParamsJsonBaseBean {
    private String userId;
    private String cinemaNo;
    private String cinemaName;
    /**
     * Overall score held as text, with no range or number check in this class.
     */
    private String cinemaScore;
    private String content;
    /**
     * The four sub-scores (environment, feel, quality, flavor) are separate strings, independent
     * of cinemaScore; nothing here derives one from the others.
     */
    private String environmentScore;
    private String feelScore;
    private String qualityScore;
    private String flavorScore;
    /**
     * The photo fields are plain strings, and photoStr is stored as given, with no encoding or
     * size limit applied here.
     */
    private String photoType;
    private String pushRoute;
    /**
     * Stored unchanged; this class does not generate the value.
     */
    private String randomNum;
    private String photoStr;

    /**
     * All thirteen arguments are Strings in field order, so swapping a pair, such as two of the
     * scores, compiles silently.
     */
    public ParamsCinemaReleaseComment(String userId, String cinemaNo, String cinemaName, String cinemaScore, String content, String environmentScore, String feelScore, String qualityScore, String flavorScore, String photoType, String pushRoute, String randomNum, String photoStr) {
        this.userId = userId;
        this.cinemaNo = cinemaNo;
        this.cinemaName = cinemaName;
        this.cinemaScore = cinemaScore;
        this.content = content;
        this.environmentScore = environmentScore;
        this.feelScore = feelScore;
        this.qualityScore = qualityScore;
        this.flavorScore = flavorScore;
        this.photoType = photoType;
        this.pushRoute = pushRoute;
        this.randomNum = randomNum;
        this.photoStr = photoStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCinemaNo() {
        return cinemaNo;
    }

    public void setCinemaNo(String cinemaNo) {
        this.cinemaNo = cinemaNo;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getCinemaScore() {
        return cinemaScore;
    }

    public void setCinemaScore(String cinemaScore) {
        this.cinemaScore = cinemaScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(String qualityScore) {
        this.qualityScore = qualityScore;
    }

    public String getFlavorScore() {
        return flavorScore;
    }

    public void setFlavorScore(String flavorScore) {
        this.flavorScore = flavorScore;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getPushRoute() {
        return pushRoute;
    }

    public void setPushRoute(String pushRoute) {
        this.pushRoute = pushRoute;
    }

    public String getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }

    public String getPhotoStr() {
        return photoStr;
    }

    public void setPhotoStr(String photoStr) {
        this.photoStr = photoStr;
    }
}
