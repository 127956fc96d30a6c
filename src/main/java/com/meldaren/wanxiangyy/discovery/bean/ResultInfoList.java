/*
 * Holds one page of list results: five string counters and flags at the top level and two lists,
 * contentList and infoList, of the nested InfoListBean. Each InfoListBean is a flat item of 44
 * string fields, a list of ResultNearbyUser.UserInfo and one int, location, all with plain getters
 * and setters. Only InfoListBean implements Serializable, so single items can be passed on by
 * serialization while the outer page object cannot.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;

import java.io.Serializable;
import java.util.List;

/**
 * 动态列表（发现、话题、个人主页）
 */
public class ResultInfoList {
    /**
     * All five top-level values are strings, so a count such as recommendNum must be parsed before
     * arithmetic; Integer.parseInt throws NumberFormatException on null, an empty string or
     * non-digits.
     */
    private String indexNum;
    private String recommendNum;
    private String infoNum;
    private String lookNum;
    /**
     * userIsFollow is a string flag, so compare it with equals rather than ==; InfoListBean
     * carries its own userIsFollow per item, and no code here ties the two together.
     */
    private String userIsFollow;
    /**
     * contentList and infoList hold the same element type; both are null until set, and a reader
     * must not assume either one is filled.
     */
    private List<InfoListBean> contentList;
    private List<InfoListBean> infoList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public String getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum(String recommendNum) {
        this.recommendNum = recommendNum;
    }

    public String getInfoNum() {
        return infoNum;
    }

    public void setInfoNum(String infoNum) {
        this.infoNum = infoNum;
    }

    public String getLookNum() {
        return lookNum;
    }

    public void setLookNum(String lookNum) {
        this.lookNum = lookNum;
    }

    public String getUserIsFollow() {
        return userIsFollow;
    }

