/*
 * Holds the message home screen data: a list of Message rows, each a set of string fields with
 * getters and setters. Nothing here computes or validates a value, and messageList is null until
 * setMessageList is called.
 */
package com.meldaren.wanxiangyy.message.bean;

import java.util.List;

/**
 * 消息首页
 */
public class ResultMessageInfo {
    private List<Message> messageList;

    public List<Message> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
    }

    /**
     * Static nested class so rows can be built on their own, without a ResultMessageInfo instance.
     */
    public static class Message {
        private String type;
        //官方消息（type "1"）的发送者 id，打开 OfficialMessageListActivity 时用
        private String userId;
        private String userName;
        private String userLogo;
        private String content;
        private String pushTime;
        /**
         * An unread count stored as text; a reader that needs a number must parse it and handle
         * null or non-numeric text, since Integer.parseInt throws NumberFormatException on both.
         */
        private String noReadNum;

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

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getNoReadNum() {
            return noReadNum;
        }

        public void setNoReadNum(String noReadNum) {
            this.noReadNum = noReadNum;
        }
    }
}
