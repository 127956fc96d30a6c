/*
 * Holds one page of the comment, like and notice message lists: an indexNum string and a list of
 * CommentListBean entries, each a flat set of string fields with getters and setters. Nothing is
 * computed or validated here; every field, including the list, stays null until its setter is
 * called, so readers must null-check commentList before iterating.
 */
package com.meldaren.wanxiangyy.message.bean;

import java.util.List;

/**
 * 消息：评论、点赞、通知列表
 */
public class ResultCommentList {
    /**
     * Held as text rather than a number; this class does not parse or validate it, so any paging
     * logic that reads it has to convert it itself.
     */
    private String indexNum;
    /**
     * Can be null as well as empty; it is null whenever setCommentList was never called.
     */
    private List<CommentListBean> commentList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Static nested class, so entries can be created without an outer ResultCommentList instance;
     * one entry type serves every kind of row, and no field is validated or derived here.
     */
    public static class CommentListBean {
        /**
         * Kept as a string with no set of allowed values in this class, so comparisons have to be
         * done on the text.
         */
        private String type;
        private String userId;
        private String userName;
        private String userLogo;
        private String content;
        private String infoContent;
        private String originalContent;
        /**
         * A single string; this class does not split it, so any separator handling belongs to the
         * reader.
         */
        private String photoStr;
        private String pushRoute;
        private String randomNum;
        private String time;
        private String businessCode;
        private String businessAttr;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getInfoContent() {
            return infoContent;
        }

        public void setInfoContent(String infoContent) {
            this.infoContent = infoContent;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public void setOriginalContent(String originalContent) {
            this.originalContent = originalContent;
        }

        public String getPhotoStr() {
            return photoStr;
        }

        public void setPhotoStr(String photoStr) {
            this.photoStr = photoStr;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public String getBusinessAttr() {
            return businessAttr;
        }

        public void setBusinessAttr(String businessAttr) {
            this.businessAttr = businessAttr;
        }
    }
}
