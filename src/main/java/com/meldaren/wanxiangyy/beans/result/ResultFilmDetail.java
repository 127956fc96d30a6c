/*
 * Holds the full detail record of one film: twenty-two string fields and three lists, namely
 * starList of FilmStar, and photoList and videoList, both of FilmVideo. Keys that the sample
 * listing shows as 0, such as actionUser, filmType, language, productionCountry and status, are
 * still declared String. Any comparison on them must therefore be made against text or after
 * parsing. Every field has a getter and setter with no logic, and the implicit constructor leaves
 * all of them null. FilmStar and FilmVideo are static nested classes, so they can be created
 * without a ResultFilmDetail instance.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * description：获取影片详细信息实体类
 */

public class ResultFilmDetail {


    /**
     * actionUser : 0
     * channel : string
     * createTime : string
     * director : string
     * extr1 : string
     * filmCode : string
     * filmDuration : string
     * filmName : string
     * filmPhoto : string
     * filmRating : string
     * filmStar : string
     * filmType : 0
     * filmTypeDesc : string
     * filmVideoUrl : string
     * language : 0
     * originalName : string
     * photoList : [{"createTime":"string","openCount":"string","videoName":"string","videoPhoto":"string","videoUrl":"string"}]
     * productionCountry : 0
     * releaseTime : string
     * screenWriter : string
     * starList : [{"filmRole":"string","starName":"string","starPhoto":"string"}]
     * status : 0
     * storyIntroduction : string
     * thumbsUpNum : string
     * videoList : [{"createTime":"string","openCount":"string","videoName":"string","videoPhoto":"string","videoUrl":"string"}]
     */


    private String actionUser;
    private String channel;
    private String createTime;
    private String director;
    private String extr1;
    private String filmCode;
    /**
     * filmDuration is text; parse it before adding durations together or formatting them.
     */
    private String filmDuration;
    private String filmName;
    private String filmPhoto;
    private String filmRating;
    /**
     * filmStar is a single string, separate from starList, which holds structured FilmStar
     * entries. Nothing here keeps the two in agreement.
     */
    private String filmStar;
    /**
     * The listing shows filmType as 0 and filmTypeDesc as text. They have separate setters, so
     * changing one leaves the other as it was.
     */
    private String filmType;
    private String filmTypeDesc;
    private String filmVideoUrl;
    /**
     * language and productionCountry appear as 0 in the listing but are kept as strings, so turn
     * them into display text only after parsing.
     */
    private String language;
    private String originalName;
    private String productionCountry;
    /**
     * releaseTime is stored as an unparsed string. Sorting by it as text matches chronological
     * order only when every value uses the same fixed-width format.
     */
    private String releaseTime;
    private String screenWriter;
    /**
     * status, like the other keys shown as 0, is compared as text, so "0" and "00" count as
     * different values.
     */
    private String status;
    private String storyIntroduction;
    /**
     * thumbsUpNum is text, so a local increment means parsing it, adding one and writing the
     * result back with setThumbsUpNum; for example, "41" becomes "42".
     */
    private String thumbsUpNum;

    public String getActionUser() {
        return actionUser;
    }

    public void setActionUser(String actionUser) {
        this.actionUser = actionUser;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getExtr1() {
        return extr1;
    }

    public void setExtr1(String extr1) {
        this.extr1 = extr1;
    }

    public String getFilmCode() {
        return filmCode;
    }

    public void setFilmCode(String filmCode) {
        this.filmCode = filmCode;
    }

    public String getFilmDuration() {
        return filmDuration;
    }

    public void setFilmDuration(String filmDuration) {
        this.filmDuration = filmDuration;
    }

    public String getFilmName() {
        return filmName;
    }

    public void setFilmName(String filmName) {
        this.filmName = filmName;
    }

    public String getFilmPhoto() {
        return filmPhoto;
    }

    public void setFilmPhoto(String filmPhoto) {
        this.filmPhoto = filmPhoto;
    }

    public String getFilmRating() {
        return filmRating;
    }

    public void setFilmRating(String filmRating) {
        this.filmRating = filmRating;
    }

    public String getFilmStar() {
        return filmStar;
    }

    public void setFilmStar(String filmStar) {
        this.filmStar = filmStar;
    }

    public String getFilmType() {
        return filmType;
    }

    public void setFilmType(String filmType) {
        this.filmType = filmType;
    }

    public String getFilmTypeDesc() {
        return filmTypeDesc;
    }

    public void setFilmTypeDesc(String filmTypeDesc) {
        this.filmTypeDesc = filmTypeDesc;
    }

    public String getFilmVideoUrl() {
        return filmVideoUrl;
    }

    public void setFilmVideoUrl(String filmVideoUrl) {
        this.filmVideoUrl = filmVideoUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getProductionCountry() {
        return productionCountry;
    }

    public void setProductionCountry(String productionCountry) {
        this.productionCountry = productionCountry;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getScreenWriter() {
        return screenWriter;
    }

    public void setScreenWriter(String screenWriter) {
        this.screenWriter = screenWriter;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoryIntroduction() {
        return storyIntroduction;
    }

    public void setStoryIntroduction(String storyIntroduction) {
        this.storyIntroduction = storyIntroduction;
    }

    public String getThumbsUpNum() {
        return thumbsUpNum;
    }

    public void setThumbsUpNum(String thumbsUpNum) {
        this.thumbsUpNum = thumbsUpNum;
    }

    /**
     * These list accessors appear above the fields they use. Java resolves fields by name across
     * the whole class body, so moving the declarations changes nothing.
     */
    public List<FilmStar> getStarList() {
        return starList;
    }

    public void setStarList(List<FilmStar> starList) {
        this.starList = starList;
    }

    /**
     * photoList and videoList share the FilmVideo type. Which list an item sits in is the only
     * thing that marks it as a photo entry or a video entry.
     */
    public List<FilmVideo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<FilmVideo> photoList) {
        this.photoList = photoList;
    }

    public List<FilmVideo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<FilmVideo> videoList) {
        this.videoList = videoList;
    }

    /**
     * The lists are stored and returned by reference, so a caller that modifies a list obtained
     * from a getter changes the one held here.
     */
    private List<FilmStar> starList;
    private List<FilmVideo> photoList;
    private List<FilmVideo> videoList;

    /**
     * Holds one cast member's role, name and photo, all strings and all null until set.
     */
    public static class FilmStar {
        /**
         * filmRole : string
         * starName : string
         * starPhoto : string
         */

        private String filmRole;
        private String starName;
        private String starPhoto;

        public String getFilmRole() {
            return filmRole;
        }

        public void setFilmRole(String filmRole) {
            this.filmRole = filmRole;
        }

        public String getStarName() {
            return starName;
        }

        public void setStarName(String starName) {
            this.starName = starName;
        }

        public String getStarPhoto() {
            return starPhoto;
        }

        public void setStarPhoto(String starPhoto) {
            this.starPhoto = starPhoto;
        }
    }

    /**
     * Serves for both photo and video entries. openCount is text, so parse it before sorting by
     * open count, because as strings "100" sorts before "99".
     */
    public static class FilmVideo {
        /**
         * createTime : string
         * openCount : string
         * videoName : string
         * videoPhoto : string
         * videoUrl : string
         */

        private String createTime;
        private String openCount;
        private String videoName;
        private String videoPhoto;
        private String videoUrl;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOpenCount() {
            return openCount;
        }

        public void setOpenCount(String openCount) {
            this.openCount = openCount;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoPhoto() {
            return videoPhoto;
        }

        public void setVideoPhoto(String videoPhoto) {
            this.videoPhoto = videoPhoto;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
