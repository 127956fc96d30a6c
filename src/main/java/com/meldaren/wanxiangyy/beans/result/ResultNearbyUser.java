/*
 * Holds a list of users, each with distance and a local selection flag. The outer class does not
 * implement Serializable while UserInfo does, so single entries can be serialized on their own but
 * the whole result cannot.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;
import java.util.List;

/**
 * 附近的人
 */
public class ResultNearbyUser {
    /**
     * Null until set; callers should handle both null and an empty list.
     */
    private List<UserInfo> userList;

    public List<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }

    /**
     * 也随 ResultInfoList.InfoListBean 以 Serializable 传递
     */
    public static class UserInfo implements Serializable {
        private String userId;
        private String nickName;
        private String userLogo;
        private String introduction;
        /**
         * Distance is text as received, so sorting by it needs numeric parsing first.
         */
        private String distance;
        /**
         * Defaults to false; setSelect changes only this entry. As a non-transient field it is
         * part of the serialized form, so a selection survives being passed as Serializable.
         */
        private boolean select; // 本地状态：是否选中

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
