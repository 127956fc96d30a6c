/*
 * Holds the values of one post in a mutable bag of fields that callers fill through setters and
 * read back through getters. The class adds no checks, defaults or derived values of its own.
 * Every field except the int draft index is a String, so coordinates, the random number and the
 * video duration are kept as text, and any parsing or formatting is left to the code that fills or
 * reads the bean. toString renders all eighteen fields in declaration order.
 */
package com.meldaren.wanxiangyy.publish.bean;

public class PublishBean {
    /**
     * Starts at 0 because Java zeroes an unset int, so a bean whose setDraftIndex was never called
     * cannot be told apart from one explicitly set to 0.
     */
    private int draftIndex;//草稿标识
    private String userId;//用户id
    private String photoType;//图片类型
    private String infoContent;//动态内容
    private String commCode;//小区编码
    private String commName;//小区名称
    private String topicCode;//话题编码
    private String topicName;//话题名称
    private String infoAddress;//地址
    /**
     * Longitude and latitude are stored exactly as given, with no range check or numeric parsing,
     * and a null here comes back unchanged from the getter.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String userType;//用户类型
    /**
     * Like every String field in this class, this stays null until its setter runs.
     */
    private String pushRoute;
    private String randomNum;//随机数
    /**
     * All published photos share this one String, and this class never splits or joins it, so the
     * separator between several photos is chosen only by the code that writes it.
     */
    private String photoStr;//发布的图片
    private String photoRatio;//图片尺寸
    /**
     * Kept as text like the other media fields, so the unit and format of the duration depend only
     * on whatever code writes it.
     */
    private String videoDuration;//视频时间
    private String circleCode;//圈子编码

    public String getCircleCode() {
        return circleCode;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public int getDraftIndex() {
        return draftIndex;
    }

    /**
     * Each setter accepts any value, including a negative int or a null String, and overwrites the
     * previous value.
     */
    public void setDraftIndex(int draftIndex) {
        this.draftIndex = draftIndex;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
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

    public String getCommCode() {
        return commCode;
    }

    public void setCommCode(String commCode) {
        this.commCode = commCode;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getInfoAddress() {
        return infoAddress;
    }

    public void setInfoAddress(String infoAddress) {
        this.infoAddress = infoAddress;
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

    public String getPhotoRatio() {
        return photoRatio;
    }

    public void setPhotoRatio(String photoRatio) {
        this.photoRatio = photoRatio;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes but the int is not, so a null userId
        // prints as userId='null' and an unset draft index as draftIndex=0. Quotes inside
        // infoContent are not escaped and appear unchanged.
        return "PublishBean{" +
                "draftIndex=" + draftIndex +
                ", userId='" + userId + '\'' +
                ", photoType='" + photoType + '\'' +
                ", infoContent='" + infoContent + '\'' +
                ", commCode='" + commCode + '\'' +
                ", commName='" + commName + '\'' +
                ", topicCode='" + topicCode + '\'' +
                ", topicName='" + topicName + '\'' +
                ", infoAddress='" + infoAddress + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", userType='" + userType + '\'' +
                ", pushRoute='" + pushRoute + '\'' +
                ", randomNum='" + randomNum + '\'' +
                ", photoStr='" + photoStr + '\'' +
                ", photoRatio='" + photoRatio + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                ", circleCode='" + circleCode + '\'' +
                '}';
    }
}
