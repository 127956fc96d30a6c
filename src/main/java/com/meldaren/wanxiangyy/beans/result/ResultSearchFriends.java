/*
 * Holds a friend search response as a list of SearchFriend entries, each with an id, nickname,
 * logo and introduction as text. The list is stored and returned by reference with no checks.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 好友搜索
 */
public class ResultSearchFriends {
    private List<SearchFriend> friendList;

    public List<SearchFriend> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<SearchFriend> friendList) {
        this.friendList = friendList;
    }

    /**
     * Shares four field names with ResultSearchAll.SearchUserInfo.UserInfo but is its own class,
     * without the fan count, follow count and follow flag.
     */
    public static class SearchFriend {
        private String userId;
        private String nickName;
        private String userLogo;
        private String introduction;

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
    }
}
