/*
 * Holds an indexNum string and four lists: commList, whose element type is unspecified, and
 * topicList, followList and userJoinList, which all use the nested TopicListBean. Only the default
 * constructor exists, so every field starts null and is filled through setters. The getters return
 * the stored lists themselves, not copies.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import java.util.List;

public class ResultGetHotTopicList {

    private String indexNum;
    /**
     * Because it is declared as List<?>, elements read through it are typed only as Object, and
     * nothing except null can be added through this reference.
     */
    private List<?> commList;
    private List<TopicListBean> topicList;
    private List<TopicListBean> followList;

    public List<TopicListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<TopicListBean> followList) {
        this.followList = followList;
    }

    /**
     * This is an ordinary instance field like the others, even though it is declared among the
     * methods rather than with them.
     */
    private List<TopicListBean> userJoinList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public List<?> getCommList() {
        return commList;
    }

    public void setCommList(List<?> commList) {
        this.commList = commList;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    public List<TopicListBean> getUserJoinList() {
        return userJoinList;
    }

    public void setUserJoinList(List<TopicListBean> userJoinList) {
        this.userJoinList = userJoinList;
    }

    /**
     * This static nested type is shared by three of the outer lists, so any change to its fields
     * affects all of them.
     */
    public static class TopicListBean {
        /**
         * joinNum, lookNum and infoNum are Strings, so sorting or arithmetic on them needs parsing
         * first, and a non-numeric value would fail at that point.
         */
        private String joinNum;
        private String level;
        private String lookNum;
        /**
         * parentCode and level are plain strings; nothing in this class links an entry to another
         * one or checks the level value.
         */
        private String parentCode;
        private String title;
        private String topicCode;
        private String topicLogo;
        private String topicName;
        private String infoNum;

        public String getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLookNum() {
            return lookNum;
        }

        public void setLookNum(String lookNum) {
            this.lookNum = lookNum;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicCode() {
            return topicCode;
        }

        public void setTopicCode(String topicCode) {
            this.topicCode = topicCode;
        }

        public String getTopicLogo() {
            return topicLogo;
        }

        public void setTopicLogo(String topicLogo) {
            this.topicLogo = topicLogo;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getInfoNum() {
            return infoNum;
        }

        public void setInfoNum(String infoNum) {
            this.infoNum = infoNum;
        }
    }
}
