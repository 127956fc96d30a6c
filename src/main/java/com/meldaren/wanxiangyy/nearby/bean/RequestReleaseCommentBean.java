/*
 * Request parameters for posting a cinema comment: user and cinema identity, the text, five
 * separate scores and photo-related fields, all strings. The empty constructor leaves every field
 * null, so the caller fills each value it wants sent through setters; nothing is checked or
 * derived here.
 */
package com.meldaren.wanxiangyy.nearby.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 发布影院评论参数，由 setter 填写。
 */
public class RequestReleaseCommentBean extends ParamsJsonBaseBean {
    private String userId;
    /**
     * cinemaName and cinemaNo are both set by the caller; nothing here checks that they describe
     * the same cinema.
     */
    private String cinemaName;
    private String cinemaNo;
    private String content;
    /**
     * The five scores from environmentScore to flavorScore are separate strings; this class
     * neither checks a range nor computes an overall score from them.
     */
    private String environmentScore;
    private String cinemaScore;
    private String qualityScore;
    private String feelScore;
    private String flavorScore;
    /**
     * photoStr, photoType and photoRatio are separate strings with no link enforced here;
     * CinemaCommentListBean carries photoStr and photoRatio under the same names.
     */
    private String photoStr;
    private String photoType;
    /**
     * randomNum and pushRoute also appear on ResultCommentList.CommentListBean and
     * CinemaCommentListBean; nothing here generates randomNum, so the caller must set it.
     */
    private String randomNum;
    private String pushRoute;
    private String photoRatio;

    public RequestReleaseCommentBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getCinemaScore() {
        return cinemaScore;
    }

    public void setCinemaScore(String cinemaScore) {
        this.cinemaScore = cinemaScore;
    }

    public String getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(String qualityScore) {
        this.qualityScore = qualityScore;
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

    public String getPhotoStr() {
        return photoStr;
    }

    public void setPhotoStr(String photoStr) {
        this.photoStr = photoStr;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }

    public String getPushRoute() {
        return pushRoute;
    }

    public void setPushRoute(String pushRoute) {
        this.pushRoute = pushRoute;
    }

    public String getPhotoRatio() {
        return photoRatio;
    }

    public void setPhotoRatio(String photoRatio) {
        this.photoRatio = photoRatio;
    }
}
