/*
 * Holds one movie or series record as plain mutable properties, with a getter and setter per field
 * and no logic of its own. Nearly every scalar value, including counts, scores, prices and flags,
 * is stored as a String exactly as set, so callers must parse and interpret it themselves. Two
 * inner classes model the nested data: Actor entries fill both the cast list and the director
 * list, and MovieTv entries make up the episode list in tvList. Both inner classes are non-static,
 * so each instance carries a reference to an enclosing ResultMovie and must be created through
 * one. Every unset reference field reads as null, except Actor.role, which starts as "1".
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so a whole record, with its actor, director and episode lists, can go through Java
 * serialization. The field type List does not promise serializability, so the concrete list
 * instances stored here must be serializable for that to succeed.
 */
public class ResultMovie implements Serializable {

    private String directorImageUrl;
    private String endTime;
    /**
     * id and movieCode are separate Strings, and nothing in this class ties one to the other.
     */
    private String id;
    /**
     * Flag kept as a String rather than a boolean, so callers compare its text; null means it was
     * never set.
     */
    private String isBuy;
    private String movieActor;
    /**
     * Plain text held alongside movieActorList. The string and the list are set independently, so
     * nothing stops them from disagreeing.
     */
    private String movieActorCodes;
    private String movieArea;
    private String movieClassCodes;
    private String movieClassDes;
    private String movieCode;
    private String movieContent;
    private String movieDirector;
    private String movieDown;
    private String movieEn;
    /**
     * The hit counters here, like the other count fields below, are Strings, so sorting or summing
     * them needs parsing first. Compared lexically, "10" sorts before "9".
     */
    private String movieHits;
    private String movieHitsDay;
    private String movieHitsMonth;
    private String movieHitsWeek;
    private String movieLetter;
    private String moviePcode;
    private String movieRemarks;
    private String movieTvTypeDes;
    private String movieTypeCode;
    private String movieWriter;
    private String remark;
    private String remark2;
    private String shareCount;
    private String startTime;
    /**
     * Both lists use the inner Actor type, so directors and actors share one shape. The list
     * references are stored and returned as given, without copying, so a caller's later change to
     * a list is visible through the getter.
     */
    private List<Actor> movieActorList;
    private List<Actor> movieDirectorList;
    private String picIsFul;
    private String movieLang;
    private String movieDuration;
    /**
     * Scores are Strings too: a value such as "8.5" must be parsed before any arithmetic, and
     * parsing a null or empty value throws.
     */
    private String movieDoubanScore;
    private String movieScore;
    private String movieSource;
    private String movieName;
    private String movieFree;
    private String moviePubdate;
    private String moviePubyear;
    private String movieStatus;
    private String movieTag;
    private String userScore;
    private String movieMemberPrice;
    private String whetherScore;
    private String watchUserNum;
    private String playCount;
    private String movieIsPlay;
    /**
     * The horizontal and vertical pictures are separate fields, and each MovieTv entry carries its
     * own pair as well.
     */
    private String moviePic;
    private String movieVerticalPic;
    /**
     * Episode counts kept as text. Comparing an update count with a total, for example "12"
     * against "24", only works numerically after parsing; String ordering would put "100" before
     * "24".
     */
    private String movieUpdateNum;
    private String movieTotalNum;
    private String movieNum;
    private String commentNum;
    private String movieBlurb;
    private String movieHot;
    private String movieUp;
    private String scoreNum;


    /**
     * Kept apart from movieTvTypeDes; the two are set separately and nothing here keeps them
     * consistent.
     */
    private String movieTvType;

    /**
     * Episode entries for a series; stays null until setTvList is called.
     */
    private List<MovieTv> tvList;

    public String getMovieMemberPrice() {
        return movieMemberPrice;
    }

