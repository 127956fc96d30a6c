/*
 * Holds one page of films: a list of Film entries plus totalElements and totalPages, both as
 * strings. Page arithmetic, such as deciding whether another page exists, needs both totals parsed
 * to numbers first. The caller must handle a null or non-numeric value. Film is a non-static inner
 * class, so creating one outside this class takes an enclosing instance.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * Declares no constructor, so the implicit one leaves the list and both totals null until their
 * setters run.
 */
public class ResultFilm {

    private List<Film> filmList;
    /**
     * For example, with totalElements "45" and a page size of 20, totalPages would be expected to
     * read "3", since 45/20 rounded up is 3. This class neither computes nor checks that relation;
     * it only stores what it is given.
     */
    private String totalElements;
    private String totalPages;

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

    public List<Film> getFilmList() {
        return filmList;
    }

    public void setFilmList(List<Film> filmList) {
        this.filmList = filmList;
    }

    public class Film {

        private String director;
        private String filmCode;
        /**
         * filmIndex is text, so if it holds digits, sorting films by it as-is puts "10" before
         * "9". Parse it whenever numeric order matters.
         */
        private String filmIndex;
        private String filmName;
        private String filmPhoto;
        private String filmRating;
        private String filmStar;
        private String filmType;
        private String releaseTime;
        private String thumbsUpNum;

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

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getThumbsUpNum() {
            return thumbsUpNum;
        }

        public void setThumbsUpNum(String thumbsUpNum) {
            this.thumbsUpNum = thumbsUpNum;
        }
    }
}
