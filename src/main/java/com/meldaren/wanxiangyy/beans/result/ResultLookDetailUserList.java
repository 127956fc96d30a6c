/*
 * Holds one page of a user list together with two paging counters, all as text. The counters sit
 * beside the page so a caller can decide whether to request more; this class does no paging
 * itself.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 在看用户列表
 */
public class ResultLookDetailUserList {
    /**
     * indexNum and totalNum are strings, so compare them only after parsing; as text, "10" orders
     * before "9".
     */
    private String indexNum;
    private String totalNum;
    /**
     * Null until set; an empty list and a missing one are different cases for the caller.
     */
    private List<LookUser> userList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public List<LookUser> getUserList() {
        return userList;
    }

    public void setUserList(List<LookUser> userList) {
        this.userList = userList;
    }

    /**
     * One entry per user with text fields only. LookUser does not implement Serializable, so it
     * cannot be passed through a Bundle as Serializable without changing the class.
     */
    public static class LookUser {
        private String userId;
        private String nickName;
        private String userLogo;
        private String introduction;
        private String userIsFollow;
        /**
         * isAppMember, expireTime and level are raw strings; nothing here checks that expireTime
         * is a valid date or that level is numeric.
         */
        private String isAppMember;
        private String expireTime;
        private String level;
        /**
         * Stored as text, so a leading plus sign or leading zeros survive, which a numeric type
         * would drop.
         */
        private String phone;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getUserIsFollow() {
            return userIsFollow;
        }

        public void setUserIsFollow(String userIsFollow) {
            this.userIsFollow = userIsFollow;
        }

        public String getIsAppMember() {
            return isAppMember;
        }

        public void setIsAppMember(String isAppMember) {
            this.isAppMember = isAppMember;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