    public void setMovieMemberPrice(String movieMemberPrice) {
        this.movieMemberPrice = movieMemberPrice;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getWhetherScore() {
        return whetherScore;
    }

    public void setWhetherScore(String whetherScore) {
        this.whetherScore = whetherScore;
    }

    public String getWatchUserNum() {
        return watchUserNum;
    }

    public void setWatchUserNum(String watchUserNum) {
        this.watchUserNum = watchUserNum;
    }

    public String getDirectorImageUrl() {
        return directorImageUrl;
    }

    public void setDirectorImageUrl(String directorImageUrl) {
        this.directorImageUrl = directorImageUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMovieActor() {
        return movieActor;
    }

    public void setMovieActor(String movieActor) {
        this.movieActor = movieActor;
    }

    public String getMovieActorCodes() {
        return movieActorCodes;
    }

    public void setMovieActorCodes(String movieActorCodes) {
        this.movieActorCodes = movieActorCodes;
    }

    public String getMovieClassCodes() {
        return movieClassCodes;
    }

    public void setMovieClassCodes(String movieClassCodes) {
        this.movieClassCodes = movieClassCodes;
    }

    public String getMovieClassDes() {
        return movieClassDes;
    }

    public void setMovieClassDes(String movieClassDes) {
        this.movieClassDes = movieClassDes;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getMovieContent() {
        return movieContent;
    }

    public void setMovieContent(String movieContent) {
        this.movieContent = movieContent;
    }

    public String getMovieDirector() {
        return movieDirector;
    }

    public void setMovieDirector(String movieDirector) {
        this.movieDirector = movieDirector;
    }

    public String getMovieDown() {
        return movieDown;
    }

    public void setMovieDown(String movieDown) {
        this.movieDown = movieDown;
    }

    public String getMovieEn() {
        return movieEn;
    }

    public void setMovieEn(String movieEn) {
        this.movieEn = movieEn;
    }

    public String getMovieHits() {
        return movieHits;
    }

    public void setMovieHits(String movieHits) {
        this.movieHits = movieHits;
    }

    public String getMovieHitsDay() {
        return movieHitsDay;
    }

    public void setMovieHitsDay(String movieHitsDay) {
        this.movieHitsDay = movieHitsDay;
    }

    public String getMovieHitsMonth() {
        return movieHitsMonth;
    }

    public void setMovieHitsMonth(String movieHitsMonth) {
        this.movieHitsMonth = movieHitsMonth;
    }

    public String getMovieHitsWeek() {
        return movieHitsWeek;
    }

    public void setMovieHitsWeek(String movieHitsWeek) {
        this.movieHitsWeek = movieHitsWeek;
    }

    public String getMovieLetter() {
        return movieLetter;
    }

    public void setMovieLetter(String movieLetter) {
        this.movieLetter = movieLetter;
    }

    public String getMoviePcode() {
        return moviePcode;
    }

    public void setMoviePcode(String moviePcode) {
        this.moviePcode = moviePcode;
    }

    public String getMovieRemarks() {
        return movieRemarks;
    }

    public void setMovieRemarks(String movieRemarks) {
        this.movieRemarks = movieRemarks;
    }

    public String getMovieTvTypeDes() {
        return movieTvTypeDes;
    }

    public void setMovieTvTypeDes(String movieTvTypeDes) {
        this.movieTvTypeDes = movieTvTypeDes;
    }

    public String getMovieTypeCode() {
        return movieTypeCode;
    }

    public void setMovieTypeCode(String movieTypeCode) {
        this.movieTypeCode = movieTypeCode;
    }

    public String getMovieWriter() {
        return movieWriter;
    }

    public void setMovieWriter(String movieWriter) {
        this.movieWriter = movieWriter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<Actor> getMovieActorList() {
        return movieActorList;
    }

    public void setMovieActorList(List<Actor> movieActorList) {
        this.movieActorList = movieActorList;
    }

    public List<Actor> getMovieDirectorList() {
        return movieDirectorList;
    }

    public void setMovieDirectorList(List<Actor> movieDirectorList) {
        this.movieDirectorList = movieDirectorList;
    }

    public String getPicIsFul() {
        return picIsFul;
    }

    public void setPicIsFul(String picIsFul) {
        this.picIsFul = picIsFul;
    }

    public String getMovieLang() {
        return movieLang;
    }

    public void setMovieLang(String movieLang) {
        this.movieLang = movieLang;
    }

    public String getMovieDuration() {
        return movieDuration;
    }

    public void setMovieDuration(String movieDuration) {
        this.movieDuration = movieDuration;
    }

    public String getMovieDoubanScore() {
        return movieDoubanScore;
    }

    public void setMovieDoubanScore(String movieDoubanScore) {
        this.movieDoubanScore = movieDoubanScore;
    }

    public String getMovieArea() {
        return movieArea;
    }

    public void setMovieArea(String movieArea) {
        this.movieArea = movieArea;
    }

    /**
     * Reads moviePrice, whose declaration sits further down the class; the position of an instance
     * field has no effect on methods using it.
     */
    public String getMoviePrice() {
        return moviePrice;
    }

    public void setMoviePrice(String moviePrice) {
        this.moviePrice = moviePrice;
    }

    public String getMovieSource() {
        return movieSource;
    }

    public void setMovieSource(String movieSource) {
        this.movieSource = movieSource;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMovieFree() {
        return movieFree;
    }

    public void setMovieFree(String movieFree) {
        this.movieFree = movieFree;
    }

    public String getMoviePubdate() {
        return moviePubdate;
    }

    public void setMoviePubdate(String moviePubdate) {
        this.moviePubdate = moviePubdate;
    }

    public String getMoviePubyear() {
        return moviePubyear;
    }

    public void setMoviePubyear(String moviePubyear) {
        this.moviePubyear = moviePubyear;
    }

    public String getMovieScore() {
        return movieScore;
    }

    public void setMovieScore(String movieScore) {
        this.movieScore = movieScore;
    }

    public String getMovieStatus() {
        return movieStatus;
    }

    public void setMovieStatus(String movieStatus) {
        this.movieStatus = movieStatus;
    }

    public String getMovieTag() {
        return movieTag;
    }

    public void setMovieTag(String movieTag) {
        this.movieTag = movieTag;
    }

    public String getMovieTvType() {
        return movieTvType;
    }

    public void setMovieTvType(String movieTvType) {
        this.movieTvType = movieTvType;
    }

    public String getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(String scoreNum) {
        this.scoreNum = scoreNum;
    }

    /**
     * Declared apart from the other fields but an ordinary instance field like them, initialised
     * to null.
     */
    private String moviePrice;


    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getMovieIsPlay() {
        return movieIsPlay;
    }

    public void setMovieIsPlay(String movieIsPlay) {
        this.movieIsPlay = movieIsPlay;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }



    public String getMoviePic() {
        return moviePic;
    }

    public void setMoviePic(String moviePic) {
        this.moviePic = moviePic;
    }

    public String getMovieVerticalPic() {
        return movieVerticalPic;
    }

    public void setMovieVerticalPic(String movieVerticalPic) {
        this.movieVerticalPic = movieVerticalPic;
    }

    public String getMovieUpdateNum() {
        return movieUpdateNum;
    }

    public void setMovieUpdateNum(String movieUpdateNum) {
        this.movieUpdateNum = movieUpdateNum;
    }

    public String getMovieTotalNum() {
        return movieTotalNum;
    }

    public void setMovieTotalNum(String movieTotalNum) {
        this.movieTotalNum = movieTotalNum;
    }

    public String getMovieNum() {
        return movieNum;
    }

    public void setMovieNum(String movieNum) {
        this.movieNum = movieNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }




    public String getMovieBlurb() {
        return movieBlurb;
    }

    public void setMovieBlurb(String movieBlurb) {
        this.movieBlurb = movieBlurb;
    }

    public String getMovieHot() {
        return movieHot;
    }

    public void setMovieHot(String movieHot) {
        this.movieHot = movieHot;
    }

    public String getMovieUp() {
        return movieUp;
    }

    public void setMovieUp(String movieUp) {
        this.movieUp = movieUp;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing ResultMovie (outer.new Actor()).
     * It also holds a hidden reference to that record, so serializing an Actor writes out the
     * enclosing ResultMovie as well.
     */
    public class Actor implements Serializable {

        private String actorBlurb;
        private String actorCode;
        private String actorEn;
        private String actorName;
        private String actorPic;
        private String actorType;
        /**
         * The only field in this file given an initial value, so an Actor whose role is never set
         * reports "1" rather than null.
         */
        private String role= "1";

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getActorBlurb() {
            return actorBlurb;
        }

        public void setActorBlurb(String actorBlurb) {
            this.actorBlurb = actorBlurb;
        }

        public String getActorCode() {
            return actorCode;
        }

        public void setActorCode(String actorCode) {
            this.actorCode = actorCode;
        }

        public String getActorEn() {
            return actorEn;
        }

        public void setActorEn(String actorEn) {
            this.actorEn = actorEn;
        }

        public String getActorName() {
            return actorName;
        }

        public void setActorName(String actorName) {
            this.actorName = actorName;
        }

        public String getActorPic() {
            return actorPic;
        }

        public void setActorPic(String actorPic) {
            this.actorPic = actorPic;
        }

        public String getActorType() {
            return actorType;
        }

        public void setActorType(String actorType) {
            this.actorType = actorType;
        }
    }


    /**
     * Returns the stored list itself, or null if none was set, so callers iterating it should
     * check for null first.
     */
    public List<MovieTv> getTvList() {
        return tvList;
    }

    public void setTvList(List<MovieTv> tvList) {
        this.tvList = tvList;
    }

    /**
     * 系列集数
     */
    public class MovieTv implements Serializable {

        /**
         * Like Actor, this inner class needs an enclosing ResultMovie to be created. Its fields
         * have package access, so classes in this package can read and write them directly,
         * bypassing the accessors.
         */
        String movieCode;
        String movieFree;
        String movieName;
        String movieNum;
        String moviePic;
        String movieVerticalPic;
        /**
         * Primitive, so it starts as false and can never be null, unlike the String fields beside
         * it.
         */
        boolean playing;

        public String getMovieVerticalPic() {
            return movieVerticalPic;
        }

        public void setMovieVerticalPic(String movieVerticalPic) {
            this.movieVerticalPic = movieVerticalPic;
        }

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        /**
         * The boolean accessor uses the "is" prefix, which bean-style tools map to a property
         * named playing.
         */
        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public String getMovieNum() {
            return movieNum;
        }

        public void setMovieNum(String movieNum) {
            this.movieNum = movieNum;
        }


        public String getMovieFree() {
            return movieFree;
        }

        public void setMovieFree(String movieFree) {
            this.movieFree = movieFree;
        }

        public String getMovieCode() {
            return movieCode;
        }

        public void setMovieCode(String movieCode) {
            this.movieCode = movieCode;
        }

        public String getMoviePic() {
            return moviePic;
        }

        public void setMoviePic(String moviePic) {
            this.moviePic = moviePic;
        }


    }
}
