/*
 * Holds an indexNum string and a list of FollowListBean entries, each made of eight string fields.
 * Only the default constructor exists, so every field starts null and is filled through setters.
 * getFollowList returns the stored list itself rather than a copy, so changes a caller makes to it
 * are seen by this object.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import java.util.List;

public class ResultFollowList {
    private String indexNum;
    /**
     * This stays null until setFollowList is called, which is a different state from an empty
     * list.
     */
    private List<FollowListBean> followList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }

    /**
     * Because this is a static nested class, entries can be created without an enclosing
     * ResultFollowList; all eight fields are strings with plain accessors.
     */
    public static class FollowListBean {
        /**
         * createTime is kept as a String, so any ordering or date arithmetic requires the reader
         * to parse it.
         */
        private String createTime;
        private String followNickName;
        private String followUserId;
        private String followUserLogo;
        private String introduction;
        private String pgcType;
        /**
         * userIsFollow and userIsFollowThree are Strings rather than booleans, so checks on them
         * must compare string values.
         */
        private String userIsFollow;
        private String userIsFollowThree;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFollowNickName() {
            return followNickName;
        }

        public void setFollowNickName(String followNickName) {
            this.followNickName = followNickName;
        }

        public String getFollowUserId() {
            return followUserId;
        }

        public void setFollowUserId(String followUserId) {
            this.followUserId = followUserId;
        }

        public String getFollowUserLogo() {
            return followUserLogo;
        }

        public void setFollowUserLogo(String followUserLogo) {
            this.followUserLogo = followUserLogo;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getPgcType() {
            return pgcType;
        }

        public void setPgcType(String pgcType) {
            this.pgcType = pgcType;
        }

        public String getUserIsFollow() {
            return userIsFollow;
        }

        public void setUserIsFollow(String userIsFollow) {
            this.userIsFollow = userIsFollow;
        }

        public String getUserIsFollowThree() {
            return userIsFollowThree;
        }

        public void setUserIsFollowThree(String userIsFollowThree) {
            this.userIsFollowThree = userIsFollowThree;
        }
    }
}
