/*
 * Wraps a single list of CinemaFilm records, each a set of String film properties with plain
 * accessors; nothing beyond storage happens here. CinemaFilm repeats the fields of
 * ResultFilmHot.FilmHot under the same names but is a separate type. A value of one cannot be
 * passed where the other is expected, and a field added to one must be added to the other by hand
 * if the two are to stay alike.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultFilms {

    /**
     * filmList is null until setFilmList is called. The getter hands back the stored list itself,
     * not a copy, so changes made through it show up here.
     */
    private List<CinemaFilm> filmList;

    public List<CinemaFilm> getFilmList() {
        return filmList;
    }

    public void setFilmList(List<CinemaFilm> filmList) {
        this.filmList = filmList;
    }

    /**
     * CinemaFilm is a non-static inner class, so every instance is bound to an enclosing
     * ResultFilms object. It can only be created through an existing instance, as in films.new
     * CinemaFilm(), and code that tries to build one without an outer ResultFilms will not compile
     * or will fail.
     */
    public class CinemaFilm {
        // 渠道号
        private String channel;
        // 导演
        private String director;
        // 影片code
        private String filmCode;
        // 影片时长
        private String filmDuration;
        // 影片指数
        private String filmIndex;
        // 影片名
        private String filmName;
        // 图片
        private String filmPhoto;
        // 评级
        private String filmRating;
        // 评分
        private String filmStar;
        // 影片类型
        private String filmType;
        // 地区
        private String movieArea;
        // 影片code
        private String movieCode;
        // 上映时间
        private String releaseTime;
        // 点赞数
        private String thumbsUpNum;

        /**
         * Each property is a String that starts as null. Duration, index, star and thumbs-up
         * values have to be parsed by the caller, which must handle both null and text that is not
         * a number.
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
         * thumbsUpNum is stored and returned exactly as given; nothing here keeps it consistent
         * with the same film's entry in ResultFilmHot.
         */
        public String getThumbsUpNum() {
            return thumbsUpNum;
        }

        public void setThumbsUpNum(String thumbsUpNum) {
            this.thumbsUpNum = thumbsUpNum;
        }
    }

}
