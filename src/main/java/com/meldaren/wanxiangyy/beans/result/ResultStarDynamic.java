/*
 * Holds one page of star-circle posts: an indexNum kept as text and a list of StarDynamic items.
 * StarDynamic is also the element type of ResultRecommend's starDynamicList, so one field set
 * serves both this feed and the recommendation page. Its fields mostly mirror
 * ResultRecommend.UgcDynamic, but the two classes are unrelated types, so any shared handling must
 * be written once for each. Nothing here is computed or validated, and each field is null until
 * its setter runs.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 明星圈动态列表
 */
public class ResultStarDynamic {
    /**
     * Text, not parsed here and null until set; nothing ties it to the size of infoList.
     */
    private String indexNum;
    /**
     * Returned by reference; replacing it through setInfoList drops only this object's link, and
     * any caller still holding the old list keeps it unchanged.
     */
    private List<StarDynamic> infoList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public List<StarDynamic> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<StarDynamic> infoList) {
        this.infoList = infoList;
    }

    /**
     * Compared with UgcDynamic, this type lacks infoName, pushUserType, photoUrl and videoDuration
     * and adds circleName, starName, createTime, actorCode and fansJob, so code moved from one
     * type to the other must account for those fields. Every field is a String, counts and flags
     * included.
     */
    public static class StarDynamic {
        private String type;
        private String infoCode;
        private String infoContent;
        private String infoAddress;
        private String addressCode;
        private String topicCode;
        private String topicName;
        private String circleName;
        private String starName;
        /**
         * Stored alongside timeStr, both as text; they are set separately and nothing here keeps
         * them in step.
         */
        private String createTime;
        /**
         * The same field name appears on ResultSearchAll's MovieStar, but nothing here links the
         * two values.
         */
        private String actorCode;
        private String fansJob;
        private String userId;
        private String userName;
        private String userLogo;
        private String userIsFollow;
        /**
         * The flag is text; a missing value stays null rather than false, so callers handle null,
         * unknown text and the expected values separately.
         */
        private String userIsThumbUp;
        /**
         * The count is text; to show one more than "1200" a caller must parse it first, because
         * string concatenation would give "12001".
         */
        private String thumbUpNum;
        private String commentNum;
        private String timeStr;
        private String photoStr;
        /**
         * The ratio is text; any size derived from it needs parsing that copes with null or
         * unparsable input.
         */
        private String photoRatio;
        private String pushRoute;
        private String randomNum;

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

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public String getStarName() {
            return starName;
        }

        public void setStarName(String starName) {
            this.starName = starName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getActorCode() {
            return actorCode;
        }

        public void setActorCode(String actorCode) {
            this.actorCode = actorCode;
        }

        public String getFansJob() {
            return fansJob;
        }

        public void setFansJob(String fansJob) {
            this.fansJob = fansJob;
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
    }
}
