/*
 * Carries a share link and the followed users a share can be sent to, as parsed from a reply. Each
 * FriendUser row holds the server's follow fields as strings plus a local int type that the list
 * sets itself.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import java.util.List;

/**
 * 分享信息与可分享的好友
 */
public class ResultShare {
    private String shareUrl;
    /**
     * Stays null until set, so callers check it before iterating.
     */
    private List<FriendUser> followList;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<FriendUser> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FriendUser> followList) {
        this.followList = followList;
    }

    public static class FriendUser {
        private String followUserId;
        private String followNickName;
        private String followUserLogo;
        private String introduction;
        /**
         * Kept as server text rather than a boolean, so compare it as a string.
         */
        private String userIsFollow;
        /**
         * Starts at 0, so a new row is an ordinary friend until a caller gives type a non-zero
         * value.
         */
        private int type; // 本地状态：非 0 为特殊行

        public String getFollowUserId() {
            return followUserId;
        }

        public void setFollowUserId(String followUserId) {
            this.followUserId = followUserId;
        }

        public String getFollowNickName() {
            return followNickName;
        }

        public void setFollowNickName(String followNickName) {
            this.followNickName = followNickName;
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

        public String getUserIsFollow() {
            return userIsFollow;
        }

        public void setUserIsFollow(String userIsFollow) {
            this.userIsFollow = userIsFollow;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
