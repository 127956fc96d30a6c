/*
 * Holds a list of messages, each with a title, content, picture and link URLs, a push time, and an
 * info code and type. Every field is text with plain accessors, and nothing is parsed or
 * validated.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 官方消息列表
 */
public class ResultOfficialMessage {
    /**
     * Null until set; an empty list and null are distinct cases for callers.
     */
    private List<OfficialMessage> officialMessageList;

    public List<OfficialMessage> getOfficialMessageList() {
        return officialMessageList;
    }

    public void setOfficialMessageList(List<OfficialMessage> officialMessageList) {
        this.officialMessageList = officialMessageList;
    }

    public static class OfficialMessage {
        private String title;
        private String content;
        private String picUrl;
        /**
         * pushTime is a raw string with no format check, so sorting messages by it needs
         * conversion to a time value first.
         */
        private String pushTime;
        private String infoCode;
        /**
         * infoType is a code stored as text; what a caller does with infoCode or linkUrl for each
         * type is decided outside this class.
         */
        private String infoType;
        /**
         * May be null or empty when never set, so check it before opening.
         */
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getInfoCode() {
            return infoCode;
        }

        public void setInfoCode(String infoCode) {
            this.infoCode = infoCode;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
