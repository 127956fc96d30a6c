/*
 * Groups the data for one channel: a channel number, two lists of ResultMovie, and two nested
 * objects. ActorProduct holds an actor with their works, and MoviePiece holds a single title with
 * its own list. No logic links these fields, so any of them may be null while others are set. Both
 * nested types are non-static inner classes, so creating one directly needs an enclosing
 * ResultChannelMovie instance, as in outer.new MoviePiece(). Lists are stored and returned by
 * reference, not copied.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;
import java.util.List;

/**
 * description：栏目获取影剧列表
 */

public class ResultChannelMovie {


    /**
     * The channel number is kept as text, so compare it as a string or parse it before any numeric
     * use.
     */
    private String channelNum;
    private List<ResultMovie> movieList;//影片列表
    /**
     * Has the same element type as the plain movie list; only the field an item is stored in tells
     * the two lists apart.
     */
    private List<ResultMovie> movieDescList;//影片简介
    /**
     * Stays null until setMovieActorProduct is called; there is no default instance.
     */
    private ActorProduct movieActorProduct;



    private MoviePiece moviePiece;

    public MoviePiece getMoviePiece() {
        return moviePiece;
    }

    public void setMoviePiece(MoviePiece moviePiece) {
        this.moviePiece = moviePiece;
    }

    public ActorProduct getMovieActorProduct() {
        return movieActorProduct;
    }

    public void setMovieActorProduct(ActorProduct movieActorProduct) {
        this.movieActorProduct = movieActorProduct;
    }

    public String getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public List<ResultMovie> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<ResultMovie> movieList) {
        this.movieList = movieList;
    }

    public List<ResultMovie> getMovieDescList() {
        return movieDescList;
    }

    public void setMovieDescList(List<ResultMovie> movieDescList) {
        this.movieDescList = movieDescList;
    }


    /**
     * 相关演员作品列表
     */
    public class ActorProduct implements Serializable {
        /**
         * Declares no constructor, so each of these fields starts null and is filled only through
         * its own setter.
         */
        private String actorBlurb;
        private String actorCode;
        private String actorName;
        private String actorPic;
        /**
         * This is the actor's own works list, separate from the outer movieList even though both
         * hold ResultMovie.
         */
        private List<ResultMovie> movieList;
        private String professional;

        public String getProfessional() {
            return professional;
        }

        public void setProfessional(String professional) {
            this.professional = professional;
        }

        public String getActorCode() {
            return actorCode;
        }

        public void setActorCode(String actorCode) {
            this.actorCode = actorCode;
        }

        public String getActorPic() {
            return actorPic;
        }

        public void setActorPic(String actorPic) {
            this.actorPic = actorPic;
        }

        public String getActorName() {
            return actorName;
        }

        public void setActorName(String actorName) {
            this.actorName = actorName;
        }

        public String getActorBlurb() {
            return actorBlurb;
        }

        public void setActorBlurb(String actorBlurb) {
            this.actorBlurb = actorBlurb;
        }

        public List<ResultMovie> getMovieList() {
            return movieList;
        }

        public void setMovieList(List<ResultMovie> movieList) {
            this.movieList = movieList;
        }
    }


    /**
     * Describes one title with its code, content type, name, status, subtitle, photo, remark and
     * count, each as a string, plus its own list of ResultMovie. movieCount is text, so it must be
     * parsed before arithmetic. Nothing here ties it to the size of movieList, so the two can
     * differ.
     */
    public class MoviePiece implements Serializable {

        private String movieCode;
        private String movieContentType;
        private String movieName;
        private String moviePcode;
        private String moviePhotoUrl;
        private String movieStatus;
        private String movieSubtitle;
        private String remark;
        private String movieCount;
        private List<ResultMovie> movieList;

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        public String getMoviePcode() {
            return moviePcode;
        }

        public void setMoviePcode(String moviePcode) {
            this.moviePcode = moviePcode;
        }

        public String getMovieStatus() {
            return movieStatus;
        }

        public void setMovieStatus(String movieStatus) {
            this.movieStatus = movieStatus;
        }

        public String getMovieSubtitle() {
            return movieSubtitle;
        }

        public void setMovieSubtitle(String movieSubtitle) {
            this.movieSubtitle = movieSubtitle;
        }

        public String getMoviePhotoUrl() {
            return moviePhotoUrl;
        }

        public void setMoviePhotoUrl(String moviePhotoUrl) {
            this.moviePhotoUrl = moviePhotoUrl;
        }

        public String getMovieContentType() {
            return movieContentType;
        }

        public void setMovieContentType(String movieContentType) {
            this.movieContentType = movieContentType;
        }

        public String getMovieCode() {
            return movieCode;
        }

        public void setMovieCode(String movieCode) {
            this.movieCode = movieCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMovieCount() {
            return movieCount;
        }

        public void setMovieCount(String movieCount) {
            this.movieCount = movieCount;
        }

        public List<ResultMovie> getMovieList() {
            return movieList;
        }

        public void setMovieList(List<ResultMovie> movieList) {
            this.movieList = movieList;
        }
    }
}
