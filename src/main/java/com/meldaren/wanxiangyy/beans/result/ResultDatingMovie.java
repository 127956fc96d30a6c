/*
 * Holds a list of posts, each flattening author, film, cinema, appointment and counter data into
 * one object of text fields with getters and setters. No logic is attached: every field is stored
 * and returned unchanged, and any field never set reads as null.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 约影列表
 */
public class ResultDatingMovie {
    /**
     * Null until set; an absent list and an empty one are separate cases for callers.
     */
    private List<DatingMovie> datingMovieList;

    public List<DatingMovie> getDatingMovieList() {
        return datingMovieList;
    }

    public void setDatingMovieList(List<DatingMovie> datingMovieList) {
        this.datingMovieList = datingMovieList;
    }

    /**
     * Plain mutable bean with the implicit public no-arg constructor, which reflective JSON
     * mappers use to create instances before filling fields. It does not implement Serializable,
     * unlike some other nested result types.
     */
    public static class DatingMovie {
        private String infoCode;
        private String userId;
        private String userName;
        private String userLogo;
        /**
         * Follow state is a String rather than a boolean, so callers compare text values; the
         * accepted values are not defined in this class.
         */
        private String userIsFollow;
        /**
         * releaseTime and appointmentTime are raw strings with no parsing or format check here, so
         * ordering or comparing them needs conversion to a time value first.
         */
        private String releaseTime;
        private String releaseContent;
        private String filmName;
        private String filmPhoto;
        private String appointmentTime;
        private String cinemaName;
        private String cinemaAddress;
        /**
         * Distance arrives as text and no unit conversion happens here, the same as the distance
         * field in ResultCinemaList.Cinema.
         */
        private String cinemaDistance;
        /**
         * consumeType and status are codes stored as strings; this class neither validates them
         * nor maps them to constants.
         */
        private String consumeType;
        private String status;
        /**
         * replyNum and thumbUpNum are counts held as text; updating one locally means parsing, for
         * example "12" to 12, adding 1 and writing "13" back through the setter.
         */
        private String replyNum;
        private String thumbUpNum;
        /**
         * The field name matches the one in ResultPgcCommentList.PgcComment; renaming it here
         * would change the key that a name-based mapper looks for.
         */
        private String userThumpComment;

        public String getInfoCode() {
            return infoCode;
        }

        public void setInfoCode(String infoCode) {
            this.infoCode = infoCode;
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

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getReleaseContent() {
            return releaseContent;
        }

        public void setReleaseContent(String releaseContent) {
            this.releaseContent = releaseContent;
        }

        public String getFilmName() {
            return filmName;
        }

        public void setFilmName(String filmName) {
            this.filmName = filmName;
        }

        public String getFilmPhoto() {
            return filmPhoto;
        }

        public void setFilmPhoto(String filmPhoto) {
            this.filmPhoto = filmPhoto;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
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

        public String getConsumeType() {
            return consumeType;
        }

        public void setConsumeType(String consumeType) {
            this.consumeType = consumeType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        public String getThumbUpNum() {
            return thumbUpNum;
        }

        public void setThumbUpNum(String thumbUpNum) {
            this.thumbUpNum = thumbUpNum;
        }

        public String getUserThumpComment() {
            return userThumpComment;
        }

        public void setUserThumpComment(String userThumpComment) {
            this.userThumpComment = userThumpComment;
        }
    }
}
