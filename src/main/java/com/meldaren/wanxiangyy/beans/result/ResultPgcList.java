/*
 * Holds one page of a mixed feed along with its paging index. Each PGCList element is a single
 * flat class covering several kinds of items, with article, video, movie and user fields side by
 * side, plus nested objects typed by ResultStarDynamic, ResultRecommend and ResultBanner. The type
 * string is the only discriminator, and nothing here selects fields by it. Any field a response
 * leaves out stays null, so readers should check each field they use.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 资讯/推荐列表
 */
public class ResultPgcList {
    /**
     * Paging index as text; parse it before computing the next request.
     */
    private String indexNum;
    /**
     * Null until set; an empty list and a missing one are separate cases.
     */
    private List<PGCList> infoList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public List<PGCList> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<PGCList> infoList) {
        this.infoList = infoList;
    }

    /**
     * One flat class for every item kind: which fields are filled depends only on the response,
     * and nothing here enforces a match between type and content.
     */
    public static class PGCList {
        /**
         * Item kind as text; this class does not map it to constants or reject unknown values.
         */
        private String type;
        private String infoCode;
        private String infoName;
        /**
         * infoTitle, infoContent and content are three separate text fields; none is derived from
         * another.
         */
        private String infoTitle;
        private String infoContent;
        private String content;
        /**
         * createTime and timeStr are stored independently, and nothing keeps them consistent.
         */
        private String createTime;
        private String timeStr;
        private String userId;
        private String userName;
        /**
         * Like state is text, and so is thumbUpNum, so a local like means setting this flag and
         * also rewriting the count, for example "41" to "42".
         */
        private String userIsThumbUp;
        private String thumbUpNum;
        private String commentNum;
        /**
         * photoStr and photoUrl are kept as received; this class does not split photoStr or derive
         * one from the other.
         */
        private String photoStr;
        private String photoUrl;
        private String pushRoute;
        /**
         * Stored as a string; nothing here generates or parses it.
         */
        private String randomNum;
        /**
         * Text with no stated unit; parse it before formatting or comparing.
         */
        private String videoDuration;
        private String newsUrl;
        private String movieCode;
        private String movieName;
        private String movieDesc;
        /**
         * Score is text; numeric formatting or comparison needs parsing first, for example "8.5"
         * through Double.parseDouble.
         */
        private String movieScore;
        private String movieSource;
        private String movieTvType;
        private String movieVerticalPic;
        /**
         * A position held as text; using it as a list index means parsing it and checking it
         * against the list size, since "5" is out of range for a list of 3 items.
         */
        private String insertPosition;
        /**
         * Reuses ResultBanner entries and stays null until set.
         */
        private List<ResultBanner> advertList;
        /**
         * Nested objects typed by other result classes; each one is null unless set, so check
         * before dereferencing.
         */
        private ResultStarDynamic.StarDynamic starDynamic;
        private ResultRecommend.UgcDynamic ugcDynamic;
        /**
         * A list of the same UgcDynamic type used by ugcDynamic; the single object and the list
         * are independent fields, and filling one does not fill the other.
         */
        private List<ResultRecommend.UgcDynamic> ugcVideoList;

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

        public String getInfoTitle() {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle) {
            this.infoTitle = infoTitle;
        }

        public String getInfoContent() {
            return infoContent;
        }

        public void setInfoContent(String infoContent) {
            this.infoContent = infoContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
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

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public String getMovieCode() {
            return movieCode;
        }

        public void setMovieCode(String movieCode) {
            this.movieCode = movieCode;
        }

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        public String getMovieDesc() {
            return movieDesc;
        }

        public void setMovieDesc(String movieDesc) {
            this.movieDesc = movieDesc;
        }

        public String getMovieScore() {
            return movieScore;
        }

        public void setMovieScore(String movieScore) {
            this.movieScore = movieScore;
        }

        public String getMovieSource() {
            return movieSource;
        }

        public void setMovieSource(String movieSource) {
            this.movieSource = movieSource;
        }

        public String getMovieTvType() {
            return movieTvType;
        }

        public void setMovieTvType(String movieTvType) {
            this.movieTvType = movieTvType;
        }

        public String getMovieVerticalPic() {
            return movieVerticalPic;
        }

        public void setMovieVerticalPic(String movieVerticalPic) {
            this.movieVerticalPic = movieVerticalPic;
        }

        public String getInsertPosition() {
            return insertPosition;
        }

        public void setInsertPosition(String insertPosition) {
            this.insertPosition = insertPosition;
        }

        public List<ResultBanner> getAdvertList() {
            return advertList;
        }

        public void setAdvertList(List<ResultBanner> advertList) {
            this.advertList = advertList;
        }

        public ResultStarDynamic.StarDynamic getStarDynamic() {
            return starDynamic;
        }

        public void setStarDynamic(ResultStarDynamic.StarDynamic starDynamic) {
            this.starDynamic = starDynamic;
        }

        public ResultRecommend.UgcDynamic getUgcDynamic() {
            return ugcDynamic;
        }

        public void setUgcDynamic(ResultRecommend.UgcDynamic ugcDynamic) {
            this.ugcDynamic = ugcDynamic;
        }

        public List<ResultRecommend.UgcDynamic> getUgcVideoList() {
            return ugcVideoList;
        }

        public void setUgcVideoList(List<ResultRecommend.UgcDynamic> ugcVideoList) {
            this.ugcVideoList = ugcVideoList;
        }
    }
}
