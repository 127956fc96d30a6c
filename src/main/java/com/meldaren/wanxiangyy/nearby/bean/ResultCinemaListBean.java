/*
 * Holds one page of cinema comments: an indexNum string and a list of CinemaCommentListBean rows.
 * Rows are flat string fields with getters and setters, plus an int type. Every reference field is
 * null until its setter runs, and nothing here parses counts or scores.
 */
package com.meldaren.wanxiangyy.nearby.bean;

import java.util.List;

/**
 * 影院评论列表
 */
public class ResultCinemaListBean {
    /**
     * Stored as text with the same name as ResultCommentList.indexNum; any paging logic must parse
     * it itself.
     */
    private String indexNum;
    /**
     * Null until setCinemaCommentList is called; check before iterating or adding placeholder
     * rows.
     */
    private List<CinemaCommentListBean> cinemaCommentList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public List<CinemaCommentListBean> getCinemaCommentList() {
        return cinemaCommentList;
    }

    public void setCinemaCommentList(List<CinemaCommentListBean> cinemaCommentList) {
        this.cinemaCommentList = cinemaCommentList;
    }

    /**
     * Static nested class so rows, including locally made placeholder rows, can be created without
     * an outer instance.
     */
    public static class CinemaCommentListBean {
        /**
         * Matches the commentId that RequestThumbUpBean sends.
         */
        private String commentId;
        private String userId;
        private String userName;
        private String userLogo;
        private String content;
        private String commentTime;
        /**
         * A score kept as text; no range is checked and no number parsed here.
         */
        private String cinemaScore;
        /**
         * commentCount, replyNum and thumbUpNum are counts stored as strings; Integer.parseInt
         * throws NumberFormatException on null or non-numeric text, so readers must guard before
         * arithmetic.
         */
        private String commentCount;
        private String replyNum;
        private String thumbUpNum;
        /**
         * userThumpComment is kept as text, with no allowed values defined in this class.
         */
        private String userThumpComment;
        /**
         * photoStr and photoRatio are separate strings; this class does not split or pair them.
         */
        private String photoStr;
        private String photoRatio;
        private String pushRoute;
        private String randomNum;
        /**
         * Being an int, it reads 0, not -1, on any row whose setType was never called, so only
         * rows explicitly set to -1 count as placeholders.
         */
        private int type; // 本地状态：-1 为占位项

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getCinemaScore() {
            return cinemaScore;
        }

        public void setCinemaScore(String cinemaScore) {
            this.cinemaScore = cinemaScore;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
