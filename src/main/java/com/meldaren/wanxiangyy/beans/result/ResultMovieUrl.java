/*
 * Holds one movie's playback result as plain data: the movie's details, lists of external play
 * sources, play addresses and adverts, and two date strings, all read and written through getters
 * and setters with no checks or conversion. MovieClass, OutsideUrl, MovieUrl and AdvertUrl are
 * non-static inner classes, so each is created from an existing ResultMovieUrl, and MovieClass
 * encloses Actor and ResultTv in the same way. Setters keep the references they receive and
 * getters return those same references. Fields start as null, or false for the boolean flags,
 * except Actor's role.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer instance that the inner result types are created from, for example result.new MovieUrl().
 * Because it is Serializable, an inner instance, which holds a hidden reference to it, can be
 * written by Java serialization together with it.
 */
public class ResultMovieUrl implements Serializable {

    /**
     * Kept as the text given; nothing in this class parses it or relates it to movieWatchDate.
     */
    private String expireDate;      //过期时间
    private String movieWatchDate;  // 影片可观看时间
    /**
     * Single detail object for the movie. It stays null until setMovie is called, so code reading
     * getMovie must allow for null.
     */
    private MovieClass movie;
  /**
   * Each OutsideUrl entry has its own source code, name and select flag. Selecting one entry does
   * not clear the others, so keeping a single selection is left to the code that calls setSelect.
   */
  private List<OutsideUrl> movieOutsideUrlList;
    /**
     * Each MovieUrl pairs a number code with a play URL. The list is kept in the order given, with
     * no sorting or de-duplication here.
     */
    private List<MovieUrl> movieUrlList;
    /**
     * Each AdvertUrl has a code, a URL and a type string; like the other lists, it is stored as
     * given.
     */
    private List<AdvertUrl> advertUrlList;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this result; null if the setter was never called.
     */
    public List<OutsideUrl> getMovieOutsideUrlList() {
        return movieOutsideUrlList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are
     * visible through this result; passing null clears it.
     */
    public void setMovieOutsideUrlList(List<OutsideUrl> movieOutsideUrlList) {
        this.movieOutsideUrlList = movieOutsideUrlList;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getMovieWatchDate() {
        return movieWatchDate;
    }

    public void setMovieWatchDate(String movieWatchDate) {
        this.movieWatchDate = movieWatchDate;
    }

    public MovieClass getMovie() {
        return movie;
    }

    public void setMovie(MovieClass movie) {
        this.movie = movie;
    }

    /**
     * Same reference behaviour as getMovieOutsideUrlList: the live list, or null when unset.
     */
    public List<MovieUrl> getMovieUrlList() {
        return movieUrlList;
    }

    /**
     * Keeps the given list reference, so later edits to it by the caller show here.
     */
    public void setMovieUrlList(List<MovieUrl> movieUrlList) {
        this.movieUrlList = movieUrlList;
    }

    /**
     * Returns the live advert list, or null when setAdvertUrlList has not been called.
     */
    public List<AdvertUrl> getAdvertUrlList() {
        return advertUrlList;
    }

    public void setAdvertUrlList(List<AdvertUrl> advertUrlList) {
        this.advertUrlList = advertUrlList;
    }

    /**
     * Movie detail record. As a non-static inner class it is built with outer.new MovieClass() and
     * holds a reference to that ResultMovieUrl, which Java serialization writes along with it.
     */
    public class MovieClass  implements Serializable{
        private String id;                          //电影ID
        private String moviePcode;                  //影片所属表
        private String movieCode;                   // 影片号
        /**
         * Price and member price are separate strings; nothing here relates them, checks that they
         * are numeric, or formats them.
         */
        private String moviePrice;
        private String movieMemberPrice;

        private String startTime;                  //开始时间

        private String endTime;                    //结束时间

        private String movieHot;                   //热播

        private String remark;

        /**
         * Counts here are strings, so arithmetic or ordering on them needs the reader to parse
         * them and to handle null or non-numeric text.
         */
        private String playCount;
        private String movieTotalNum;
        private String movieSource;

        private String movieTypeCode;               //电影栏目

        /**
         * A string flag rather than a boolean, so its values are whatever the data holds. Each
         * ResultTv entry also has its own movieFree, independent of this one.
         */
        private String movieFree;                   //是否免费

        /**
         * Commenter and rater counts are separate strings, neither tied to the other or to
         * movieScore.
         */
        private String commentNum;                  //评论人数

        /**
         * Another string flag, set independently of movieFree and moviePrice; no field here is
         * derived from another.
         */
        private String isBuy;                     //是否购买


        private String scoreNum;  //评分人数

        private String moviePubyear;           //上映年份

        private String movieTvType;                 // 电视剧类型

        private String movieTvTypeDes;                 // 电视剧更新状态（更新至结局全14集)

        /**
         * Kept as text; nothing here relates it to movieTotalNum or to the number of tvList
         * entries.
         */
        private String movieNum;                //影片集数

        private String movieName;                  //影片名称

        private String movieEn;                    //影片英文名称

        /**
         * Status kept as an uninterpreted string; nothing here checks it against a set of allowed
         * values.
         */
        private String movieStatus;                 //影片状态

        private String movieLetter;                 // 影片首字母

        private String movieTag;                    // 影片标签

        private String movieClassCodes;             // 分类

        private String moviePic;                   // 影片图片

        private String movieVerticalPic;                   // 影片图片

        /**
         * Structured cast entries kept beside the movieActor text and the movieActorCodes string.
         * The three are set separately, so updating one does not update the others.
         */
        private List<Actor> movieActorList;                         // 演员列表

        private String movieActor;                  //演员

        private String movieActorCodes;

        /**
         * Directors reuse the Actor type, so each entry also carries role, which starts as "1"
         * unless set. This list and the movieDirector text are set separately.
         */
        private  List<Actor> movieDirectorList;      //导演列表

        private String movieDirector;              //导演

        private String movieWriter;                 // 作者

        private String movieBlurb;          // 简述

        private String movieRemarks;            //备注

        private String moviePubdate;                //上映

        private String movieArea;                   // 电影地区

        private String movieLang;                   // 语言

        /**
         * The total and the day, week and month figures are four separate strings; none is
         * computed from another here.
         */
        private String movieHits;                    // 总人气

        private String movieHitsDay;                // 日人气

        private String movieHitsWeek;               // 周人气

        private String movieHitsMonth;              // 月人气

        private String movieUp;

        private String movieDown;

        /**
         * Two separate scores kept as text; nothing here combines them, rounds them or checks
         * their range.
         */
        private String movieScore;  //影片评分

        private String movieDoubanScore;  //豆瓣评分

        private String movieContent;  // 影片描述

        public String getMovieTvTypeDes() {
            return movieTvTypeDes;
        }

        public void setMovieTvTypeDes(String movieTvTypeDes) {
            this.movieTvTypeDes = movieTvTypeDes;
        }

        public String getMovieMemberPrice() {
            return movieMemberPrice;
        }

        public void setMovieMemberPrice(String movieMemberPrice) {
            this.movieMemberPrice = movieMemberPrice;
        }

        public String getMovieSource() {
            return movieSource;
        }

        public void setMovieSource(String movieSource) {
            this.movieSource = movieSource;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMovieVerticalPic() {
            return movieVerticalPic;
        }

        public void setMovieVerticalPic(String movieVerticalPic) {
            this.movieVerticalPic = movieVerticalPic;
        }

        public String getPlayCount() {
            return playCount;
        }

        public String getMovieTotalNum() {
            return movieTotalNum;
        }

        public void setMovieTotalNum(String movieTotalNum) {
            this.movieTotalNum = movieTotalNum;
        }

        public void setPlayCount(String playCount) {
            this.playCount = playCount;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getMoviePrice() {
            return moviePrice;
        }

        public void setMoviePrice(String moviePrice) {
            this.moviePrice = moviePrice;
        }

        /**
         * Declared as ArrayList rather than List, so setTvList accepts only an ArrayList or a
         * subclass of it; null until set.
         */
        private ArrayList<ResultTv> tvList;

        public ArrayList<ResultTv> getTvList() {
            return tvList;
        }

        /**
         * Stores the caller's ArrayList itself, so entries added to it later appear in this
         * record.
         */
        public void setTvList(ArrayList<ResultTv> tvList) {
            this.tvList = tvList;
        }

        /**
         * Plain boolean, false until set, and separate from the playing flag on each ResultTv;
         * setting one does not change the others.
         */
        private boolean playing;

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public String getMoviePubyear() {
            return moviePubyear;
        }

        public void setMoviePubyear(String moviePubyear) {
            this.moviePubyear = moviePubyear;
        }

        /**
         * Returns the live cast list, so edits through it change this record; null if never set.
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoviePcode() {
            return moviePcode;
        }

        public void setMoviePcode(String moviePcode) {
            this.moviePcode = moviePcode;
        }

        public String getMovieCode() {
            return movieCode;
        }

        public void setMovieCode(String movieCode) {
            this.movieCode = movieCode;
        }

        public String getMovieTypeCode() {
            return movieTypeCode;
        }

        public void setMovieTypeCode(String movieTypeCode) {
            this.movieTypeCode = movieTypeCode;
        }

        public String getMovieFree() {
            return movieFree;
        }

        public void setMovieFree(String movieFree) {
            this.movieFree = movieFree;
        }

        public String getMovieTvType() {
            return movieTvType;
        }

        public void setMovieTvType(String movieTvType) {
            this.movieTvType = movieTvType;
        }

        public String getMovieNum() {
            return movieNum;
        }

        public void setMovieNum(String movieNum) {
            this.movieNum = movieNum;
        }

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        public String getMovieEn() {
            return movieEn;
        }

        public void setMovieEn(String movieEn) {
            this.movieEn = movieEn;
        }

        public String getMovieStatus() {
            return movieStatus;
        }

        public void setMovieStatus(String movieStatus) {
            this.movieStatus = movieStatus;
        }

        public String getMovieLetter() {
            return movieLetter;
        }

        public void setMovieLetter(String movieLetter) {
            this.movieLetter = movieLetter;
        }

        public String getMovieTag() {
            return movieTag;
        }

        public void setMovieTag(String movieTag) {
            this.movieTag = movieTag;
        }

        public String getMovieClassCodes() {
            return movieClassCodes;
        }

        public void setMovieClassCodes(String movieClassCodes) {
            this.movieClassCodes = movieClassCodes;
        }

        public String getMoviePic() {
            return moviePic;
        }

        public void setMoviePic(String moviePic) {
            this.moviePic = moviePic;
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

        public String getMovieDirector() {
            return movieDirector;
        }

        public void setMovieDirector(String movieDirector) {
            this.movieDirector = movieDirector;
        }

        public String getMovieWriter() {
            return movieWriter;
        }

        public void setMovieWriter(String movieWriter) {
            this.movieWriter = movieWriter;
        }

        public String getMovieBlurb() {
            return movieBlurb;
        }

        public void setMovieBlurb(String movieBlurb) {
            this.movieBlurb = movieBlurb;
        }

        public String getMovieRemarks() {
            return movieRemarks;
        }

        public void setMovieRemarks(String movieRemarks) {
            this.movieRemarks = movieRemarks;
        }

        public String getMoviePubdate() {
            return moviePubdate;
        }

        public void setMoviePubdate(String moviePubdate) {
            this.moviePubdate = moviePubdate;
        }

        public String getMovieArea() {
            return movieArea;
        }

        public void setMovieArea(String movieArea) {
            this.movieArea = movieArea;
        }

        public String getMovieLang() {
            return movieLang;
        }

        public void setMovieLang(String movieLang) {
            this.movieLang = movieLang;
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

        public String getMovieHitsWeek() {
            return movieHitsWeek;
        }

        public void setMovieHitsWeek(String movieHitsWeek) {
            this.movieHitsWeek = movieHitsWeek;
        }

        public String getMovieHitsMonth() {
            return movieHitsMonth;
        }

        public void setMovieHitsMonth(String movieHitsMonth) {
            this.movieHitsMonth = movieHitsMonth;
        }

        public String getMovieUp() {
            return movieUp;
        }

        public void setMovieUp(String movieUp) {
            this.movieUp = movieUp;
        }

        public String getMovieDown() {
            return movieDown;
        }

        public void setMovieDown(String movieDown) {
            this.movieDown = movieDown;
        }

        public String getMovieScore() {
            return movieScore;
        }

        public void setMovieScore(String movieScore) {
            this.movieScore = movieScore;
        }

        public String getMovieDoubanScore() {
            return movieDoubanScore;
        }

        public void setMovieDoubanScore(String movieDoubanScore) {
            this.movieDoubanScore = movieDoubanScore;
        }

        public String getMovieContent() {
            return movieContent;
        }

        public void setMovieContent(String movieContent) {
            this.movieContent = movieContent;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMovieHot() {
            return movieHot;
        }

        public void setMovieHot(String movieHot) {
            this.movieHot = movieHot;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getScoreNum() {
            return scoreNum;
        }

        public void setScoreNum(String scoreNum) {
            this.scoreNum = scoreNum;
        }

        /**
         * Person entry used in both movieActorList and movieDirectorList. As an inner class of
         * MovieClass it is created from a MovieClass instance, and serializing it also writes that
         * MovieClass and the ResultMovieUrl enclosing it.
         */
        public class Actor implements Serializable{
            private String actorCode;
            private String actorName;
            private String actorEn;
            private String actorPic;
            private String actorBlurb;
            /**
             * Starts as "1" on construction, unlike the other fields of this class, which start
             * null; setRole(null) replaces it with null.
             */
            private String role = "1";

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getActorCode() {
                return actorCode;
            }

            public void setActorCode(String actorCode) {
                this.actorCode = actorCode;
            }

            public String getActorName() {
                return actorName;
            }

            public void setActorName(String actorName) {
                this.actorName = actorName;
            }

            public String getActorEn() {
                return actorEn;
            }

            public void setActorEn(String actorEn) {
                this.actorEn = actorEn;
            }

            public String getActorPic() {
                return actorPic;
            }

            public void setActorPic(String actorPic) {
                this.actorPic = actorPic;
            }

            public String getActorBlurb() {
                return actorBlurb;
            }

            public void setActorBlurb(String actorBlurb) {
                this.actorBlurb = actorBlurb;
            }
        }

        /**
         * Entry of tvList. Its code, number, free flag and playing flag are its own values and are
         * not read from the enclosing MovieClass, though it is created from a MovieClass instance.
         */
        public class ResultTv implements Serializable{

            /**
             * Code of this entry, held separately from the enclosing MovieClass's movieCode.
             */
            private String movieCode;

            // 影片集数
            private String movieNum;

            /**
             * False until set; nothing in this class keeps only one tvList entry marked as playing
             * at a time.
             */
            private boolean playing;

            private String movieFree;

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

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }


        }


    }

    /**
     * External play entry in movieOutsideUrlList. It is an inner class of ResultMovieUrl, so it is
     * created from a ResultMovieUrl instance.
     */
    public class OutsideUrl  implements Serializable{
        private String movieCode;               //影片号
        private String playUrl;                 // 影片地址
        private String sourceCode;//节目源标识
        private String sourceName;//节目源名称
        /**
         * Starts false; setSelect changes only this entry.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getMovieCode() {
            return movieCode;
        }

        public void setMovieCode(String movieCode) {
            this.movieCode = movieCode;
        }

        /**
         * Play address kept as text; it is neither parsed nor checked as a URL here.
         */
        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public void setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }
    }

    /**
     * Like MovieClass and OutsideUrl, this class and AdvertUrl implement Serializable.
     */
    public class MovieUrl implements Serializable {
        /**
         * Plain string code; nothing here maps it to a label or orders the list by it.
         */
        private String number;                  //  清晰度代号
        /**
         * Separate from MovieClass's movieSource; the two are not linked.
         */
        private String movieSource;
        /**
         * Held as one unparsed string.
         */
        private String imageSize;
        private String playUrl;                             // 影片地址


        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMovieSource() {
            return movieSource;
        }

        public void setMovieSource(String movieSource) {
            this.movieSource = movieSource;
        }

        public String getImageSize() {
            return imageSize;
        }

        public void setImageSize(String imageSize) {
            this.imageSize = imageSize;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }
    }

    /**
     * Advert entry of advertUrlList, created from a ResultMovieUrl instance like the other inner
     * types. advertType is free text with no restriction on its values here.
     */
    public class AdvertUrl implements Serializable {
        private String advertCode;
        private String advertUrl;
        private String advertType;

        public String getAdvertCode() {
            return advertCode;
        }

        public void setAdvertCode(String advertCode) {
            this.advertCode = advertCode;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }

        public String getAdvertType() {
            return advertType;
        }

        public void setAdvertType(String advertType) {
            this.advertType = advertType;
        }
    }
}
