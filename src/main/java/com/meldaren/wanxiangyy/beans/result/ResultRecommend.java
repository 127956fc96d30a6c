/*
 * Holds one recommendation page response: a main list of new-movie items plus four extra lists
 * (adverts, user posts, user videos, star posts), each paired with its own location string. The
 * class only stores and hands back references; it never parses a location string or checks it
 * against the length of any list, so the code that merges the extra lists into the main one must
 * do that itself. Every field starts null and stays null until its setter runs. The nested
 * UgcDynamic type is also the element type of ResultSearchAll's post results, so its field set is
 * shared by both responses.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 推荐页：新片列表及插入其中的广告、用户动态、视频、明星动态
 */
public class ResultRecommend {
    /**
     * Getters in this class return the stored list itself, not a copy, so a caller that adds or
     * removes items changes what every later getter call returns on the same object.
     */
    private List<ResultPgcList.PGCList> newMovieList;
    /**
     * Elements are ResultBanner; a null list and an empty list are both possible, and callers have
     * to handle them separately.
     */
    private List<ResultBanner> advertList;
    /**
     * Raw text paired with advertList; nothing here parses it or checks its range, so a null,
     * empty or malformed value reaches the caller unchanged, and the same holds for the other
     * three location fields.
     */
    private String advertLocation;
    /**
     * Shares its element type with ugcVideoList and with ResultSearchAll.SearchDynamicInfo, so a
     * field added to UgcDynamic appears in all three places at once.
     */
    private List<UgcDynamic> ugcDynamicList;
    private String ugcDynamicLocation;
    private List<UgcDynamic> ugcVideoList;
    private String ugcVideoLocation;
    /**
     * Elements are ResultStarDynamic.StarDynamic, a class unrelated to UgcDynamic with a different
     * field set, so star posts cannot go into the two UgcDynamic lists, and code typed for
     * UgcDynamic cannot read them.
     */
    private List<ResultStarDynamic.StarDynamic> starDynamicList;
    private String starDynamicLocation;

    public List<ResultPgcList.PGCList> getNewMovieList() {
        return newMovieList;
    }

    public void setNewMovieList(List<ResultPgcList.PGCList> newMovieList) {
        this.newMovieList = newMovieList;
    }

    public List<ResultBanner> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<ResultBanner> advertList) {
        this.advertList = advertList;
    }

    public String getAdvertLocation() {
        return advertLocation;
    }

    public void setAdvertLocation(String advertLocation) {
        this.advertLocation = advertLocation;
    }

    public List<UgcDynamic> getUgcDynamicList() {
        return ugcDynamicList;
    }

    public void setUgcDynamicList(List<UgcDynamic> ugcDynamicList) {
        this.ugcDynamicList = ugcDynamicList;
    }

    public String getUgcDynamicLocation() {
        return ugcDynamicLocation;
    }

    public void setUgcDynamicLocation(String ugcDynamicLocation) {
        this.ugcDynamicLocation = ugcDynamicLocation;
    }

    public List<UgcDynamic> getUgcVideoList() {
        return ugcVideoList;
    }

    public void setUgcVideoList(List<UgcDynamic> ugcVideoList) {
        this.ugcVideoList = ugcVideoList;
    }

    public String getUgcVideoLocation() {
        return ugcVideoLocation;
    }

    public void setUgcVideoLocation(String ugcVideoLocation) {
        this.ugcVideoLocation = ugcVideoLocation;
    }

    public List<ResultStarDynamic.StarDynamic> getStarDynamicList() {
        return starDynamicList;
    }

    public void setStarDynamicList(List<ResultStarDynamic.StarDynamic> starDynamicList) {
        this.starDynamicList = starDynamicList;
    }

    public String getStarDynamicLocation() {
        return starDynamicLocation;
    }

    public void setStarDynamicLocation(String starDynamicLocation) {
        this.starDynamicLocation = starDynamicLocation;
    }

    /**
     * One item from either the user post list or the user video list. Every field, counts and
     * flags included, is a String, so callers parse numbers themselves and must allow for null or
     * non-numeric text; this class does no conversion or validation.
     */
    public static class UgcDynamic {
        private String type;
        private String infoCode;
        private String infoName;
        private String infoContent;
        private String infoAddress;
        private String addressCode;
        private String topicCode;
        private String topicName;
        private String userId;
        private String userName;
        private String userLogo;
        private String userIsFollow;
        /**
         * The flag is text, not a boolean; when absent it stays null rather than becoming false,
         * so a plain equality test against one value treats null and unknown text as not set.
         */
        private String userIsThumbUp;
        private String pushUserType;
        /**
         * The count is text; to add one to "99" a caller must parse it first, because string
         * concatenation would give "991".
         */
        private String thumbUpNum;
        private String commentNum;
        private String timeStr;
        private String photoStr;
        private String photoUrl;
        /**
         * The ratio is kept as text; any layout size derived from it needs parsing that copes with
         * null or unparsable input.
         */
        private String photoRatio;
        private String pushRoute;
        private String randomNum;
        /**
         * The duration is stored exactly as received; no unit or format is enforced here.
         */
        private String videoDuration;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInfoCode() {
            return infoCode;
        }

        public void setInfoCode(String infoCode) {
            this.infoCode = infoCode;
        }

        public String getInfoName() {
            return infoName;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        public String getInfoContent() {
            return infoContent;
        }

        public void setInfoContent(String infoContent) {
            this.infoContent = infoContent;
        }

        public String getInfoAddress() {
            return infoAddress;
        }

        public void setInfoAddress(String infoAddress) {
            this.infoAddress = infoAddress;
        }

        public String getAddressCode() {
            return addressCode;
        }

        public void setAddressCode(String addressCode) {
            this.addressCode = addressCode;
        }

        public String getTopicCode() {
            return topicCode;
        }

        public void setTopicCode(String topicCode) {
            this.topicCode = topicCode;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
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

        public String getUserIsFollow() {
            return userIsFollow;
        }

        public void setUserIsFollow(String userIsFollow) {
            this.userIsFollow = userIsFollow;
        }

        public String getUserIsThumbUp() {
            return userIsThumbUp;
        }

        public void setUserIsThumbUp(String userIsThumbUp) {
            this.userIsThumbUp = userIsThumbUp;
        }

        public String getPushUserType() {
            return pushUserType;
        }

        public void setPushUserType(String pushUserType) {
            this.pushUserType = pushUserType;
        }

        public String getThumbUpNum() {
            return thumbUpNum;
        }

        public void setThumbUpNum(String thumbUpNum) {
            this.thumbUpNum = thumbUpNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getPhotoStr() {
            return photoStr;
        }

        public void setPhotoStr(String photoStr) {
            this.photoStr = photoStr;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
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

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }
    }
}