    public void setUserIsFollow(String userIsFollow) {
        this.userIsFollow = userIsFollow;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this result.
     */
    public List<InfoListBean> getContentList() {
        return contentList;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show up here too.
     */
    public void setContentList(List<InfoListBean> contentList) {
        this.contentList = contentList;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * Implements Serializable, so an item can go into an Intent or Bundle; every serialized field
     * must be serializable too, which holds for the strings and the int but depends on the list
     * type and ResultNearbyUser.UserInfo for userList.
     */
    public static class InfoListBean implements Serializable {
        /**
         * type and status are plain strings; nothing in this class branches on them, so readers
         * compare them with equals.
         */
        private String type;
        private String status;
        private String infoCode;
        private String infoName;
        private String infoTitle;
        private String infoContent;
        private String infoAddress;
        private String addressCode;
        private String topicCode;
        private String topicName;
        private String userId;
        private String userName;
        private String userLogo;
        private String userIsFollow;
        /**
         * Nothing here keeps a flag such as userIsThumbUp in step with its count such as
         * thumbUpNum; each setter changes only its own field.
         */
        private String userIsThumbUp;
        private String userIsCollect;
        private String pushUserType;
        /**
         * Counts are strings; to add one, parse, increment and format back, for example "12"
         * becomes 12, then 13, then "13", and parseInt throws on null or empty input.
         */
        private String thumbUpNum;
        private String commentNum;
        private String collectNum;
        private String forwardNum;
        private String timeStr;
        /**
         * photoStr, photoUrl, photoNum and photoRatio are separate strings; nothing here derives
         * one from another, so each is set on its own.
         */
        private String photoStr;
        private String photoUrl;
        private String photoNum;
        /**
         * photoRatio is a string, so it must be parsed, for example with Float.parseFloat, before
         * use as a number; that throws on null or malformed text.
         */
        private String photoRatio;
        private String pushRoute;
        private String randomNum;
        /**
         * videoDuration is kept as text, so any formatting or arithmetic on it parses it first.
         */
        private String videoDuration;
        private String movieCode;
        private String movieName;
        private String movieVerticalPic;
        private String cinemaCode;
        private String cinemaName;
        private String cinemaAddress;
        /**
         * cinemaDistance is text too, so comparing two distances as strings orders them by
         * characters and "10" sorts before "9".
         */
        private String cinemaDistance;
        /**
         * appointmentTime is a string with no parsing here; its format is whatever the setter
         * receives.
         */
        private String appointmentTime;
        private String consumeType;
        /**
         * signUpNum is a string count like the ones above and signUpStatus a string flag; neither
         * setter updates the other.
         */
        private String signUpNum;
        private String signUpStatus;
        /**
         * The three sign fields hold one user's id, nickname and logo as plain strings, separate
         * from userId, userName and userLogo.
         */
        private String signUserId;
        private String signNickName;
        private String signUserLogo;
        /**
         * This item-level indexNum is independent of the indexNum on the outer result; nothing
         * copies one to the other.
         */
        private String indexNum;
        /**
         * userList is null until set, and its getter returns the stored list itself.
         */
        private List<ResultNearbyUser.UserInfo> userList;
        /**
         * location is an int that starts at 0, so an item never passed to setLocation looks the
         * same as one at position 0.
         */
        private int location; // 本地状态：在本页中的位置

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInfoCode() {
            return infoCode;
        }

        public void setInfoCode(String infoCode) {
            this.infoCode = infoCode;
        }

        public String getInfoName() {
            return infoName;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public String getInfoContent() {
            return infoContent;
        }

        public void setInfoContent(String infoContent) {
            this.infoContent = infoContent;
        }

        public String getInfoAddress() {
            return infoAddress;
        }

        public void setInfoAddress(String infoAddress) {
            this.infoAddress = infoAddress;
        }

        public String getAddressCode() {
            return addressCode;
        }

        public void setAddressCode(String addressCode) {
            this.addressCode = addressCode;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getUserIsFollow() {
            return userIsFollow;
        }

        public void setUserIsFollow(String userIsFollow) {
            this.userIsFollow = userIsFollow;
        }

        public String getUserIsThumbUp() {
            return userIsThumbUp;
        }

        public void setUserIsThumbUp(String userIsThumbUp) {
            this.userIsThumbUp = userIsThumbUp;
        }

        public String getUserIsCollect() {
            return userIsCollect;
        }

        public void setUserIsCollect(String userIsCollect) {
            this.userIsCollect = userIsCollect;
        }

        public String getPushUserType() {
            return pushUserType;
        }

        public void setPushUserType(String pushUserType) {
            this.pushUserType = pushUserType;
        }

        public String getThumbUpNum() {
            return thumbUpNum;
        }

        public void setThumbUpNum(String thumbUpNum) {
            this.thumbUpNum = thumbUpNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(String forwardNum) {
            this.forwardNum = forwardNum;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getPhotoStr() {
            return photoStr;
        }

        public void setPhotoStr(String photoStr) {
            this.photoStr = photoStr;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getPhotoNum() {
            return photoNum;
        }

        public void setPhotoNum(String photoNum) {
            this.photoNum = photoNum;
        }

        public String getPhotoRatio() {
            return photoRatio;
        }

        public void setPhotoRatio(String photoRatio) {
            this.photoRatio = photoRatio;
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

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }

        public String getMovieCode() {
            return movieCode;
        }

        public void setMovieCode(String movieCode) {
            this.movieCode = movieCode;
        }

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        public String getMovieVerticalPic() {
            return movieVerticalPic;
        }

        public void setMovieVerticalPic(String movieVerticalPic) {
            this.movieVerticalPic = movieVerticalPic;
        }

        public String getCinemaCode() {
            return cinemaCode;
        }

        public void setCinemaCode(String cinemaCode) {
            this.cinemaCode = cinemaCode;
        }

        public String getCinemaName() {
            return cinemaName;
        }

        public void setCinemaName(String cinemaName) {
            this.cinemaName = cinemaName;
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

        public String getSignUpNum() {
            return signUpNum;
        }

        public void setSignUpNum(String signUpNum) {
            this.signUpNum = signUpNum;
        }

        public String getSignUpStatus() {
            return signUpStatus;
        }

        public void setSignUpStatus(String signUpStatus) {
            this.signUpStatus = signUpStatus;
        }

        public String getSignUserId() {
            return signUserId;
        }

        public void setSignUserId(String signUserId) {
            this.signUserId = signUserId;
        }

        public String getSignNickName() {
            return signNickName;
        }

        public void setSignNickName(String signNickName) {
            this.signNickName = signNickName;
        }

        public String getSignUserLogo() {
            return signUserLogo;
        }

        public void setSignUserLogo(String signUserLogo) {
            this.signUserLogo = signUserLogo;
        }

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public List<ResultNearbyUser.UserInfo> getUserList() {
            return userList;
        }

        public void setUserList(List<ResultNearbyUser.UserInfo> userList) {
            this.userList = userList;
        }

        /**
         * Being neither transient nor static, location is written out with the item when it is
         * serialized, so a deserialized copy keeps its value.
         */
        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }
    }
}
