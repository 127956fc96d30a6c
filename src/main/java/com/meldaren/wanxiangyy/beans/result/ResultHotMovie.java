/*
 * Models a movie feed response made of one playRecord Movie, a recommended list, a main list of
 * Movie objects and an indexNum string. Movie holds many String properties and three nested lists:
 * Actor objects serve for both cast and directors, and MovieTv objects hold per-episode entries.
 * The outer class, Movie and both inner classes all implement Serializable, so a whole object
 * graph can be written with Java object serialization. Each class stores exactly what its setters
 * receive, with no parsing, defaults or cross-checks between fields.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or on the nested classes, so the serialization runtime
 * derives one from each class's structure. Adding, removing or retyping a field changes that value
 * and makes previously serialized bytes fail to deserialize with InvalidClassException.
 */
public class ResultHotMovie implements Serializable{

    /**
     * playRecord is a single Movie kept apart from both lists. It is null when unset, and nothing
     * ties it to any entry of movieList or recommendMovieList.
     */
    private Movie playRecord;
    /**
     * recommendMovieList and movieList both hold Movie, so the same object may sit in both lists;
     * nothing here removes duplicates or keeps the lists disjoint.
     */
    private List<Movie> recommendMovieList;
    private List<Movie> movieList;
    /**
     * indexNum is text like the other scalars, so any paging arithmetic on it needs parsing first:
     * "20" becomes 20. A null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String indexNum;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public Movie getPlayRecord() {
        return playRecord;
    }

    public void setPlayRecord(Movie playRecord) {
        this.playRecord = playRecord;
    }

    public List<Movie> getRecommendMovieList() {
        return recommendMovieList;
    }

    public void setRecommendMovieList(List<Movie> recommendMovieList) {
        this.recommendMovieList = recommendMovieList;
    }

    /**
     * Lists are returned by reference, so sorting or filtering the result of getMovieList reorders
     * or shrinks the list held here.
     */
    public List<Movie> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<Movie> movieList) {
        this.movieList = movieList;
    }

    /**
     * Movie is a static nested class, so it can be created without a ResultHotMovie. None of its
     * fields has an initializer, so every String and list reads as null until set. Counts, prices,
     * scores and durations all arrive as text that the caller must parse.
     */
    public static class Movie implements Serializable{
        //评论数
        private String commentNum;
        //导演图片
        private String directorImageUrl;
        //结束时间
        private String endTime;
        //id
        private String id;
        //是否购买
        private String isBuy;
        //演员
        private String movieActor;
        //演员编码
        private String movieActorCodes;
        //演员列表
        private List<Actor> movieActorList;
        //地区
        private String movieArea;
        //简介
        private String movieBlurb;
        //类型编码
        private String movieClassCodes;
        //类型说明
        private String movieClassDes;
        //影片编号
        private String movieCode;
        //内容
        private String movieContent;
        //导演
        private String movieDirector;
        //导演列表
        private List<Actor> movieDirectorList;
        //豆瓣评分
        private String movieDoubanScore;
        /**
         * movieDown is stored and returned unchanged like every other String here; no method in
         * this class reads it.
         */
        private String movieDown;
        //时长
        private String movieDuration;
        //英文名
        private String movieEn;
        //是否收费
        private String movieFree;
        //点播数
        private String movieHits;
        //日点播数
        private String movieHitsDay;
        //月点播数
        private String movieHitsMonth;
        //周点播数
        private String movieHitsWeek;
        //是否热门
        private String movieHot;
        /**
         * movieIsPlay is declared as String rather than boolean. A caller testing it must compare
         * text and also handle null separately from any particular string.
         */
        private String movieIsPlay;
        //语言
        private String movieLang;
        //字母
        private String movieLetter;
        //影片名称
        private String movieName;
        //集数
        private String movieNum;
        //包编码
        private String moviePcode;
        //图片
        private String moviePic;
        //价格
        private String moviePrice;
        //发行时间
        private String moviePubdate;
        //上映年份
        private String moviePubyear;
        //备注
        private String movieRemarks;
        //评分
        private String movieScore;
        //资源地址
        private String movieSource;
        //是否完结
        private String movieStatus;
        //影片标签
        private String movieTag;
        //总集数
        private String movieTotalNum;
        //影片分类
        private String movieTvType;
        //分类说明
        private String movieTvTypeDes;
        //类型编码
        private String movieTypeCode;
        /**
         * movieUp is paired with movieDown only by name; the two are independent Strings, and
         * setting one leaves the other as it was.
         */
        private String movieUp;
        //更新数
        private String movieUpdateNum;
        //竖图
        private String movieVerticalPic;
        //观看日期
        private String movieWatchDate;
        //编剧
        private String movieWriter;
        //点播次数
        private String playCount;
        /**
         * remark, remark2, scoreNum, shareCount and startTime have no initializers and are touched
         * only through their own accessor pairs. startTime and endTime are independent Strings, so
         * nothing ensures that one comes before the other.
         */
        private String remark;
        private String remark2;
        private String scoreNum;
        private String shareCount;
        private String startTime;
        /**
         * Each MovieTv in tvList carries its own movieNum, movieFree and movieCode. These names
         * repeat fields of the enclosing Movie, but the values are separate, and setting one does
         * not change the other.
         */
        private List<MovieTv> tvList;

        public String getMovieWatchDate() {
            return movieWatchDate;
        }

        public void setMovieWatchDate(String movieWatchDate) {
            this.movieWatchDate = movieWatchDate;
        }

        /**
         * These accessors appear before the movieMemberPrice field they use. Java allows fields to
         * be declared anywhere in a class body, so this order has no effect on behaviour.
         */
        public String getMovieMemberPrice() {
            return movieMemberPrice;
        }

        public void setMovieMemberPrice(String movieMemberPrice) {
            this.movieMemberPrice = movieMemberPrice;
        }

        /**
         * movieMemberPrice sits beside moviePrice as a second independent price String; neither is
         * derived from the other.
         */
        private String movieMemberPrice;

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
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

        /**
         * isBuy is a String like movieFree and movieStatus, so any check against it is a text
         * comparison that must also handle null.
         */
        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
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

        public String getMovieArea() {
            return movieArea;
        }

        public void setMovieArea(String movieArea) {
            this.movieArea = movieArea;
        }

        public String getMovieBlurb() {
            return movieBlurb;
        }

        public void setMovieBlurb(String movieBlurb) {
            this.movieBlurb = movieBlurb;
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

        /**
         * movieDoubanScore and movieScore are two separate score Strings; neither is computed from
         * the other or from scoreNum.
         */
        public String getMovieDoubanScore() {
            return movieDoubanScore;
        }

        public void setMovieDoubanScore(String movieDoubanScore) {
            this.movieDoubanScore = movieDoubanScore;
        }

        public String getMovieDown() {
            return movieDown;
        }

        public void setMovieDown(String movieDown) {
            this.movieDown = movieDown;
        }

        public String getMovieDuration() {
            return movieDuration;
        }

        public void setMovieDuration(String movieDuration) {
            this.movieDuration = movieDuration;
        }

        public String getMovieEn() {
            return movieEn;
        }

        public void setMovieEn(String movieEn) {
            this.movieEn = movieEn;
        }

        public String getMovieFree() {
            return movieFree;
        }

        public void setMovieFree(String movieFree) {
            this.movieFree = movieFree;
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

        public String getMovieHot() {
            return movieHot;
        }

        public void setMovieHot(String movieHot) {
            this.movieHot = movieHot;
        }

        public String getMovieIsPlay() {
            return movieIsPlay;
        }

        public void setMovieIsPlay(String movieIsPlay) {
            this.movieIsPlay = movieIsPlay;
        }

        public String getMovieLang() {
            return movieLang;
        }

        public void setMovieLang(String movieLang) {
            this.movieLang = movieLang;
        }

        public String getMovieLetter() {
            return movieLetter;
        }

        public void setMovieLetter(String movieLetter) {
            this.movieLetter = movieLetter;
        }

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        public String getMovieNum() {
            return movieNum;
        }

        public void setMovieNum(String movieNum) {
            this.movieNum = movieNum;
        }

        public String getMoviePcode() {
            return moviePcode;
        }

        public void setMoviePcode(String moviePcode) {
            this.moviePcode = moviePcode;
        }

        public String getMoviePic() {
            return moviePic;
        }

        public void setMoviePic(String moviePic) {
            this.moviePic = moviePic;
        }

        public String getMoviePrice() {
            return moviePrice;
        }

        public void setMoviePrice(String moviePrice) {
            this.moviePrice = moviePrice;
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

        public String getMovieRemarks() {
            return movieRemarks;
        }

        public void setMovieRemarks(String movieRemarks) {
            this.movieRemarks = movieRemarks;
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

        /**
         * movieNum, movieTotalNum and movieUpdateNum are independent Strings. To compare progress,
         * such as "12" of "24", a caller must parse each value and handle nulls, because nothing
         * here checks that movieNum stays within movieTotalNum.
         */
        public String getMovieTotalNum() {
            return movieTotalNum;
        }

        public void setMovieTotalNum(String movieTotalNum) {
            this.movieTotalNum = movieTotalNum;
        }

        public String getMovieTvType() {
            return movieTvType;
        }

        public void setMovieTvType(String movieTvType) {
            this.movieTvType = movieTvType;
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

        public String getMovieUp() {
            return movieUp;
        }

        public void setMovieUp(String movieUp) {
            this.movieUp = movieUp;
        }

        public String getMovieUpdateNum() {
            return movieUpdateNum;
        }

        public void setMovieUpdateNum(String movieUpdateNum) {
            this.movieUpdateNum = movieUpdateNum;
        }

        public String getMovieVerticalPic() {
            return movieVerticalPic;
        }

        public void setMovieVerticalPic(String movieVerticalPic) {
            this.movieVerticalPic = movieVerticalPic;
        }

        public String getMovieWriter() {
            return movieWriter;
        }

        public void setMovieWriter(String movieWriter) {
            this.movieWriter = movieWriter;
        }

        /**
         * playCount and the four movieHits fields are five separate Strings. No method sums or
         * compares them, so a day count larger than the month count, for example, is kept
         * unchanged.
         */
        public String getPlayCount() {
            return playCount;
        }

        public void setPlayCount(String playCount) {
            this.playCount = playCount;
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

        public String getScoreNum() {
            return scoreNum;
        }

        public void setScoreNum(String scoreNum) {
            this.scoreNum = scoreNum;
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

        /**
         * The cast list and the director list both hold Actor objects. They are separate fields,
         * and nothing here keeps them in step with the movieActor and movieDirector strings or
         * with movieActorCodes.
         */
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

        /**
         * tvList is returned by reference like the other lists and is null until set, so callers
         * iterating it must check for null first.
         */
        public List<MovieTv> getTvList() {
            return tvList;
        }

        public void setTvList(List<MovieTv> tvList) {
            this.tvList = tvList;
        }

        /**
         * MovieTv is a non-static inner class, so each instance holds a hidden reference to the
         * Movie that created it and must be built as movie.new MovieTv(). Serializing a MovieTv
         * also writes that enclosing Movie, with all of its fields, into the stream.
         */
        public class MovieTv implements Serializable{
            private String movieNum;
            private String movieFree;
            private String movieCode;

            /**
             * All three MovieTv values are Strings with no defaults, so an entry whose movieFree
             * was never set reads as null rather than any particular value.
             */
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
        }

        /**
         * Actor is also a non-static inner class of Movie and is used for both movieActorList and
         * movieDirectorList. Like MovieTv, it needs an enclosing Movie to be created, and
         * serializing it serializes that Movie too.
         */
        public class Actor implements Serializable{
            private String actorBlurb;
            private String actorCode;
            private String actorEn;
            private String actorName;
            private String actorPic;
            private String actorType;

            /**
             * Each of the six Actor properties is a plain String accessor pair. actorBlurb and
             * actorPic are stored as given, with no checks on format or length.
             */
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

            /**
             * actorType is a free String; nothing in this class checks it against the list the
             * Actor was placed in.
             */
            public String getActorType() {
                return actorType;
            }

            public void setActorType(String actorType) {
                this.actorType = actorType;
            }
        }
    }

}
