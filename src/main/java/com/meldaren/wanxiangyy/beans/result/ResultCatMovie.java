/*
 * Describes a movie with its code, name, picture, duration, type, actor and a list of CatMovie
 * days. Each day holds a date, a time and a list of CatMovieSchedule showings. The outer class is
 * not Serializable, but both nested classes are, so a day and its showings can be passed on their
 * own. select is the only field that is not null by default; it starts as false.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;
import java.util.List;

/**
 * 影院在映影片及其排期
 */
public class ResultCatMovie {
    private String movieCode;
    private String movieName;
    private String moviePic;
    private String duration;
    private String type;
    private String actor;
    /**
     * showList stays null until setShowList runs, so a loop over getShowList() needs a null check.
     */
    private List<CatMovie> showList;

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

    public String getMoviePic() {
        return moviePic;
    }

    public void setMoviePic(String moviePic) {
        this.moviePic = moviePic;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public List<CatMovie> getShowList() {
        return showList;
    }

    public void setShowList(List<CatMovie> showList) {
        this.showList = showList;
    }

    /**
     * 某一天的排期，经 Bundle 以 Serializable 传给排期页
     */
    public static class CatMovie implements Serializable {
        private String showDate;
        private String showTime;
        /**
         * Serializing a CatMovie also serializes this list, so the List implementation and each
         * element must be Serializable. CatMovieSchedule is.
         */
        private List<CatMovieSchedule> movieDate;

        public String getShowDate() {
            return showDate;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public List<CatMovieSchedule> getMovieDate() {
            return movieDate;
        }

        public void setMovieDate(List<CatMovieSchedule> movieDate) {
            this.movieDate = movieDate;
        }

        /**
         * As a static nested class it needs no enclosing instance, so it serializes independently
         * of CatMovie.
         */
        public static class CatMovieSchedule implements Serializable {
            private String showId;
            private String startTime;
            private String endTime;
            private String hallName;
            private String language;
            private String showVersionType;
            /**
             * sellPrice is text, so sums must parse each price first. Adding "35.0" and "40.0" as
             * Strings yields "35.040.0", not 75.
             */
            private String sellPrice;
            /**
             * The flag is not transient, so it is serialized with the showing and survives being
             * passed through a Bundle.
             */
            private boolean select; // 本地状态：是否选中

            public String getShowId() {
                return showId;
            }

            public void setShowId(String showId) {
                this.showId = showId;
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

            public String getHallName() {
                return hallName;
            }

            public void setHallName(String hallName) {
                this.hallName = hallName;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getShowVersionType() {
                return showVersionType;
            }

            public void setShowVersionType(String showVersionType) {
                this.showVersionType = showVersionType;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Setting this on one showing does not clear the others, so keeping a single selection
             * across a day's list is up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
