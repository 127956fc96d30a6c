/*
 * Holds one page of film listing data in two shapes: a flat list of FilmHot entries, and a list of
 * FilmSoon groups that each pair a release date string with their own FilmHot list. Every scalar
 * is kept as a String, including the page counters, so callers must parse numbers themselves and
 * cope with null or non-numeric text. The class only stores what its setters receive. Nothing
 * fills, validates or links the two lists, so either may be null or empty regardless of the other.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * Both lists are returned and stored by reference. A caller that adds to or clears a list it got
 * from a getter therefore changes this object's contents too.
 */
public class ResultFilmHot {

    private List<FilmSoon> comingFilmList;
    /**
     * totalElements and totalPages are not computed from either list; they keep whatever text was
     * set. For example, totalPages "3" together with an empty filmList is a state this class
     * allows.
     */
    private String totalElements;
    private String totalPages;
    private List<FilmHot> filmList;

    public List<FilmSoon> getComingFilmList() {
        return comingFilmList;
    }

    public void setComingFilmList(List<FilmSoon> comingFilmList) {
        this.comingFilmList = comingFilmList;
    }

    public String getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(String totalElements) {
        this.totalElements = totalElements;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public List<FilmHot> getFilmList() {
        return filmList;
    }

    public void setFilmList(List<FilmHot> filmList) {
        this.filmList = filmList;
    }

    //近期上映
    public static class FilmSoon {
        //日期
        private String releaseTime;
        //列表
        private List<FilmHot> filmList;

        /**
         * FilmSoon files FilmHot entries under one releaseTime. Each FilmHot also carries its own
         * releaseTime, and nothing here checks that the group's date and the entry's date match.
         */
        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public List<FilmHot> getFilmList() {
            return filmList;
        }

        public void setFilmList(List<FilmHot> filmList) {
            this.filmList = filmList;
        }
    }

    //影片
    public static class FilmHot {
        //渠道号
        private String channel;
        //导演
        private String director;
        //影片代码
        private String filmCode;
        //影片时长
        private String filmDuration;
        //影片指数
        private String filmIndex;
        //影片名称
        private String filmName;
        //图片
        private String filmPhoto;
        //评级
        private String filmRating;
        //评分
        private String filmStar;
        //影片类型
        private String filmType;
        //地区
        private String movieArea;
        //影片编码
        private String movieCode;
        //上映时间
        private String releaseTime;
        //点赞数
        private String thumbsUpNum;

        /**
         * Every FilmHot property is a String with a plain getter and setter and no initializer, so
         * an unset field reads as null. Values such as the duration, index, star or thumbs-up
         * count must be parsed by the caller, which has to handle both null and malformed text.
         */
        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getDirector() {
            return director;
        }

        public void setDirector(String director) {
            this.director = director;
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

        public String getFilmIndex() {
            return filmIndex;
        }

        public void setFilmIndex(String filmIndex) {
            this.filmIndex = filmIndex;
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

        public String getMovieArea() {
            return movieArea;
        }

        public void setMovieArea(String movieArea) {
            this.movieArea = movieArea;
        }

        public String getMovieCode() {
            return movieCode;
        }

        public void setMovieCode(String movieCode) {
            this.movieCode = movieCode;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        /**
         * thumbsUpNum is text, so changing the count means parsing it, adding, and storing the
         * result back: "12" is parsed to 12, one is added, and "13" is stored. A null or
         * non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        public String getThumbsUpNum() {
            return thumbsUpNum;
        }

        public void setThumbsUpNum(String thumbsUpNum) {
            this.thumbsUpNum = thumbsUpNum;
        }
    }

}
